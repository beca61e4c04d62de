/*
 * Adds drag detection to PagedView. The paged view's own touch and intercept events go through
 * handleTouchEvent before the base class handles them, and as touch and long-click listener of
 * item views it records the touched item. A touch down resets the drag state. A move past the
 * touch slop whose vertical-to-horizontal ratio exceeds mDragSlopeThreshold, or a long click, then
 * starts a drag through beginDragging, which succeeds only once per gesture. While a drag is in
 * progress, determineScrollingStart does nothing, so page scrolling cannot begin.
 */
package com.mi.launcher;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.mi.launcher.gesture.FlingGesture;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.util.UIUtil;

public abstract class PagedViewWithDraggableItems extends PagedView implements View.OnLongClickListener,
        View.OnTouchListener, FlingGesture.FlingListener{
    private boolean mIsDragging;
    private View mLastTouchedItem;
    private float mDragSlopeThreshold;
    private boolean mIsDragEnabled;
    public boolean mIsScrollVertical = false;
    /**
     * Cast from the constructor context, so this view must be created with a Launcher as its
     * context.
     */
    private final Launcher mLauncher;

    public PagedViewWithDraggableItems(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagedViewWithDraggableItems(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLauncher = (Launcher)context;
        new FlingGesture().setListener(this);
    }

    @Override
    public final void OnFling(int direction) {
        // Reacts only to one touch state combined with one fling direction; every other fling is
        // ignored.
        if (mTouchState == 5 && direction == 4) {
            if (mLauncher != null) {
                mLauncher.showWorkspace(true);
            }
        }
    }

    public void setDragSlopeThreshold(float dragSlopeThreshold) {
        mDragSlopeThreshold = dragSlopeThreshold;
    }

    private void handleTouchEvent(MotionEvent ev) {
        // Masking strips the pointer index bits, so the cases compare only the action itself.
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // reset mIsDragging each time a touch begins afresh
                mIsDragging = false;
                mLastTouchedItem = null;
                mIsDragEnabled = true;
                break;

            case MotionEvent.ACTION_MOVE:
                // Drag detection runs only while the page is not scrolling, no drag has begun and
                // dragging has been enabled by a down or item touch.
                if (mTouchState != TOUCH_STATE_SCROLLING && !mIsDragging && mIsDragEnabled) {
                    determineDraggingStart(ev);
                }
                break;
        }
    }

    /**
     * Starts a drag from the last touched item when the vertical distance exceeds the touch slop
     * and the vertical-to-horizontal ratio exceeds mDragSlopeThreshold. With a threshold of 1, a
     * move of 30 px down and 10 px across gives 3 > 1 and starts a drag if 30 exceeds the slop.
     * For a purely vertical move, the float division by a zero xDiff gives infinity, which passes
     * the ratio test.
     */
    public void determineDraggingStart(MotionEvent ev) {
        final int pointerIndex = ev.findPointerIndex(mActivePointerId);
        final float x = ev.getX(pointerIndex);
        final float y = ev.getY(pointerIndex);
        final int xDiff = (int) Math.abs(x - mLastMotionX);
        final int yDiff = (int) Math.abs(y - mLastMotionY);
        boolean yMoved = yDiff > mTouchSlop;

        if (yDiff / (float) xDiff > mDragSlopeThreshold && yMoved) {
            if (mLastTouchedItem != null) {
                beginDragging(mLastTouchedItem);
                if (mAllowLongPress) {
                    mAllowLongPress = false;
                    // Try canceling the long press. It could also have been scheduled
                    // by a distant descendant, so use the mAllowLongPress flag to block
                    // everything
                    final View currentPage = getPageAt(mCurrentPage);
                    if (currentPage != null) {
                        currentPage.cancelLongPress();
                    }
                }
            }
        }
    }

    /* Return false if it's already Dragging */
    public boolean beginDragging(View v) {
        // This base version only sets the flag. Because the method is public and not final, a
        // subclass can override it to start the real drag.
        if (mIsDragging) {
            return false;
        }
        mIsDragging = true;
        return true;
    }

    @Override
    public final boolean onLongClick(View v) {
        if (v.isInTouchMode()) {
            // On API 23 and above, for certain device brands, pending widgets from a fixed set of
            // weather packages are refused with a toast. The long click is consumed without
            // starting a drag.
            if (v.getTag() instanceof PendingAddWidgetInfo) {
                Launcher launcher = mLauncher;
                PendingAddWidgetInfo info = (PendingAddWidgetInfo)v.getTag();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String brand = Build.BRAND;
                    if ((brand.equals("HONOR") || brand.equals("HUAWEI")) && info != null && (info.componentName.getPackageName().equals("com.huawei.android.totemweather") || TextUtils.equals("com.hihonor.android.totemweather", info.componentName.getPackageName()) || TextUtils.equals("com.huawei.android.totemweather", info.componentName.getPackageName()))) {
                        Toast.makeText(launcher, "Failed, please choose the other widget", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
            }

            // A drag starts only when no page change is pending, the workspace is not switching
            // state and the launcher allows dragging.
            if(mNextPage == -1 && !mLauncher.mWorkspace.mIsSwitchingState && mLauncher.isDraggingEnabled()){
                // With the desktop locked and not temporarily unlocked, a lock dialog is shown and
                // the long click is left unconsumed.
                if (SettingData.getDesktopLockDesktop(mLauncher) && !SettingData.getDesktopUnLockDesktop()) {
                    UIUtil.showDesktopLockDialog(mLauncher, mLauncher.isAlreadyOpenLockDialog);
                    return false;
                }
                return beginDragging(v);
            }

        }
        return false;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        // remember the touched item so that a drag can start from it
        mLastTouchedItem = v;
        mIsDragEnabled = true;
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Both the intercept path and the touch path feed handleTouchEvent, so drag detection sees
        // the events whether or not a child handles them.
        handleTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        handleTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    @Override
    public final void determineGestureStart(MotionEvent ev) {
        // Disable this
    }

    @Override
    public final void determineScrollingStart(MotionEvent ev) {
        // make sure we're not dragging
        if (!mIsDragging) {
            // vertical scrolling only applies when there is more than one page
            if (mIsScrollVertical && getChildCount() > 1) {
                // Here the ratio test is reversed: a horizontal-to-vertical ratio above the
                // threshold, or a horizontal-only move past the slop, starts scrolling. With xDiff
                // 40, yDiff 10 and a threshold of 1, the ratio 4 > 1 sets scrolling. The yDiff > 0
                // check prevents a division by zero.
                final int pointerIndex = ev.findPointerIndex(mActivePointerId);
                final float x = ev.getX(pointerIndex);
                final float y = ev.getY(pointerIndex);
                final int xDiff = (int) Math.abs(x - mLastMotionX);
                final int yDiff = (int) Math.abs(y - mLastMotionY);

                boolean yMoved = yDiff > mTouchSlop;
                boolean xMoved = xDiff > mTouchSlop;

                if ((yDiff > 0 && (float) xDiff / yDiff > mDragSlopeThreshold) || (xMoved && !yMoved)) {
                    mTouchState = TOUCH_STATE_SCROLLING;
                }
            } else {
                super.determineScrollingStart(ev);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Resets the drag state so that a reattached view starts with no drag and with detection
        // off until the next touch down.
        mIsDragging = false;
        mLastTouchedItem = null;
        mIsDragEnabled = false;
        super.onDetachedFromWindow();
    }
}
