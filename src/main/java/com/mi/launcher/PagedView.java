package com.mi.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

/**
 * A row of full-size pages that the user swipes through sideways. A swipe further than
 * {@link #SIGNIFICANT_MOVE_THRESHOLD} of the page width, or a fling, moves one page on; a shorter
 * drag snaps back. Page moves are animated by scrolling the view.
 */
public class PagedView extends ViewGroup {
    public static final int INVALID_PAGE = -1;
    /** Touch states. */
    public static final int TOUCH_STATE_REST = 0;
    public static final int TOUCH_STATE_SCROLLING = 1;
    public static final int TOUCH_STATE_PREV_PAGE = 2;
    public static final int TOUCH_STATE_NEXT_PAGE = 3;

    /** Part of the page width a drag must cover to change page. */
    protected static final float SIGNIFICANT_MOVE_THRESHOLD = 0.4f;
    /** Duration of a page snap in ms. */
    protected static final int PAGE_SNAP_ANIMATION_DURATION = 550;
    private static final int MIN_FLING_VELOCITY_DP = 250;
    private static final int MIN_SNAP_DISTANCE_DP = 25;

    public int mCurrentPage;
    protected int mNextPage = INVALID_PAGE;
    public int mTouchState = TOUCH_STATE_REST;
    public int mTouchSlop;
    public boolean mAllowLongPress = true;
    public boolean mIsPageMoving = false;

    private float mDownMotionX;
    private float mDownMotionY;
    private float mLastMotionX;
    private int mDownScrollX;
    private final int mFlingThresholdVelocity;
    private final int mMinSnapDistance;
    private final int mMaximumVelocity;
    private VelocityTracker mVelocityTracker;
    private ValueAnimator mScrollAnimator;
    private Runnable mPageSettledRunnable;

    public PagedView(Context context) {
        this(context, null);
    }

    public PagedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledPagingTouchSlop();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
        float density = context.getResources().getDisplayMetrics().density;
        mFlingThresholdVelocity = (int) (MIN_FLING_VELOCITY_DP * density);
        mMinSnapDistance = (int) (MIN_SNAP_DISTANCE_DP * density);
        setHapticFeedbackEnabled(false);
    }

    public int getPageCount() {
        return getChildCount();
    }

    public View getPageAt(int index) {
        return getChildAt(index);
    }

    public int indexOfPage(View page) {
        return indexOfChild(page);
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    /** The page a running snap goes to, else the current page. */
    public int getNextPage() {
        return mNextPage != INVALID_PAGE ? mNextPage : mCurrentPage;
    }

    public void setAllowLongPress(boolean allowLongPress) {
        mAllowLongPress = allowLongPress;
    }

    public boolean isPageMoving() {
        return mIsPageMoving;
    }

    /** The x scroll at which the given page fills the view. */
    public int getScrollForPage(int index) {
        return index * getViewportWidth();
    }

    protected int getViewportWidth() {
        return getMeasuredWidth();
    }

    /** Jumps to a page without animation. */
    public void setCurrentPage(int currentPage) {
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
        if (getChildCount() == 0) {
            return;
        }
        int old = mCurrentPage;
        mCurrentPage = Math.max(0, Math.min(currentPage, getPageCount() - 1));
        mNextPage = INVALID_PAGE;
        scrollTo(getScrollForPage(mCurrentPage), 0);
        if (old != mCurrentPage) {
            notifyPageSwitchListener();
        }
        invalidate();
    }

    public void snapToPage(int whichPage) {
        snapToPage(whichPage, PAGE_SNAP_ANIMATION_DURATION);
    }

    /** Scrolls to a page in the given time; the current page is that page from now on. */
    /** Snaps to the page; immediate jumps there without scrolling. */
    public void snapToPage(int whichPage, int duration, boolean immediate) {
        if (immediate) {
            setCurrentPage(whichPage);
        } else {
            snapToPage(whichPage, duration);
        }
    }

    public void snapToPage(int whichPage, int duration) {
        if (getChildCount() == 0) {
            return;
        }
        whichPage = Math.max(0, Math.min(whichPage, getPageCount() - 1));
        int old = mCurrentPage;
        mNextPage = whichPage;
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
        int target = getScrollForPage(whichPage);
        if (getScrollX() == target || duration <= 0 || getWidth() == 0) {
            mCurrentPage = whichPage;
            mNextPage = INVALID_PAGE;
            scrollTo(target, 0);
            if (old != mCurrentPage) {
                notifyPageSwitchListener();
            }
            pageEndMoving();
            return;
        }
        pageBeginMoving();
        mCurrentPage = whichPage;
        if (old != mCurrentPage) {
            notifyPageSwitchListener();
        }
        ValueAnimator anim = ValueAnimator.ofInt(getScrollX(), target);
        anim.setDuration(duration);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.addUpdateListener(a -> scrollTo((Integer) a.getAnimatedValue(), 0));
        anim.addListener(new SnapEndListener());
        mScrollAnimator = anim;
        anim.start();
    }

    private final class SnapEndListener extends AnimatorListenerAdapter {
        private boolean mCancelled;

        @Override
        public void onAnimationCancel(Animator animation) {
            mCancelled = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (mScrollAnimator == animation) {
                mScrollAnimator = null;
            }
            if (!mCancelled) {
                mNextPage = INVALID_PAGE;
                pageEndMoving();
            }
        }
    }

    public void scrollLeft() {
        snapToPage(getNextPage() - 1);
    }

    public void scrollRight() {
        snapToPage(getNextPage() + 1);
    }

    protected void pageBeginMoving() {
        if (!mIsPageMoving) {
            mIsPageMoving = true;
            onPageBeginMoving();
        }
    }

    protected void pageEndMoving() {
        if (mIsPageMoving) {
            mIsPageMoving = false;
            onPageEndMoving();
            if (mPageSettledRunnable != null) {
                Runnable r = mPageSettledRunnable;
                mPageSettledRunnable = null;
                r.run();
            }
        }
    }

    /** Runs the runnable once the pages stop moving, or now if they do not move. */
    protected void runOnPageSettled(Runnable r) {
        if (mIsPageMoving) {
            mPageSettledRunnable = r;
        } else {
            r.run();
        }
    }

    /** Called when the pages start moving (by touch or by a snap). */
    public void onPageBeginMoving() {
    }

    /** Called when the pages come to rest. */
    public void onPageEndMoving() {
    }

    /** Called whenever the current page changes. */
    protected void notifyPageSwitchListener() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidth = width - getPaddingLeft() - getPaddingRight();
        int childHeight = height - getPaddingTop() - getPaddingBottom();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(Math.max(childWidth, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(childHeight, 0), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int left = i * width + getPaddingLeft();
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
        if (mScrollAnimator == null && mTouchState == TOUCH_STATE_REST && count > 0) {
            mCurrentPage = Math.max(0, Math.min(mCurrentPage, count - 1));
            scrollTo(getScrollForPage(mCurrentPage), 0);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p != null;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new PagedView$LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    private void acquireVelocityTracker(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
    }

    private void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() <= 0) {
            return super.onInterceptTouchEvent(ev);
        }
        acquireVelocityTracker(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownMotionX = mLastMotionX = ev.getX();
                mDownMotionY = ev.getY();
                mDownScrollX = getScrollX();
                mAllowLongPress = true;
                // A touch during a snap catches the pages where they are.
                if (mScrollAnimator != null) {
                    mScrollAnimator.cancel();
                    mScrollAnimator = null;
                    mTouchState = TOUCH_STATE_SCROLLING;
                } else {
                    mTouchState = TOUCH_STATE_REST;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchState == TOUCH_STATE_REST) {
                    determineScrollingStart(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTouchState == TOUCH_STATE_SCROLLING) {
                    snapToPage(mCurrentPage);
                }
                mTouchState = TOUCH_STATE_REST;
                releaseVelocityTracker();
                break;
            default:
                break;
        }
        return mTouchState != TOUCH_STATE_REST;
    }

    /** Starts scrolling once the finger moved sideways further than the touch slop. */
    protected void determineScrollingStart(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownMotionX);
        float dy = Math.abs(ev.getY() - mDownMotionY);
        if (dx > mTouchSlop && dx > dy) {
            mTouchState = TOUCH_STATE_SCROLLING;
            mLastMotionX = ev.getX();
            pageBeginMoving();
            cancelCurrentPageLongPress();
        }
    }

    /** Keeps a long press from firing on the current page once the pages move. */
    protected void cancelCurrentPageLongPress() {
        if (mAllowLongPress) {
            mAllowLongPress = false;
            View currentPage = getPageAt(mCurrentPage);
            if (currentPage != null) {
                currentPage.cancelLongPress();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() <= 0) {
            return super.onTouchEvent(ev);
        }
        acquireVelocityTracker(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownMotionX = mLastMotionX = ev.getX();
                mDownMotionY = ev.getY();
                mDownScrollX = getScrollX();
                if (mScrollAnimator != null) {
                    mScrollAnimator.cancel();
                    mScrollAnimator = null;
                    mTouchState = TOUCH_STATE_SCROLLING;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchState == TOUCH_STATE_SCROLLING) {
                    float x = ev.getX();
                    int delta = (int) (mLastMotionX - x);
                    mLastMotionX = x;
                    int max = getScrollForPage(getPageCount() - 1);
                    scrollTo(Math.max(-getWidth() / 3, Math.min(max + getWidth() / 3, getScrollX() + delta)), 0);
                } else {
                    determineScrollingStart(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mTouchState == TOUCH_STATE_SCROLLING) {
                    int deltaX = (int) (ev.getX() - mDownMotionX);
                    int pageWidth = getViewportWidth();
                    boolean significantMove = Math.abs(deltaX) > pageWidth * SIGNIFICANT_MOVE_THRESHOLD;
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    int velocityX = (int) mVelocityTracker.getXVelocity();
                    boolean isFling = Math.abs(deltaX) > mMinSnapDistance
                            && Math.abs(velocityX) > mFlingThresholdVelocity;
                    int finalPage = mCurrentPage;
                    // A fling counts only when it goes the same way as the drag.
                    if ((significantMove && deltaX > 0) || (isFling && velocityX > 0 && deltaX > 0)) {
                        finalPage = mCurrentPage - 1;
                    } else if ((significantMove && deltaX < 0) || (isFling && velocityX < 0 && deltaX < 0)) {
                        finalPage = mCurrentPage + 1;
                    }
                    snapToPage(finalPage);
                } else {
                    onUnhandledTap(ev);
                }
                mTouchState = TOUCH_STATE_REST;
                releaseVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mTouchState == TOUCH_STATE_SCROLLING) {
                    snapToPage(mCurrentPage);
                }
                mTouchState = TOUCH_STATE_REST;
                releaseVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    /** A tap that neither scrolled nor hit a child. */
    protected void onUnhandledTap(MotionEvent ev) {
    }

    /** The scroll position the touch started from. */
    protected int getDownScrollX() {
        return mDownScrollX;
    }
}
