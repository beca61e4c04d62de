package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** A pie of one value (0..1) of a whole; update takes the current value from the source. */
public class PieDrawable extends Drawable {
    public float value;
    public ValueSource source;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Reads the value again; animate is kept for sources that ease toward it. */
    public void update(boolean animate) {
        if (source != null) {
            value = Math.max(0f, Math.min(1f, source.currentValue()));
        }
    }

    @Override
    public void draw(Canvas canvas) {
        RectF bounds = new RectF(getBounds());
        canvas.drawArc(bounds, -90f, 360f * value, true, paint);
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
        return PixelFormat.TRANSLUCENT;
    }

    /** Gives the pie's value. */
    public interface ValueSource {
        float currentValue();
    }
}
