package unnamed;

/** One layer of a parallax preview: its image path and depth. */
public class PreviewItem {
    public final String path;
    public final float depth;

    public PreviewItem(String path, float depth) {
        this.path = path;
        this.depth = depth;
    }
}
