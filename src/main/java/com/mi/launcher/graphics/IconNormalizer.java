package com.mi.launcher.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Measures where an icon's visible pixels lie, so icons of different shapes can be drawn at one
 * visual size. Icons are measured at no more than mMaxSize pixels a side (twice the launcher icon
 * size); bounds are in that measured space.
 */
public final class IconNormalizer {
    /** Pixels at least this opaque count for the solid bound. */
    private static final int SOLID_ALPHA = 200;
    /** The side of the square, as a fraction of the icon, that a full icon's content may take. */
    private static final float MAX_CONTENT_FRACTION = 0.84f;
    /** Content reaching this fraction of both sides counts as touching the edges. */
    private static final float FULL_EDGE_FRACTION = 0.95f;

    private static IconNormalizer sInstance;

    private final int mMaxSize;
    private final Bitmap mBitmap;
    private final Canvas mCanvas;

    private IconNormalizer(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        mMaxSize = Math.max(2, Math.round(48 * density) * 2);
        mBitmap = Bitmap.createBitmap(mMaxSize, mMaxSize, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
    }

    public static synchronized IconNormalizer getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new IconNormalizer(context.getApplicationContext());
        }
        return sInstance;
    }

    public int getmMaxSize() {
        return mMaxSize;
    }

    /**
     * [0] is the bound of every pixel that is not fully transparent, [1] the bound of the pixels
     * at least SOLID_ALPHA opaque (empty when there are none). A bitmap larger than mMaxSize is
     * scaled down first.
     */
    public synchronized Rect[] getMinBound(Bitmap bitmap) {
        Bitmap measured = bitmap;
        if (bitmap.getWidth() > mMaxSize || bitmap.getHeight() > mMaxSize) {
            measured = Bitmap.createScaledBitmap(bitmap, Math.min(mMaxSize, bitmap.getWidth()),
                    Math.min(mMaxSize, bitmap.getHeight()), true);
        }
        return bounds(measured, measured.getWidth(), measured.getHeight());
    }

    private static Rect[] bounds(Bitmap bitmap, int width, int height) {
        Rect visible = new Rect(width, height, -1, -1);
        Rect solid = new Rect(width, height, -1, -1);
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                int alpha = Color.alpha(row[x]);
                if (alpha > 0) {
                    grow(visible, x, y);
                    if (alpha >= SOLID_ALPHA) {
                        grow(solid, x, y);
                    }
                }
            }
        }
        return new Rect[]{close(visible), close(solid)};
    }

    private static void grow(Rect r, int x, int y) {
        r.left = Math.min(r.left, x);
        r.top = Math.min(r.top, y);
        r.right = Math.max(r.right, x + 1);
        r.bottom = Math.max(r.bottom, y + 1);
    }

    private static Rect close(Rect r) {
        return r.right < 0 ? new Rect() : r;
    }

    /** Draws the drawable over the whole measuring square and returns its bounds there. */
    private Rect[] measure(Drawable d) {
        mBitmap.eraseColor(Color.TRANSPARENT);
        Rect old = new Rect(d.getBounds());
        d.setBounds(0, 0, mMaxSize, mMaxSize);
        d.draw(mCanvas);
        d.setBounds(old);
        return bounds(mBitmap, mMaxSize, mMaxSize);
    }

    /**
     * The scale that brings the icon's visible content to the size of a full icon: content
     * larger than MAX_CONTENT_FRACTION of the square (measured by area) is shrunk, smaller
     * content keeps scale 1. outBounds, when given, receives the visible bound as fractions of
     * the icon; outMaskShape and outIsSquare are filled when given (a rectangle, and whether the
     * content is a full square).
     */
    public synchronized float getScale(Drawable d, RectF outBounds, Path outMaskShape, boolean[] outIsSquare) {
        Rect visible = measure(d)[0];
        if (outBounds != null) {
            outBounds.set(visible.left / (float) mMaxSize, visible.top / (float) mMaxSize,
                    visible.right / (float) mMaxSize, visible.bottom / (float) mMaxSize);
        }
        if (outMaskShape != null) {
            outMaskShape.reset();
            outMaskShape.addRect(new RectF(visible), Path.Direction.CW);
        }
        if (outIsSquare != null && outIsSquare.length > 0) {
            outIsSquare[0] = visible.width() >= mMaxSize * FULL_EDGE_FRACTION
                    && visible.height() >= mMaxSize * FULL_EDGE_FRACTION;
        }
        if (visible.isEmpty()) {
            return 1f;
        }
        float side = (float) Math.sqrt((visible.width() * (float) visible.height()) / (mMaxSize * (float) mMaxSize));
        return side > MAX_CONTENT_FRACTION ? MAX_CONTENT_FRACTION / side : 1f;
    }

    /**
     * [0] is 1 when the icon's content reaches (nearly) all four edges and -1 otherwise; [1] is
     * the scale that makes the content fill the square (1 when it does not reach the edges).
     */
    public synchronized float[] getFullEdgeScale(Drawable d) {
        Rect visible = measure(d)[0];
        float[] result = new float[]{-1f, 1f};
        if (visible.isEmpty()) {
            return result;
        }
        if (visible.width() >= mMaxSize * FULL_EDGE_FRACTION && visible.height() >= mMaxSize * FULL_EDGE_FRACTION) {
            result[0] = 1f;
            result[1] = Math.max(mMaxSize / (float) visible.width(), mMaxSize / (float) visible.height());
        }
        return result;
    }
}
