package unnamed;

/** A wallpaper image load of the picker; its state is 2 once the image is loaded. */
public final class LoadRequest {
    public int state;
}
