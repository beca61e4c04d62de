package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * A circle that grows from a hotspot when pressed and fades or shrinks when released. State 0
 * idle, 1 entering, 2 shown, 4 exiting; targetState is where the animation heads. Mode 1 only
 * grows the circle; modes -1 and 0 also fade its colour.
 */
public class RadialRevealDrawable extends Drawable {
    public final ActionRunnable2 animationRunnable = new ActionRunnable2(25, this);
    public TimeInterpolator enterInterpolator = new DecelerateInterpolator();
    public TimeInterpolator exitInterpolator = new AccelerateInterpolator();
    public final PointF hotspot = new PointF();
    public int radiusDuration = 300;
    public int alphaDuration = 150;
    public int animationMode;
    public long startTime;
    public int state;
    public int targetState;
    public float maxRadius;
    public int color = 0x33000000;
    public float alpha;
    public float scale;
    private float circleX;
    private float circleY;
    private float circleRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int drawableAlpha = 255;

    public void updateCircle(float x, float y, float radius) {
        circleX = x;
        circleY = y;
        circleRadius = radius;
    }

    /** Moves to state (0, 1, 2 or 4) and starts the animation toward it when it is one. */
    public void setState(int state) {
        this.state = state;
        if (state == 1 || state == 4) {
            targetState = state;
            startTime = SystemClock.uptimeMillis();
            scheduleSelf(animationRunnable, startTime + 16L);
        }
    }

    public boolean isRunning() {
        return state == 1 || state == 4 || (state == 2 && targetState == 4);
    }

    @Override
    public void draw(Canvas canvas) {
        if (circleRadius <= 0f) {
            return;
        }
        paint.setColor(color);
        int a = (color >>> 24) * drawableAlpha / 255;
        if (animationMode != 1) {
            a = (int) (a * Math.max(0f, Math.min(1f, alpha)));
        }
        paint.setAlpha(a);
        canvas.drawCircle(circleX, circleY, circleRadius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        drawableAlpha = alpha;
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
