package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * A rounded rectangle filling its bounds: the placeholder and background of theme previews. It
 * is drawn in the paint's colour, or as a top-to-bottom gradient when gradientColors is set.
 */
public class RoundRectDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Gradient colours from top to bottom; null for the plain colour. */
    public int[] gradientColors;
    /** Corner radius in pixels. */
    public int cornerRadius;
    private final RectF rect = new RectF();

    public RoundRectDrawable(Context context) {
        paint.setColor(0xFFE0E0E0);
        cornerRadius = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        rect.set(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(getBounds());
        if (gradientColors != null && gradientColors.length > 1) {
            paint.setShader(new LinearGradient(0, rect.top, 0, rect.bottom, gradientColors, null, Shader.TileMode.CLAMP));
        } else {
            paint.setShader(null);
        }
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
