/*
 * Draws a looping ripple: a translucent circle grows from the centre while fading, and a second
 * circle trails 20 pixels inside it. The first measure pass records the size and starts two
 * infinite, linear 1500 ms animators, one for radius and one for alpha. Their listeners write
 * mRadius and mAlpha through the static setters, and the alpha listener triggers the redraw.
 * Attaching restarts the animators if they exist but have stopped, and detaching cancels them.
 */
package com.mi.launcher.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class RippleAnimView extends View {
    private int mWidth, mHeight;//控件宽高
    private float mRadius;//水波纹半径
    private int mAlpha;//画笔透明度
    private ValueAnimator alphaValueAnim;
    private ValueAnimator radiusValueAnim;
    private float cx, cy; //控件中心点
    private Paint mPaint1, mPaint2;
    /**
     * These colours carry no alpha byte, so the paints get their opacity only from setAlpha.
     */
    private final int mColor1 = 0xffffff, mColor2 = 0xeeeeee ;
    private final float midRadius = 20f;//中间白色的半径
    private final int duration = 1500;//动画执行的时长

    public RippleAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * These static setters let the listener classes write private fields; neither setter redraws
     * the view.
     */
    public static void setRippleAlpha(RippleAnimView rippleAnimView, int alpha){
        rippleAnimView.mAlpha = alpha;
    }

    public static void setRadius(RippleAnimView rippleAnimView, float radius){
        rippleAnimView.mRadius = radius;
    }

    /**
     * 初始化画笔
     */
    private void init() {
        mPaint1 = new Paint();
        mPaint1.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint1.setAntiAlias(true);
        mPaint1.setColor(mColor1);
        mPaint1.setAlpha(80);

        mPaint2 = new Paint();
        mPaint2.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint2.setAntiAlias(true);
        mPaint2.setColor(mColor2);
        mPaint2.setAlpha(80);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // mAlpha overrides the 80 set in init on every draw. Before the first animator frame it is
        // 0, so nothing is visible.
        mPaint1.setAlpha(mAlpha);
        canvas.drawCircle(cx, cy, mRadius, mPaint1);
        //只有当画水波纹的半径大于中间白色圆的半径时才开始绘制中间白色圆，否则不绘制
        if(mRadius > midRadius) {
            mPaint2.setAlpha(mAlpha);
            // The inner circle stays 20 behind the outer one; for example, mRadius 50 draws an
            // inner radius of 30.
            canvas.drawCircle(cx, cy, mRadius - midRadius, mPaint2);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This guard builds the animators only once, so a later measure with a different size
        // keeps the first centre and radius range.
        if (mWidth == 0 || mHeight == 0) {
            mWidth = getMeasuredWidth();
            mHeight = getMeasuredHeight();
            cx = mWidth / 2f;
            cy = mHeight / 2f;
            // The radius ends at half the width plus 20, so the inner circle ends at exactly half
            // the width; for example, width 200 animates 0 to 120, and the inner circle reaches
            // 100.
            radiusValueAnim = ValueAnimator.ofInt(0, (int) (cx+midRadius));
            radiusValueAnim.setDuration(duration);//变化一次的时长
            radiusValueAnim.setInterpolator(new LinearInterpolator());//线性变化
            radiusValueAnim.setRepeatCount(ValueAnimator.INFINITE);//无限变化
            radiusValueAnim.addUpdateListener(new RippleAnimView$1(this, 0));
            // Alpha falls from 80 to 0 over the same duration, so the ripple fades out just as it
            // reaches full size.
            alphaValueAnim = ValueAnimator.ofInt(80, 0);
            alphaValueAnim.setDuration(duration);//变化一次的时长
            alphaValueAnim.setInterpolator(new LinearInterpolator());//线性变化
            alphaValueAnim.setRepeatCount(ValueAnimator.INFINITE);//无限变化
            alphaValueAnim.addUpdateListener(new RippleAnimView$2(this));
            alphaValueAnim.start();
            radiusValueAnim.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Checking alphaValueAnim covers both animators because onMeasure creates them together;
        // this restarts them after a detach has cancelled them.
        if (alphaValueAnim != null && !alphaValueAnim.isStarted()) {
            alphaValueAnim.start();
            radiusValueAnim.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (alphaValueAnim != null) {
            alphaValueAnim.cancel();
            radiusValueAnim.cancel();
        }
        super.onDetachedFromWindow();
    }
}
