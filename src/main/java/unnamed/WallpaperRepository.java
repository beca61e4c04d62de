package unnamed;

import java.util.ArrayList;

/** The wallpapers kept on the device by the store (its wallpaper folder). */
public final class WallpaperRepository {
    private static final WallpaperRepository INSTANCE = new WallpaperRepository();

    private WallpaperRepository() {
    }

    public static WallpaperRepository getInstance() {
        return INSTANCE;
    }

    /** Paths of the saved wallpapers, in name order. */
    public ArrayList<String> getLocalWallpapers() {
        return StoragePaths.getLocalWallpapers();
    }
}
