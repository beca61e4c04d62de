package com.mi.launcher;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * Makes the preview pictures of widgets: a built-in widget's preview drawable drawn into a bitmap
 * no wider than the widget's cells. Bitmaps of previews no longer shown are kept for reuse.
 */
public class WidgetPreviewLoader {
    private final android.content.Context mLauncher;
    /** Preview bitmaps free to be drawn into again. */
    final ArrayList<Bitmap> mUnusedBitmaps = new ArrayList<>();

    /** The icon cache is not needed: built-in widgets bring their own preview pictures. */
    public WidgetPreviewLoader(Launcher launcher, IconCache iconCache) {
        mLauncher = launcher;
    }

    /** The loader the application keeps for every screen that lists widgets. */
    public WidgetPreviewLoader(android.content.Context context) {
        mLauncher = context;
    }

    /**
     * The preview of an app widget (its preview image, else its icon) as a bitmap at most
     * maxPreviewWidth pixels wide, drawn into preview when that bitmap is big enough. The width
     * before any scaling down goes to preScaledWidthOut[0] (when given). Null when the widget's
     * app has no picture to show.
     */
    public Bitmap generateWidgetPreview(Launcher launcher, android.appwidget.AppWidgetProviderInfo info,
            int maxPreviewWidth, Bitmap preview, int[] preScaledWidthOut) {
        if (info == null) {
            return null;
        }
        Drawable d = null;
        try {
            d = info.loadPreviewImage(launcher, 0);
            if (d == null) {
                d = info.loadIcon(launcher, 0);
            }
        } catch (RuntimeException e) {
            d = null;
        }
        if (d == null) {
            return null;
        }
        int w = Math.max(1, d.getIntrinsicWidth());
        int h = Math.max(1, d.getIntrinsicHeight());
        if (preScaledWidthOut != null && preScaledWidthOut.length > 0) {
            preScaledWidthOut[0] = w;
        }
        if (maxPreviewWidth > 0 && w > maxPreviewWidth) {
            h = Math.max(1, h * maxPreviewWidth / w);
            w = maxPreviewWidth;
        }
        Bitmap b;
        if (preview != null && !preview.isRecycled() && preview.isMutable()
                && preview.getWidth() >= w && preview.getHeight() >= h) {
            b = preview;
            b.eraseColor(0);
        } else {
            b = takeUnusedBitmap(w, h);
        }
        renderDrawableToBitmap(d, b, (b.getWidth() - w) / 2, 0, w, h);
        return b;
    }

    /**
     * Forgets the previews of widgets and shortcuts no longer offered (list: the ones offered
     * now). Previews are made anew each time they show and none is kept by widget, so there is
     * nothing to forget.
     */
    public void removeObsoletePreviews(ArrayList<Object> list) {
    }

    /** The widest a preview of a widget spanning spanX cells may be, in pixels. */
    public int maxWidthForWidgetPreview(int spanX) {
        DeviceProfile grid = LauncherAppState.getInstance(mLauncher).getDynamicGrid().getDeviceProfile();
        return Math.max(1, spanX * grid.cellWidthPx);
    }

    /** The preview drawable previewId of packageName as a bitmap, or null if it cannot load. */
    public Bitmap getKKWidgetPreview(PackageManager pm, String packageName, int previewId) {
        if (previewId == 0) {
            return null;
        }
        Drawable d;
        try {
            Resources res = pm.getResourcesForApplication(packageName);
            d = res.getDrawable(previewId, null);
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
            return null;
        }
        int w = Math.max(1, d.getIntrinsicWidth());
        int h = Math.max(1, d.getIntrinsicHeight());
        Bitmap b = takeUnusedBitmap(w, h);
        renderDrawableToBitmap(d, b, 0, 0, w, h);
        return b;
    }

    private Bitmap takeUnusedBitmap(int w, int h) {
        synchronized (mUnusedBitmaps) {
            for (int i = 0; i < mUnusedBitmaps.size(); i++) {
                Bitmap b = mUnusedBitmaps.get(i);
                if (b != null && !b.isRecycled() && b.getWidth() == w && b.getHeight() == h) {
                    mUnusedBitmaps.remove(i);
                    b.eraseColor(0);
                    return b;
                }
            }
        }
        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    }

    /** Draws the drawable into the bitmap at (x, y), w x h pixels. */
    public static void renderDrawableToBitmap(Drawable d, Bitmap bitmap, int x, int y, int w, int h) {
        if (bitmap == null) {
            return;
        }
        Canvas c = new Canvas(bitmap);
        Rect old = new Rect(d.getBounds());
        d.setBounds(x, y, x + w, y + h);
        d.draw(c);
        d.setBounds(old);
        c.setBitmap(null);
    }
}
