package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Build;
import android.util.Log;
import android.view.WindowManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Wallpaper files and setting the system wallpaper: the folder of saved wallpapers, the screen
 * size a wallpaper is cut to, and setting a bitmap or a theme's drawable as wallpaper.
 */
public final class StoragePaths {
    private static final String TAG = "StoragePaths";
    /** The folder of the wallpapers the user saved (ends with "/"), set when the application starts. */
    public static String wallpaperDir = "";
    /** The folder of the wallpaper store's cached files (ends with "/" when set). */
    public static String dir = "";

    private StoragePaths() {
    }

    /** The full size of the display, status and navigation bars included. */
    public static PointF getDisplaySize(WindowManager windowManager) {
        Point point = new Point();
        try {
            windowManager.getDefaultDisplay().getRealSize(point);
        } catch (Throwable t) {
            windowManager.getDefaultDisplay().getSize(point);
        }
        return new PointF(point.x, point.y);
    }

    public static PointF getScreenSize(WindowManager windowManager) {
        return getDisplaySize(windowManager);
    }

    /**
     * The bitmap scaled to cover size and cut to it around its centre; null when bitmap is null
     * or size is empty.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, PointF size) {
        if (bitmap == null || size == null || size.x <= 0 || size.y <= 0) {
            return bitmap;
        }
        float scale = Math.max(size.x / bitmap.getWidth(), size.y / bitmap.getHeight());
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
        int cw = Math.min(w, Math.round(size.x));
        int ch = Math.min(h, Math.round(size.y));
        return Bitmap.createBitmap(scaled, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }

    public static Bitmap crop(Bitmap bitmap, PointF size) {
        return scaleBitmap(bitmap, size);
    }

    /** Sets bitmap as the home and lock screen wallpaper; a null bitmap or a failure leaves it unchanged. */
    public static void saveWallpaper(Context context, Bitmap bitmap, PointF size) {
        if (bitmap == null) {
            return;
        }
        try {
            WallpaperManager.getInstance(context).setBitmap(bitmap);
        } catch (Exception e) {
            Log.w(TAG, "cannot set the wallpaper", e);
        }
    }

    public static void save(Context context, Bitmap bitmap, PointF size) {
        saveWallpaper(context, bitmap, size);
    }

    /** Tells the wallpaper service the size the wallpaper was cut to. */
    public static void updateWallpaperSize(Context context, PointF size) {
        if (size == null || size.x <= 0 || size.y <= 0) {
            return;
        }
        try {
            WallpaperManager.getInstance(context).suggestDesiredDimensions(Math.round(size.x), Math.round(size.y));
        } catch (Exception e) {
            Log.w(TAG, "cannot size the wallpaper", e);
        }
    }

    public static void notifyScan(Context context, PointF size) {
        updateWallpaperSize(context, size);
    }

    /**
     * Sets the drawable resId of res (a theme's resources) as the wallpaper of the home and, where
     * the platform has one, the lock screen.
     */
    public static void applyLockWallpaper(int resId, Context context, Resources res) {
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeResource(res, resId);
        } catch (OutOfMemoryError | Exception e) {
            return;
        }
        if (bitmap == null) {
            return;
        }
        try {
            WallpaperManager manager = WallpaperManager.getInstance(context);
            if (Build.VERSION.SDK_INT >= 24) {
                manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
            } else {
                manager.setBitmap(bitmap);
            }
        } catch (Exception e) {
            Log.w(TAG, "cannot set the wallpaper", e);
        }
    }

    /** The paths of the image files in {@link #wallpaperDir}, sorted by name. */
    public static ArrayList<String> getLocalWallpapers() {
        ArrayList<String> paths = new ArrayList<>();
        File[] files = new File(wallpaperDir).listFiles();
        if (files == null) {
            return paths;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp"))) {
                paths.add(file.getPath());
            }
        }
        return paths;
    }
}
