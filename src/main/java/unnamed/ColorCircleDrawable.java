/*
 * Draws a filled circle with a grey stroke, both centred in the bounds, and reports a 24dp
 * intrinsic size; alpha and colour filter change only the fill.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A filled circle of one colour (a colour swatch), with a thin grey ring so white shows too. */
public final class ColorCircleDrawable extends Drawable {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;

    public ColorCircleDrawable(Resources resources, int color) {
        fill.setColor(color);
        ring.setStyle(Paint.Style.STROKE);
        ring.setColor(0xFF9E9E9E);
        float density = resources.getDisplayMetrics().density;
        // The stroke is one density unit wide, e.g. 3 px on a density-3 screen, where the size is
        // 72 px.
        ring.setStrokeWidth(density);
        size = Math.round(24 * density);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Half the shorter side minus the stroke width: 72x72 bounds at density 3 give radius 33,
        // so the stroke, centred on that edge, stays inside the bounds.
        float radius = Math.min(bounds.width(), bounds.height()) / 2f - ring.getStrokeWidth();
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, fill);
        // The ring is drawn after the fill so it lies over the fill's edge.
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, ring);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        // The ring keeps its full grey whatever alpha is set.
        fill.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fill.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always translucent, since the corners outside the circle stay clear.
        return PixelFormat.TRANSLUCENT;
    }
}
