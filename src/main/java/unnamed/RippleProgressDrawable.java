/*
 * Draws an anti-aliased circle centred in its bounds, with a size set by progress. start resets
 * progress to 0, sets running and schedules updater through the drawable's callback.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A ripple that grows from the centre over duration ms; progress runs from 0 to 1. */
public class RippleProgressDrawable extends Drawable {
    public float progress;
    public long startTime;
    public float duration = 300f;
    public boolean running;
    public final Runnable updater = new ActionRunnable2(23, this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void start() {
        // Uses the uptime clock, which is the base scheduleSelf expects; the first run of updater
        // is due 16 ms later, about one frame.
        startTime = android.os.SystemClock.uptimeMillis();
        progress = 0f;
        running = true;
        scheduleSelf(updater, startTime + 16L);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Half the longer side times progress: 200 by 100 bounds at progress 0.5 give radius 50,
        // and at 1 a circle as wide as the longer side.
        float radius = Math.max(bounds.width(), bounds.height()) * progress / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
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
}
