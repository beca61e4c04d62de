package com.welrovan.lib.theme.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.IOException;

/** Sets a theme's wallpaper: the size to use, the crop to that size, and the system calls. */
public final class WallpaperUtils {
    private WallpaperUtils() {
    }

    /** The wallpaper size for this screen: its real size, as wide as it is tall at least. */
    public static Point getWallpaperSuggest(Resources res, WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        if (width <= 0 || height <= 0) {
            width = res.getDisplayMetrics().widthPixels;
            height = res.getDisplayMetrics().heightPixels;
        }
        return new Point(Math.max(width, 1), Math.max(height, 1));
    }

    /**
     * Scales the bitmap to cover the size and crops its centre; crop, when given, receives the
     * source rectangle used.
     */
    public static Bitmap cropWallpaperBitmap(Bitmap bitmap, Point size, Rect crop) {
        float scale = Math.max(size.x / (float) bitmap.getWidth(), size.y / (float) bitmap.getHeight());
        int srcWidth = Math.min(bitmap.getWidth(), Math.round(size.x / scale));
        int srcHeight = Math.min(bitmap.getHeight(), Math.round(size.y / scale));
        int left = (bitmap.getWidth() - srcWidth) / 2;
        int top = (bitmap.getHeight() - srcHeight) / 2;
        if (crop != null) {
            crop.set(left, top, left + srcWidth, top + srcHeight);
        }
        Bitmap part = Bitmap.createBitmap(bitmap, left, top, srcWidth, srcHeight);
        return Bitmap.createScaledBitmap(part, size.x, size.y, true);
    }

    public static void setWallpaper(Context context, Bitmap bitmap, Point size) throws IOException {
        WallpaperManager.getInstance(context).setBitmap(bitmap);
    }

    public static void suggestWallpaperDimension(Context context, Point size) {
        WallpaperManager.getInstance(context).suggestDesiredDimensions(size.x, size.y);
    }
}
