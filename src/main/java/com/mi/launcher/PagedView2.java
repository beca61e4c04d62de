package com.mi.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A paged view whose pages also take vertical swipes as gestures (the dock: swipe up or down on
 * an icon): a move that is mostly vertical and longer than the touch slop puts the view in the
 * gesture touch state ({@link #TOUCH_STATE_GESTURE}) instead of scrolling pages.
 */
public abstract class PagedView2 extends PagedView implements ViewGroup.OnHierarchyChangeListener {
    /** The touch state of a vertical gesture in progress. */
    public static final int TOUCH_STATE_GESTURE = 5;

    /** The pages lie one above the other (a dock at the side). */
    protected boolean mVertical;
    /** Pages fill their items again when they are shown (syncPageItems). */
    protected boolean mContentIsRefreshable = true;
    /** The pages' data is there to show. */
    protected boolean mIsDataReady = false;

    private float mGestureDownX;
    private float mGestureDownY;

    public PagedView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnHierarchyChangeListener(this);
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }

    /** Fills the items of the page; immediate asks for it without delay. */
    public void syncPageItems(int page, boolean immediate) {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN) {
            mGestureDownX = ev.getX();
            mGestureDownY = ev.getY();
            if (mTouchState == TOUCH_STATE_GESTURE) {
                // a gesture that ended without reaching this view's touch handling
                mTouchState = TOUCH_STATE_REST;
            }
        } else if (action == MotionEvent.ACTION_MOVE && mTouchState == TOUCH_STATE_REST) {
            determineGestureStart(ev);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mTouchState == TOUCH_STATE_GESTURE) {
                mTouchState = TOUCH_STATE_REST;
                return true;
            }
        }
        if (mTouchState == TOUCH_STATE_GESTURE) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        if (mTouchState == TOUCH_STATE_GESTURE) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mTouchState = TOUCH_STATE_REST;
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Decides from a move whether a vertical gesture starts (subclasses weigh the move's angle). */
    public void determineGestureStart(MotionEvent ev) {
        determineGestureStart(ev, 1.0f);
    }

    /**
     * Starts the gesture state when the move since the touch went down is mostly vertical and
     * longer than the touch slop times touchSlopScale (a larger scale asks for a longer move).
     */
    protected void determineGestureStart(MotionEvent ev, float touchSlopScale) {
        float dx = Math.abs(ev.getX() - mGestureDownX);
        float dy = Math.abs(ev.getY() - mGestureDownY);
        if (dy > Math.round(touchSlopScale * mTouchSlop) && dy > dx) {
            mTouchState = TOUCH_STATE_GESTURE;
            cancelCurrentPageLongPress();
        }
    }
}
