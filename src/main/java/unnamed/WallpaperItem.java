package unnamed;

/** A wallpaper card: type 1 a built-in picture (resId), 2 a picture file (path), 3 the add entry. */
public final class WallpaperItem {
    public final int type;
    public final int resId;
    public final String path;

    public WallpaperItem(int type, int resId, String path) {
        this.type = type;
        this.resId = resId;
        this.path = path;
    }
}
