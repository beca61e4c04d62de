package com.mi.launcher;

import android.content.Context;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * The launcher's root view. It holds the workspace, the dock and the drop target bar, and above
 * them the image of a dragged item; while a drag runs it takes every touch and hands it to the
 * drag controller.
 */
public class DragLayer extends FrameLayout {
    private DragController mDragController;
    private Launcher mLauncher;
    private TouchCompleteListener mTouchCompleteListener;
    private final ArrayList<AppWidgetResizeFrame> mResizeFrames = new ArrayList<>();
    /** The resize frame whose handle is dragged, and where that drag went down. */
    private AppWidgetResizeFrame mCurrentResizeFrame;
    private int mXDown;
    private int mYDown;
    /** The drag view whose drop animation runs or has just ended, or null. */
    private DragView mDropView;

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The drag view has to be drawn above the others.
        setMotionEventSplittingEnabled(false);
        setChildrenDrawingOrderEnabled(true);
    }

    /**
     * The circle the app-open animation grows from a tapped icon over the screen (drawn above the
     * children while its radius is above 0); Launcher.startActivitySafely animates it.
     */
    private final android.graphics.Paint mCirclePaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
    private float mCircleX;
    private float mCircleY;
    private float mCircleRadius;

    public void setCircleCenter(float x, float y) {
        mCircleX = x;
        mCircleY = y;
    }

    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(android.graphics.Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mCircleRadius > 0) {
            mCirclePaint.setColor(android.graphics.Color.WHITE);
            canvas.drawCircle(mCircleX, mCircleY, mCircleRadius, mCirclePaint);
        }
    }

    public void setup(Launcher launcher, DragController controller) {
        mLauncher = launcher;
        mDragController = controller;
    }

    /** Told once when the current touch gesture ends (up or cancel). */
    public interface TouchCompleteListener {
        void onTouchComplete();
    }

    public void setTouchCompleteListener(TouchCompleteListener listener) {
        mTouchCompleteListener = listener;
    }

    /**
     * Shows the resize frame around a widget of the cell layout, over everything else; a frame
     * shown before goes away (one widget is resized at a time).
     */
    public void addResizeFrame(View widget, CellLayout cellLayout) {
        clearAllResizeFrames();
        AppWidgetResizeFrame frame = new AppWidgetResizeFrame(getContext(), widget, cellLayout, this);
        LayoutParams lp = new LayoutParams(0, 0);
        lp.customPosition = true;
        addView(frame, lp);
        frame.snapToWidget(false);
        mResizeFrames.add(frame);
    }

    /** Removes the resize frames shown. */
    public void clearAllResizeFrames() {
        for (AppWidgetResizeFrame frame : mResizeFrames) {
            removeView(frame);
        }
        mResizeFrames.clear();
    }

    /** Whether the point (in this layer's coordinates) falls inside a resize frame shown. */
    private boolean isInResizeFrame(float x, float y) {
        for (AppWidgetResizeFrame frame : mResizeFrames) {
            if (x >= frame.getLeft() && x < frame.getRight() && y >= frame.getTop() && y < frame.getBottom()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A touch on a resize frame's handle drags it (onTouchEvent); one that starts outside
            // the resize frame ends the resizing.
            for (AppWidgetResizeFrame frame : mResizeFrames) {
                if (frame.beginResizeIfPointInRegion((int) ev.getX() - frame.getLeft(), (int) ev.getY() - frame.getTop())) {
                    mCurrentResizeFrame = frame;
                    mXDown = (int) ev.getX();
                    mYDown = (int) ev.getY();
                    return true;
                }
            }
            if (!mResizeFrames.isEmpty() && !isInResizeFrame(ev.getX(), ev.getY())) {
                clearAllResizeFrames();
            }
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            notifyTouchComplete();
        }
        return mDragController != null && mDragController.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            notifyTouchComplete();
        }
        if (mCurrentResizeFrame != null) {
            mCurrentResizeFrame.visualizeResizeForDelta((int) ev.getX() - mXDown, (int) ev.getY() - mYDown);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mCurrentResizeFrame.onTouchUp();
                mCurrentResizeFrame = null;
            }
            return true;
        }
        if (mDragController != null) {
            return mDragController.onTouchEvent(ev);
        }
        return false;
    }

    private void notifyTouchComplete() {
        if (mTouchCompleteListener != null) {
            mTouchCompleteListener.onTouchComplete();
        }
        mTouchCompleteListener = null;
    }

    /**
     * Turns a point inside a descendant (coord, in its own pixels) into this layer's coordinates,
     * taking the offsets, scrolls and scales of every view between them into account.
     *
     * @return the scale of the descendant relative to this layer
     */
    public float getDescendantCoordRelativeToSelf(View descendant, int[] coord) {
        float scale = 1.0f;
        float[] pt = {coord[0], coord[1]};
        descendant.getMatrix().mapPoints(pt);
        scale *= descendant.getScaleX();
        pt[0] += descendant.getLeft();
        pt[1] += descendant.getTop();
        ViewParent viewParent = descendant.getParent();
        while (viewParent instanceof View && viewParent != this) {
            View view = (View) viewParent;
            view.getMatrix().mapPoints(pt);
            scale *= view.getScaleX();
            pt[0] += view.getLeft() - view.getScrollX();
            pt[1] += view.getTop() - view.getScrollY();
            viewParent = view.getParent();
        }
        coord[0] = Math.round(pt[0]);
        coord[1] = Math.round(pt[1]);
        return scale;
    }

    /**
     * Slides the dragged image onto the view it was dropped as (duration -1: a default time), then
     * takes the image away, shows the view and runs onFinish.
     */
    public void animateViewIntoPosition(DragView dragView, View child, int duration, Runnable onFinish,
            View anchorView) {
        int[] loc = new int[2];
        getDescendantCoordRelativeToSelf(child, loc);
        dragView.animate().translationX(loc[0]).translationY(loc[1])
                .setDuration(duration < 0 ? 300 : duration)
                .withEndAction(() -> {
                    dragView.remove();
                    child.setVisibility(VISIBLE);
                    if (onFinish != null) {
                        onFinish.run();
                    }
                }).start();
    }

    /** End style of {@link #animateView}: the drag view is taken away when it arrives. */
    public static final int ANIMATION_END_DISAPPEAR = 0;
    /**
     * End style of {@link #animateView}: the drag view fades out where it arrived, then the drag
     * controller hears that its drop animation is over.
     */
    public static final int ANIMATION_END_FADE_OUT = 1;
    /** End style of {@link #animateView}: the drag view stays where it arrived. */
    public static final int ANIMATION_END_REMAIN_VISIBLE = 2;

    /**
     * Moves the drag view from the top left of from to the top left of to in this layer, scaling it
     * to finalScaleX/Y and fading it to finalAlpha (position along motionInterpolator, alpha along
     * alphaInterpolator; a null interpolator is linear). At the end the view is taken away unless
     * animationEndStyle is {@link #ANIMATION_END_REMAIN_VISIBLE}, then onComplete runs. anchorView,
     * when given, follows the drag view's horizontal move (as a scrolling parent would).
     */
    public void animateView(DragView view, Rect from, Rect to, float finalAlpha, float finalScaleX,
            float finalScaleY, int duration, Interpolator motionInterpolator, Interpolator alphaInterpolator,
            Runnable onComplete, int animationEndStyle, View anchorView) {
        mDropView = view;
        final float startAlpha = view.getAlpha();
        final float startScaleX = view.getScaleX();
        final float startScaleY = view.getScaleY();
        final int anchorStart = anchorView != null ? anchorView.getScrollX() : 0;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration < 0 ? 300 : duration);
        animator.addUpdateListener(a -> {
            float fraction = (float) a.getAnimatedValue();
            float motion = motionInterpolator != null ? motionInterpolator.getInterpolation(fraction) : fraction;
            float alphaFraction = alphaInterpolator != null ? alphaInterpolator.getInterpolation(fraction) : fraction;
            float x = from.left + (to.left - from.left) * motion;
            float y = from.top + (to.top - from.top) * motion;
            if (anchorView != null) {
                x -= anchorView.getScrollX() - anchorStart;
            }
            view.setTranslationX(x);
            view.setTranslationY(y);
            view.setScaleX(startScaleX + (finalScaleX - startScaleX) * fraction);
            view.setScaleY(startScaleY + (finalScaleY - startScaleY) * fraction);
            view.setAlpha(startAlpha + (finalAlpha - startAlpha) * alphaFraction);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animationEndStyle == ANIMATION_END_FADE_OUT) {
                    view.animate().alpha(0f).setDuration(150).setListener(new Folder$10(1, DragLayer.this)).start();
                } else if (animationEndStyle != ANIMATION_END_REMAIN_VISIBLE) {
                    view.remove();
                    if (mDropView == view) {
                        mDropView = null;
                    }
                }
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        });
        animator.start();
    }

    public static DragView getDropView(DragLayer layer) {
        return layer.mDropView;
    }

    public static DragController getDragController(DragLayer layer) {
        return layer.mDragController;
    }

    /** Forgets the drag view of the last drop animation. */
    public static void clearDropView(DragLayer layer) {
        layer.mDropView = null;
    }

    /** The top left corner of a descendant in this layer's coordinates. */
    public float getLocationInDragLayer(View child, int[] loc) {
        loc[0] = 0;
        loc[1] = 0;
        return getDescendantCoordRelativeToSelf(child, loc);
    }

    /** A descendant's bounds in this layer's coordinates. */
    public float getDescendantRectRelativeToSelf(View descendant, Rect r) {
        int[] coord = new int[2];
        float scale = getDescendantCoordRelativeToSelf(descendant, coord);
        r.set(coord[0], coord[1], (int) (coord[0] + scale * descendant.getMeasuredWidth()),
                (int) (coord[1] + scale * descendant.getMeasuredHeight()));
        return scale;
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        // Children keep their order; a drag view is added last and so drawn last.
        return drawingPosition;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof FrameLayout.LayoutParams;
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams p = child.getLayoutParams();
            if (p instanceof LayoutParams && ((LayoutParams) p).customPosition) {
                LayoutParams lp = (LayoutParams) p;
                child.layout(lp.x, lp.y, lp.x + lp.width, lp.y + lp.height);
            }
        }
    }

    /**
     * Frame layout parameters with an optional fixed position: a child with customPosition is
     * laid out at (x, y) with its width and height, and not by gravity.
     */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public int x;
        public int y;
        public boolean customPosition = false;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
