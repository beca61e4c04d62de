package unnamed;

/** Loads the picture of the wallpaper crop screen; state 2 means loaded, other ends failed. */
public class WallpaperLoadTask {
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_FAILED = 3;

    public volatile int state = STATE_LOADING;
}
