package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * Holds the picture behind blurred launcher panels (open folders): the wallpaper as a bitmap, set
 * by a theme or read from the system, and the drawables that show it, refreshed when it changes.
 */
public final class BackgroundProvider {
    private static BackgroundProvider sInstance;

    public final WallpaperManager wallpaperManager;
    /** The drawables showing the picture (FolderBackgroundDrawable). */
    public final ArrayList<FolderBackgroundDrawable> drawables = new ArrayList<>();
    private Bitmap mBitmap;

    private BackgroundProvider(Context context) {
        wallpaperManager = WallpaperManager.getInstance(context);
    }

    public static synchronized BackgroundProvider getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BackgroundProvider(context.getApplicationContext());
        }
        return sInstance;
    }

    public static BackgroundProvider from(Context context) {
        return getInstance(context);
    }

    public static BackgroundProvider get(Context context) {
        return getInstance(context);
    }

    /** A new picture (e.g. a theme's wallpaper): every drawable shows it from now on. */
    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        for (FolderBackgroundDrawable drawable : drawables) {
            drawable.refresh();
            drawable.invalidateSelf();
        }
    }

    /** The picture: the one set, else the system wallpaper when it can be read, else null. */
    Bitmap getBitmap() {
        if (mBitmap == null) {
            try {
                Drawable wallpaper = wallpaperManager.getDrawable();
                if (wallpaper instanceof BitmapDrawable) {
                    mBitmap = ((BitmapDrawable) wallpaper).getBitmap();
                }
            } catch (RuntimeException e) {
                // No permission to read the wallpaper: panels fall back to their plain colour.
            }
        }
        return mBitmap;
    }
}
