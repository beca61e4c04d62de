/*
 * Simulates a fixed number of particles held in parallel position and velocity arrays, whose
 * motion kind and colour are picked from the item's name (and for some item types) by modeOf and
 * colorOf. onSizeChanged scatters them over the area, and step, run at the start of both draw and
 * drawGL, advances them by elapsed wall time and wraps them around the edges. draw paints them on
 * a Canvas and drawGL clears small scissor squares in GL. handleTouch shoves nearby particles away
 * and never consumes the event.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.opengl.GLES20;
import android.view.MotionEvent;

import java.util.Random;

/**
 * Particles that drift over the screen: drops and snow fall, petals and leaves sway down,
 * fireflies wander, bubbles rise. The kind and colour come from the item's name.
 */
public class ParticleEffect extends LiveEffect {
    public static final int FALL = 0;
    public static final int SWAY = 1;
    public static final int WANDER = 2;
    public static final int RISE = 3;

    /**
     * One of FALL, SWAY, WANDER or RISE; any value other than the first three moves like RISE in
     * step.
     */
    public final int mode;
    public final int color;
    /**
     * Scaled by screen density: FALL gives 2 dp and the other modes 5 dp, so at density 2 a drop
     * is 4 px wide.
     */
    public final float size;
    /**
     * In pixels per second: FALL gives 600 dp/s and the others 90 dp/s, so at density 2 drops fall
     * at 600 to 1200 px/s.
     */
    public final float speed;
    public final float[] x;
    public final float[] y;
    public final float[] vx;
    public final float[] vy;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Random random;
    /**
     * Wall-clock millis of the last step; 0 until the first step, which makes that step move
     * nothing.
     */
    public long lastFrame;
    /**
     * Counts only unpaused steps on a non-empty area and sets the SWAY phase.
     */
    public int frame;

    public ParticleEffect(Context context, LiveEffectItem item) {
        this(context, item, modeOf(item), colorOf(item), 24);
    }

    public ParticleEffect(Context context, LiveEffectItem item, int mode, int color, int count) {
        super(context, item);
        this.mode = mode;
        this.color = color;
        float density = context != null ? context.getResources().getDisplayMetrics().density : 1f;
        this.size = (mode == FALL ? 2f : 5f) * density;
        this.speed = (mode == FALL ? 600f : 90f) * density;
        this.x = new float[count];
        this.y = new float[count];
        this.vx = new float[count];
        this.vy = new float[count];
        // Seeded from the name's hash, so effects with the same name start from the same scatter
        // and drift the same way.
        this.random = new Random(item != null && item.name != null ? item.name.hashCode() : 0);
        paint.setColor(color);
    }

    static int modeOf(LiveEffectItem item) {
        String name = item == null || item.name == null ? "" : item.name;
        // Names are tested before item types, so a GLSceneEffectItem named "rain..." still falls.
        if (name.startsWith("rain") || name.startsWith("snow") || name.startsWith("drop")) {
            return FALL;
        }
        if (item instanceof GLSceneEffectItem || name.startsWith("firefl") || name.startsWith("butterfl")) {
            return WANDER;
        }
        if (item instanceof LiveEffectTypeEight || name.startsWith("bubble")) {
            return RISE;
        }
        return SWAY;
    }

    static int colorOf(LiveEffectItem item) {
        String name = item == null || item.name == null ? "" : item.name;
        if (name.startsWith("rain")) return 0xB0B3E5FC;
        if (name.startsWith("snow")) return 0xF0FFFFFF;
        if (name.startsWith("leaves")) return 0xE0E67E22;
        if (name.startsWith("firefl")) return 0xF0FFF176;
        if (name.startsWith("lamb") || name.startsWith("neon")) return 0xF000E5FF;
        if (name.startsWith("footprint")) return 0xC0FFFFFF;
        if (name.startsWith("flower") || name.startsWith("petal") || name.startsWith("sakura")) return 0xF0F8BBD0;
        return 0xE0FFFFFF;
    }

    @Override
    public void onSizeChanged(int width, int height) {
        super.onSizeChanged(width, height);
        for (int i = 0; i < x.length; i++) {
            x[i] = random.nextFloat() * width;
            y[i] = random.nextFloat() * height;
            // vx lies within ±0.15 × speed and vy within half to all of speed; only WANDER later
            // changes them.
            vx[i] = (random.nextFloat() - 0.5f) * speed * 0.3f;
            vy[i] = speed * (0.5f + random.nextFloat() * 0.5f);
        }
    }

    /** Moves every particle by the time since the last step, wrapping them around the screen. */
    public void step() {
        long now = System.currentTimeMillis();
        // Capped at 0.1 s, so after a long gap a particle jumps at most a tenth of a second's
        // travel.
        float dt = lastFrame == 0 ? 0f : Math.min(0.1f, (now - lastFrame) / 1000f);
        lastFrame = now;
        // lastFrame is updated even while paused, so resuming does not make up the paused time.
        if (paused || width <= 0 || height <= 0) {
            return;
        }
        frame++;
        for (int i = 0; i < x.length; i++) {
            switch (mode) {
                case FALL:
                    y[i] += vy[i] * dt;
                    break;
                case SWAY:
                    y[i] += vy[i] * dt;
                    // The phase (frame + 7i) / 15 repeats about every 94 frames, and particles
                    // seven frames apart in phase sway out of step.
                    x[i] += (float) Math.sin((frame + i * 7) / 15.0) * speed * dt;
                    break;
                case WANDER:
                    vx[i] += (random.nextFloat() - 0.5f) * speed * 0.2f;
                    vy[i] += (random.nextFloat() - 0.5f) * speed * 0.2f;
                    // Random kicks of up to ±0.1 × speed per step are clamped to ±speed on each
                    // axis.
                    vx[i] = Math.max(-speed, Math.min(speed, vx[i]));
                    vy[i] = Math.max(-speed, Math.min(speed, vy[i]));
                    x[i] += vx[i] * dt;
                    y[i] += vy[i] * dt;
                    break;
                default:
                    y[i] -= vy[i] * dt;
                    break;
            }
            // Wraps by one width or height per step, which is enough because a 0.1 s step moves a
            // particle at most 0.1 × speed per axis.
            if (y[i] > height) y[i] -= height;
            if (y[i] < 0) y[i] += height;
            if (x[i] > width) x[i] -= width;
            if (x[i] < 0) x[i] += width;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // An effect never sized takes the canvas size on its first draw.
        if (width <= 0) {
            onSizeChanged(canvas.getWidth(), canvas.getHeight());
        }
        step();
        for (int i = 0; i < x.length; i++) {
            // Of the falling kinds only snow (0xF0FFFFFF) is drawn as a dot; rain and drops are
            // drawn as vertical streaks eight sizes long.
            if (mode == FALL && color != 0xF0FFFFFF) {
                paint.setStrokeWidth(size);
                canvas.drawLine(x[i], y[i], x[i], y[i] + size * 8, paint);
            } else {
                canvas.drawCircle(x[i], y[i], size, paint);
            }
        }
    }

    /** GL frames draw each particle as a small square cleared in its colour. */
    @Override
    public void drawGL(int width, int height) {
        super.drawGL(width, height);
        step();
        GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
        GLES20.glClearColor(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f,
                Color.alpha(color) / 255f);
        // Each particle covers an s × s square with s = 2 × size, and FALL particles a box four
        // times as tall.
        int s = Math.max(1, (int) (size * 2));
        for (int i = 0; i < x.length; i++) {
            // GL counts y from the bottom.
            GLES20.glScissor((int) x[i], height - (int) y[i], s, mode == FALL ? s * 4 : s);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
    }

    /** A touch pushes the particles near it away. */
    @Override
    public boolean handleTouch(MotionEvent event, int[] screenLocation) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN && event.getActionMasked() != MotionEvent.ACTION_MOVE) {
            return false;
        }
        float tx = event.getRawX() - screenLocation[0];
        float ty = event.getRawY() - screenLocation[1];
        // With size 5 px the radius is 100 px, and a particle inside it is moved 50 px away on
        // each axis.
        float radius = size * 20;
        for (int i = 0; i < x.length; i++) {
            float dx = x[i] - tx;
            float dy = y[i] - ty;
            if (dx * dx + dy * dy < radius * radius) {
                x[i] += dx > 0 ? radius / 2 : -radius / 2;
                y[i] += dy > 0 ? radius / 2 : -radius / 2;
            }
        }
        return false;
    }
}
