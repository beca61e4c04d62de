/*
 * Paints a filled rounded rectangle of one colour over its whole bounds. The colour is set once in
 * the constructor, and alpha and the colour filter can change the paint afterwards.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** A colour swatch: a rounded square of one colour (corners of 8 dp). */
public class ColorPlaneDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float cornerRadius;

    public ColorPlaneDrawable(Resources resources, int color) {
        paint.setColor(color);
        // The radius is 8 dp turned into pixels, so at density 2.0 the corners are 16 px.
        cornerRadius = 8 * resources.getDisplayMetrics().density;
    }

    @Override
    public void draw(Canvas canvas) {
        // Bounds are read on each draw, so the swatch follows whatever size its host gives it.
        canvas.drawRoundRect(new RectF(getBounds()), cornerRadius, cornerRadius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners leave transparent pixels and alpha
        // can lower the fill.
        return PixelFormat.TRANSLUCENT;
    }
}
