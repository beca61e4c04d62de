package com.lib.liveeffect.fingerslideanim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import unnamed.DispatchRunnable;

/**
 * Draws fading trails where the finger slid. frameRunnable redraws every frame until no trail is
 * left; each frame the oldest trail point fades out.
 */
public class FingerSlideAnimView extends View {
    /** How long a trail point lasts, in frames; set by the application. */
    public static int defaultValue = 240;
    /** The trail view shown, to which a magic finger pick goes; nothing in the launcher shows one. */
    public static FingerSlideAnimView current;
    /** The picked effect (MagicFingerAdapter). */
    public MagicFingerItem item;

    public final ArrayList<PointF> trails = new ArrayList<>();
    public final Runnable frameRunnable = new DispatchRunnable(8, this);
    public boolean animating;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FingerSlideAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xCCFFFFFF);
    }

    public void addPoint(float x, float y) {
        trails.add(new PointF(x, y));
        if (!animating) {
            animating = true;
            postDelayed(frameRunnable, 10);
        }
    }

    public void applyItem(MagicFingerItem item, boolean save) {
        this.item = item;
    }

    public void setResourceIDs(MagicFingerItem item) {
        this.item = item;
    }

    public void refresh() {
        invalidate();
    }

    public void stopAnimation() {
        animating = false;
        removeCallbacks(frameRunnable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = trails.size();
        for (int i = 0; i < count; i++) {
            PointF point = trails.get(i);
            canvas.drawCircle(point.x, point.y, 4f + 8f * (i + 1) / count, paint);
        }
        if (count > 0) {
            trails.remove(0);
        }
    }
}
