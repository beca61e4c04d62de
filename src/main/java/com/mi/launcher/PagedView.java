package com.mi.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

/**
 * A row of full-size pages that the user swipes through sideways. A swipe further than
 * {@link #SIGNIFICANT_MOVE_THRESHOLD} of the page width, or a fling, moves one page on; a shorter
 * drag snaps back. Page moves are animated by scrolling the view.
 */
public class PagedView extends ViewGroup implements ViewGroup.OnHierarchyChangeListener {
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
    protected float mLastMotionX;
    private int mDownScrollX;
    private final int mFlingThresholdVelocity;
    private final int mMinSnapDistance;
    private final int mMaximumVelocity;
    private VelocityTracker mVelocityTracker;
    private ValueAnimator mScrollAnimator;
    private Runnable mPageSettledRunnable;

    /*
     * Pages bound to data (the drawer, the edit mode): the pages are built by syncPages once the
     * data is ready, and each page's items by syncPageItems when the page comes near the current
     * page (see loadAssociatedPages); pages further away are emptied again.
     */
    /** Columns and rows of the items on one page. */
    public int mCellCountX;
    public int mCellCountY;
    protected boolean mCenterPagesVertically = true;
    protected final float mDensity;
    /** Per page: whether its items must be bound again. */
    protected final ArrayList<Boolean> mDirtyPageContent = new ArrayList<>();
    protected boolean mIsDataReady;
    protected boolean mForceDrawAllChildrenNextFrame;
    protected final Rect mInsets = new Rect();
    protected PageIndicator mPageIndicator;
    protected int mPageLayoutPaddingTop;
    protected int mPageLayoutPaddingBottom;
    protected int mPageLayoutPaddingLeft;
    protected int mPageLayoutPaddingRight;
    protected final int[] mTempVisiblePagesRange = new int[2];
    /** The pointer that drives the scroll, and the last touch's y. */
    protected int mActivePointerId = INVALID_POINTER;
    protected float mLastMotionY;
    /** Whether the pages go round (the last page is followed by the first). */
    protected boolean isDrawerLooper;
    private boolean mPagedViewAnimationsEnabled = true;
    private static final int INVALID_POINTER = -1;
    private static final float OVERSCROLL_ROTATION = 24f;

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
        mDensity = density;
        setHapticFeedbackEnabled(false);
        setOnHierarchyChangeListener(this);
        init();
    }

    /** Sets the pages up; runs once from the constructor. */
    public void init() {
        mDirtyPageContent.clear();
        init$1();
    }

    /** The subclass's part of {@link #init()}. */
    public void init$1() {
    }

    /** Builds the pages for the current data (one empty page per page of items). */
    public void syncPages() {
    }

    /** Binds the items of one page; immediate asks for it to be done before returning. */
    public void syncPageItems(int page, boolean immediate) {
    }

    /**
     * The data changed: the pages are built again, currentPage shown (if not -1), and the pages
     * around it bound (only that page when immediateAndOnly).
     */
    public void invalidatePageData(int currentPage, boolean immediateAndOnly) {
        if (!mIsDataReady) {
            return;
        }
        boolean wasSnapping = mScrollAnimator != null;
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
            mScrollAnimator = null;
        }
        mNextPage = INVALID_PAGE;
        syncPages();
        if (currentPage > -1 && getPageCount() > 0) {
            setCurrentPage(Math.min(getPageCount() - 1, currentPage));
        } else if (getPageCount() > 0 && mCurrentPage >= getPageCount()) {
            setCurrentPage(getPageCount() - 1);
        }
        int numPages = getChildCount();
        mDirtyPageContent.clear();
        for (int i = 0; i < numPages; i++) {
            mDirtyPageContent.add(true);
        }
        loadAssociatedPages(mCurrentPage, immediateAndOnly);
        if (wasSnapping) {
            pageEndMoving();
        }
        requestLayout();
    }

    public void loadAssociatedPages(int page) {
        loadAssociatedPages(page, false);
    }

    /**
     * Binds the dirty pages between the lower and upper bound around page and empties the others
     * (only page itself when immediateAndOnly).
     */
    public void loadAssociatedPages(int page, boolean immediateAndOnly) {
        int count = getChildCount();
        if (page >= count) {
            return;
        }
        while (mDirtyPageContent.size() < count) {
            mDirtyPageContent.add(true);
        }
        int lower = getAssociatedLowerPageBound(page);
        int upper = getAssociatedUpperPageBound(page);
        for (int i = 0; i < count; i++) {
            if (i != page && immediateAndOnly) {
                continue;
            }
            if (lower <= i && i <= upper) {
                if (mDirtyPageContent.get(i)) {
                    syncPageItems(i, i == page && immediateAndOnly);
                    mDirtyPageContent.set(i, false);
                }
            } else {
                View child = getPageAt(i);
                if (child instanceof AppsCustomizeCellLayout) {
                    ((AppsCustomizeCellLayout) child).removeAllViewsOnPage();
                } else if (child instanceof PagedViewGridLayout) {
                    ((PagedViewGridLayout) child).removeAllViewsOnPage();
                }
                mDirtyPageContent.set(i, true);
            }
        }
    }

    public int getAssociatedLowerPageBound(int page) {
        return Math.max(0, page - 1);
    }

    public int getAssociatedUpperPageBound(int page) {
        return Math.min(page + 1, getChildCount() - 1);
    }

    /** The page shown for a child index (pages may be kept in another order than children). */
    public int indexToPage(int index) {
        return index;
    }

    /** Read out by accessibility: "Page 2 of 5". */
    public String getCurrentPageDescription() {
        int page = mNextPage != INVALID_PAGE ? mNextPage : mCurrentPage;
        return getContext().getString(com.mi.launcher.cool.R.string.default_scroll_format, page + 1, getChildCount());
    }

    public PageIndicator getPageIndicator() {
        return mPageIndicator;
    }

    /** The pages go round (a swipe past the last page shows the first). */
    public void setDesktopLooper(boolean looper) {
        isDrawerLooper = looper;
    }

    /** Page changes jump instead of scrolling while the pages are rebuilt. */
    public void disablePagedViewAnimations() {
        mPagedViewAnimationsEnabled = false;
    }

    public void enablePagedViewAnimations() {
        mPagedViewAnimationsEnabled = true;
    }

    /** The first and last page that show (in part) in the view. */
    public void getVisiblePages(int[] range) {
        int count = getChildCount();
        range[0] = -1;
        range[1] = -1;
        int left = getScrollX();
        int right = left + getViewportWidth();
        for (int i = 0; i < count; i++) {
            View page = getPageAt(i);
            if (page.getRight() > left && page.getLeft() < right) {
                if (range[0] < 0) {
                    range[0] = i;
                }
                range[1] = i;
            }
        }
        if (range[0] < 0 && count > 0) {
            range[0] = range[1] = Math.max(0, Math.min(mCurrentPage, count - 1));
        }
    }

    /** Whether a page needs drawing (it shows at all). */
    public boolean shouldDrawChild(View child) {
        return child.getVisibility() == VISIBLE && child.getAlpha() > 0;
    }

    /** How far a page is from the screen centre: -1 .. 1, 0 when it fills the view. */
    public float getScrollProgress(View v, int screenCenter, int page) {
        int halfScreen = getViewportWidth() / 2;
        int totalDistance = Math.max(1, v.getMeasuredWidth());
        int delta = screenCenter - (getScrollForPage(page) + halfScreen);
        float progress = delta / (float) totalDistance;
        return Math.max(-1f, Math.min(1f, progress));
    }

    /** The page whose centre is nearest to the view's centre. */
    public int getPageNearestToCenterOfScreen() {
        int screenCenter = getScrollX() + getViewportWidth() / 2;
        int nearest = mCurrentPage;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View page = getPageAt(i);
            int center = page.getLeft() + page.getWidth() / 2;
            int d = Math.abs(center - screenCenter);
            if (d < best) {
                best = d;
                nearest = i;
            }
        }
        return nearest;
    }

    /** Called with the pages' scroll: screenCenter is the view's centre in scroll pixels. */
    public void screenScrolled(int screenCenter) {
    }

    /** The pages were dragged past the first or last page by amount (a part of the width). */
    public void overScroll(float amount) {
        acceleratedOverScroll(amount);
    }

    /** Turns the edge page a little about its outer edge while it is dragged past. */
    protected void acceleratedOverScroll(float amount) {
        View page = getPageAt(amount < 0 ? 0 : getPageCount() - 1);
        if (page == null) {
            return;
        }
        float f = Math.max(-1f, Math.min(1f, amount));
        page.setPivotX(amount < 0 ? page.getWidth() : 0);
        page.setPivotY(page.getHeight() / 2f);
        page.setRotationY(-OVERSCROLL_ROTATION * f);
    }

    public void snapToPage(int whichPage, int duration, int velocity) {
        snapToPage(whichPage, duration);
    }

    /** Snaps to the page, or jumps there when immediate. */
    public void snapToPage(int whichPage, int duration, int velocity, boolean immediate) {
        if (immediate) {
            setCurrentPage(whichPage);
        } else {
            snapToPage(whichPage, duration);
        }
    }

    public void notifyPageSwitchListener$1() {
        notifyPageSwitchListener();
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        onChildViewAdded(child);
    }

    /** A page was added: the pages are drawn again. */
    protected void onChildViewAdded(View child) {
        mForceDrawAllChildrenNextFrame = true;
        invalidate();
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        mForceDrawAllChildrenNextFrame = true;
        invalidate();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int max = getScrollForPage(Math.max(getPageCount() - 1, 0));
        int width = Math.max(getViewportWidth(), 1);
        if (getPageCount() > 0 && l < 0) {
            overScroll(l / (float) width);
        } else if (getPageCount() > 0 && l > max) {
            overScroll((l - max) / (float) width);
        } else if (getPageCount() > 0 && (oldl < 0 || oldl > max)) {
            getPageAt(0).setRotationY(0f);
            getPageAt(getPageCount() - 1).setRotationY(0f);
        }
        screenScrolled(l + getViewportWidth() / 2);
    }

    /** Called before a possible scroll gesture is judged; subclasses may turn gestures off. */
    public void determineGestureStart(MotionEvent ev) {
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

    /** Puts the scroll back on the current page (after a transition left it elsewhere). */
    public void updateCurrentPageScroll() {
        if (getChildCount() > 0) {
            scrollTo(getScrollForPage(mCurrentPage), 0);
        }
    }

    /** Jumps to a page without animation. */
    public void setCurrentPage(int currentPage) {
        boolean wasSnapping = mScrollAnimator != null;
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
        if (wasSnapping) {
            pageEndMoving();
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
        if (getScrollX() == target || duration <= 0 || getWidth() == 0 || !mPagedViewAnimationsEnabled) {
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
            if (mIsDataReady) {
                loadAssociatedPages(mCurrentPage);
            }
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
            int top = getPaddingTop();
            if (mCenterPagesVertically) {
                int space = b - t - getPaddingTop() - getPaddingBottom();
                top += Math.max(0, (space - child.getMeasuredHeight()) / 2);
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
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
                mDownMotionY = mLastMotionY = ev.getY();
                mActivePointerId = ev.getPointerId(0);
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
                    determineGestureStart(ev);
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
            mLastMotionY = ev.getY();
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
                mDownMotionY = mLastMotionY = ev.getY();
                mActivePointerId = ev.getPointerId(0);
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
