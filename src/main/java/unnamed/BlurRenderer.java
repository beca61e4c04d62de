/*
 * Prepares a canvas and two anti-aliased, bitmap-filtering paints, one carrying a normal blur mask
 * whose radius scales with the radius given to the constructor.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class BlurRenderer {
    public final Canvas canvas;
    public final Paint paint;
    public final Paint blurPaint;

    public final int[] offset = new int[2];
    public final int radius;

    public BlurRenderer(int mRadius) {
        new Rect();
        radius = mRadius;
        canvas = new Canvas();

        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        // Blur radius is radius * 0.010416667, so a radius of 96 gives a blur radius of about 1.
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(mRadius * 0.010416667f, BlurMaskFilter.Blur.NORMAL);
        blurPaint.setMaskFilter(blurMaskFilter);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }
}
