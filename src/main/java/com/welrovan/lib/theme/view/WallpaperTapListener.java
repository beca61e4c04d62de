/*
 * Detects single taps over grid cells and passes the cell's adapter position to a subclass through
 * onTap. The GestureDetector sees each event that lands on a cell and answers true only on the up
 * event that ends a tap, so drags and flings go on to the RecyclerView. setWallpaperFile decodes
 * an image, crops it to the screen size and sets it; it blocks, so it belongs off the main thread,
 * and toast reports its outcome.
 */
package com.welrovan.lib.theme.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;
import com.welrovan.lib.theme.util.WallpaperUtils;

import java.io.IOException;

/**
 * A tap on a cell of a wallpaper grid: onTap gets the cell's position. setWallpaperFile sets an
 * image file as the wallpaper, cropped to the screen.
 */
abstract class WallpaperTapListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetector detector;

    WallpaperTapListener(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                return true;
            }
        });
    }

    abstract void onTap(int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && detector.onTouchEvent(e)) {
            int position = rv.getChildAdapterPosition(child);
            // A cell that is being removed or is not yet laid out has no position, so the tap is
            // dropped.
            if (position != RecyclerView.NO_POSITION) {
                onTap(position);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    static void setWallpaperFile(Context context, String path) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // decodeFile gives null for a missing or undecodable file, and this becomes an IOException
        // so callers see one kind of failure.
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = WallpaperUtils.getWallpaperSuggest(context.getResources(), wm);
        WallpaperUtils.setWallpaper(context, WallpaperUtils.cropWallpaperBitmap(bitmap, size, null), size);
        // The desired size is suggested after the bitmap is set, using the same screen size.
        WallpaperUtils.suggestWallpaperDimension(context, size);
    }

    static void toast(Context context, boolean done) {
        Toast.makeText(context, done ? R.string.wallpaper_set : R.string.wallpaper_set_failed, Toast.LENGTH_SHORT).show();
    }
}
