package unnamed;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;

/** Wallpaper questions of the launcher's panels. */
public final class WallpaperHelper {
    private WallpaperHelper() {
    }

    /**
     * Whether a panel can draw the system wallpaper as its background: the wallpaper is a still
     * image (no live wallpaper), the launcher may read it, and it comes as a bitmap.
     */
    /** The launcher may read the system wallpaper (it holds the storage read permission). */
    public static boolean canReadWallpaper(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean useWallpaperBackground(Context context) {
        WallpaperManager wm = WallpaperManager.getInstance(context);
        if (wm.getWallpaperInfo() != null) {
            return false;
        }
        if (!canReadWallpaper(context)) {
            return false;
        }
        try {
            return wm.getDrawable() instanceof BitmapDrawable;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
