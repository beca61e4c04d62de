/*
 * Animates a row of emoji that fall under gravity, each drawn from its own x, y and vertical
 * velocity. Each frame, draw or drawGL calls step once, then paints either circles on a Canvas or
 * scissored squares in GL. onSizeChanged places the emoji and resets flag, which step sets to true
 * only when every emoji lies on the floor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Emoji that fall under gravity and pile up on the bottom edge; flag is true once every emoji
 * lies still.
 */
public class FlagEffectItem extends LiveEffect {
    public boolean flag;
    public final float[] x;
    public final float[] y;
    public final float[] vy;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float radius;
    public long lastFrame;

    public FlagEffectItem(Context context, LiveEffectTypeEleven item) {
        super(context, item);
        // At least one emoji is kept, so a count of zero or less still gives arrays of length 1.
        int count = Math.max(1, item.count);
        x = new float[count];
        y = new float[count];
        vy = new float[count];
        paint.setColor(0xFFFFD54F);
    }

    @Override
    public void onSizeChanged(int width, int height) {
        super.onSizeChanged(width, height);
        radius = width / 24f;
        for (int i = 0; i < x.length; i++) {
            // Spreads the emoji evenly between the edges. With width 240, radius 10 and 3 emoji, x
            // is 10, 120 and 230; a single emoji sits at x = radius.
            x[i] = radius + (width - 2 * radius) * i / Math.max(1, x.length - 1);
            // Starts each emoji above the top edge, each one higher than the last. With radius 10,
            // they start at y -20, -50 and -80, so they land one after another.
            y[i] = -radius * (2 + 3 * i);
            vy[i] = 0f;
        }
        flag = false;
    }

    /** Gravity pulls every emoji down until it rests on the bottom edge. */
    public void step() {
        long now = System.currentTimeMillis();
        // The first frame has a dt of 0, and dt is capped at 0.1 s, so a long gap does not make an
        // emoji jump straight to the floor.
        float dt = lastFrame == 0 ? 0f : Math.min(0.1f, (now - lastFrame) / 1000f);
        // lastFrame is updated even while paused, so resuming does not produce one large step.
        lastFrame = now;
        if (paused) {
            return;
        }
        boolean still = true;
        float floor = height - radius;
        for (int i = 0; i < x.length; i++) {
            if (y[i] < floor) {
                // The emoji accelerate at 2 × height pixels per second squared, so the fall scales
                // with the view's size.
                vy[i] += height * 2f * dt;
                // Clamping to floor stops an emoji from sinking below the bottom edge; the next
                // step then sees it resting and sets its velocity to 0.
                y[i] = Math.min(floor, y[i] + vy[i] * dt);
                still = false;
            } else {
                vy[i] = 0f;
            }
        }
        flag = still;
    }

    @Override
    public void draw(Canvas canvas) {
        // A width of 0 or less means no size has been set yet, so the emoji are placed using the
        // canvas size.
        if (width <= 0) {
            onSizeChanged(canvas.getWidth(), canvas.getHeight());
        }
        step();
        for (int i = 0; i < x.length; i++) {
            canvas.drawCircle(x[i], y[i], radius, paint);
        }
    }

    /** GL frames draw each emoji as a square cleared in its colour. */
    @Override
    public void drawGL(int width, int height) {
        super.drawGL(width, height);
        step();
        android.opengl.GLES20.glEnable(android.opengl.GLES20.GL_SCISSOR_TEST);
        android.opengl.GLES20.glClearColor(1f, 0.84f, 0.31f, 1f);
        int side = Math.max(1, (int) (radius * 2));
        for (int i = 0; i < x.length; i++) {
            // GL scissor coordinates start at the bottom-left corner, so the square's top edge y +
            // radius is flipped to height - (y + radius).
            android.opengl.GLES20.glScissor((int) (x[i] - radius), height - (int) (y[i] + radius), side, side);
            android.opengl.GLES20.glClear(android.opengl.GLES20.GL_COLOR_BUFFER_BIT);
        }
        // The scissor test is turned off again so later clears cover the whole surface.
        android.opengl.GLES20.glDisable(android.opengl.GLES20.GL_SCISSOR_TEST);
    }
}
