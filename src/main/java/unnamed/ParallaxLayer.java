package unnamed;

/** One picture layer of a parallax wallpaper and how far it moves with the tilt (-1 to 1). */
public final class ParallaxLayer {
    public final String path;
    public float offset;

    public ParallaxLayer(String path) {
        this.path = path;
    }
}
