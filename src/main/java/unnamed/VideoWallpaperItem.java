package unnamed;

/** A video of the store: its name, views, prime tag (1: prime only) and its two links. */
public final class VideoWallpaperItem {
    public String name;
    public int views;
    public int primeTag;
    public String thumbnailUrl;
    public String videoUrl;
}
