/*
 * Draws a liquid level inside a circle as two overlapping filled waves. onSizeChanged derives the
 * radius, the circular clip, the wavelength and the amplitude from the view size. onDraw clips to
 * that circle and rebuilds a back wave and a front wave. The waves' baseline height follows
 * progress and their horizontal shift follows wave. setProgress and setWave store a value and
 * redraw, and setProgressWithAnim animates progress through an ObjectAnimator that is cancelled on
 * detach.
 */
package com.mi.kkwidget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

public class RocketClearView extends View {

    /**
     * Replaced by radius / 3 on every size change, so 20 holds only before the first layout.
     */
    public float amplitude = 20f;// 振幅
    public float radius;
    public float wavelength;// 波长
    public float wave = 0f;// 横向偏移
    /**
     * 0 puts the baseline one amplitude below the circle's bottom, and 1 puts it one amplitude
     * above its top.
     */
    public float progress = 0.5f;// 纵向偏移
    public final Paint paint;
    public final Path frontWavePath;
    public final Path backWavePath;
    public final Path clipPath;
    public ObjectAnimator progressAnimator;

    public RocketClearView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RocketClearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        frontWavePath = new Path();
        backWavePath = new Path();
        clipPath = new Path();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Animator animator = progressAnimator;
        // Cancelling stops the animator from calling setProgress on a view that has left the
        // window.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.clipPath(clipPath);
        // 重置路径
        frontWavePath.reset();
        // Example for the baseline set by the moveTo calls below: at 200x200 (radius 92, amplitude
        // about 30.67), progress 0.5 gives 100 + 92 + 30.67 - 245.33 * 0.5 = 100, the vertical
        // center.
        backWavePath.reset();
        // 将波动位置移动到view外
        float startX = getWidth() / 2 - radius - wavelength + wave;
        // 2.起点位置——前置波
        frontWavePath.moveTo(startX, getHeight() / 2 + radius + amplitude - (2f * amplitude + 2f * radius) * progress);
        // 3.起点位置——后置波(相对于前置波偏移1/8个wavelength，达到相位差的效果)
        backWavePath.moveTo(startX + wavelength / 8f, getHeight() / 2 + radius + amplitude - (2f * amplitude + 2f * radius) * progress);
        // 4.绘制路径
        float quarterWavelength = wavelength / 4f;
        // Each pass adds an upward and then a downward quadratic arc, each a quarter wavelength
        // wide with its peak half an amplitude off the baseline, which moves x on by half a
        // wavelength. At 200x200 with wave 0, startX is -544, the loop runs for i = -552, 0 and
        // 552, and the paths end at x 284, past the right edge.
        for (float i = -1f * wavelength; i < getWidth() + wavelength; i += wavelength) {
            frontWavePath.rQuadTo(quarterWavelength / 2f, -1f * amplitude, quarterWavelength, 0);
            frontWavePath.rQuadTo(quarterWavelength / 2f, amplitude, quarterWavelength, 0);
            backWavePath.rQuadTo(quarterWavelength / 2f, -1f * amplitude, quarterWavelength, 0);
            backWavePath.rQuadTo(quarterWavelength / 2f, amplitude, quarterWavelength, 0);
        }
        // 5.将波形闭合，形成封闭的运动空间
        frontWavePath.lineTo(getWidth(), getHeight());
        frontWavePath.lineTo(0, getHeight());
        frontWavePath.close();
        backWavePath.lineTo(getWidth(), getHeight());
        backWavePath.lineTo(0, getHeight());
        backWavePath.close();

        // 6.绘制后置波与前置波
        paint.setColor(Color.parseColor("#198ca9"));
        // The back wave is painted first so that the front wave paints over it.
        canvas.drawPath(backWavePath, paint);
        paint.setColor(Color.parseColor("#64daf6"));
        canvas.drawPath(frontWavePath, paint);
        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int width;
        int height;
        // Without an exact size the view asks for 200 pixels, capped by any AT_MOST limit.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(200, widthSize);
        } else {
            width = 200;
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(200, heightSize);
        } else {
            height = 200;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius is 46% of the smaller side. For example, 200x300 gives radius 92 around (100,
        // 150), and w / 2 and h / 2 use integer division.
        radius = (float) (Math.min(w, h) * 0.92 / 2.0);
        clipPath.reset();
        clipPath.addCircle(w / 2, h / 2, radius, Path.Direction.CW);
        wavelength = 6f * radius;// 波长
        amplitude = radius / 3f;// 振幅
        invalidate();
    }

    @Keep
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressWithAnim(float progress) {
        // Always starts at 0.5, not at the current level, and runs 5 seconds. The animator is
        // stored in progressAnimator.
        progressAnimator = ObjectAnimator.ofFloat(this, "progress", 0.5f, progress);
        progressAnimator.setDuration(5000L).start();
    }

    /**
     * Kept under its name like setProgress, so it can be found by property name.
     */
    @Keep
    public void setWave(float wave) {
        this.wave = wave;
        invalidate();
    }
}
