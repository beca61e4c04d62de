package unnamed;

import java.util.ArrayList;

/** The built-in wallpapers: their download URLs and, at the same index, their thumbnail drawables. */
public final class WallpaperResources {
    public static final ArrayList<Object> wallpaperUrls = new ArrayList<>();
    public static final ArrayList<Object> thumbnailIds = new ArrayList<>();

    private WallpaperResources() {
    }
}
