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

    /** The launcher may read the system wallpaper (it holds the storage read permission). */
    public static boolean canReadWallpaper(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Copies the place of layer i (gravity, size and insets) from one layer list to another of
     * the same layers (API 23 on).
     */
    @android.annotation.TargetApi(23)
    public static void copyLayerAttributes(android.graphics.drawable.LayerDrawable from,
            android.graphics.drawable.LayerDrawable to, int i) {
        to.setLayerGravity(i, from.getLayerGravity(i));
        to.setLayerWidth(i, from.getLayerWidth(i));
        to.setLayerHeight(i, from.getLayerHeight(i));
        to.setLayerInsetLeft(i, from.getLayerInsetLeft(i));
        to.setLayerInsetRight(i, from.getLayerInsetRight(i));
        to.setLayerInsetTop(i, from.getLayerInsetTop(i));
        to.setLayerInsetBottom(i, from.getLayerInsetBottom(i));
        to.setLayerInsetStart(i, from.getLayerInsetStart(i));
        to.setLayerInsetEnd(i, from.getLayerInsetEnd(i));
    }

    /**
     * Whether a panel can draw the system wallpaper as its background: the wallpaper is a still
     * image (no live wallpaper), the launcher may read it, and it comes as a bitmap.
     */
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
