/*
 * Lays the adapter's item views out as equal cells, columns by rows per page, with the pages
 * placed side by side horizontally; the current page is shown by scrolling. Every touch is
 * intercepted and handled here, not by the items. A press that is held schedules startDrag, moving
 * beyond the touch slop turns the gesture into paging, and a quick release clicks. A dragged item
 * follows the finger, and on release drop moves its view and tells the rearrange listener. The
 * current page is saved and restored through SavedState and pendingPage.
 */
package com.mi.draggablegridviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;

import androidx.viewpager.widget.ViewPager;

import com.mi.launcher.setting.data.SettingData;

import unnamed.DispatchRunnable;

/**
 * A grid of the adapter's items in pages (the drawer's columns by rows on each page). Swiping
 * sideways turns the page; a tap clicks an item; a long press picks an item up, and dropping it on
 * another cell moves it there (the rearrange listener is told the old and new index).
 */
public class DraggableGridViewPager extends ViewGroup {
    /** Told when an item was moved from one index to another. */
    public interface OnRearrangeListener {
        void onRearrange(int oldIndex, int newIndex);
    }

    /**
     * Read once at construction and forced to at least 1, so the divisions in measuring, layout,
     * indexAt and getPageCount never divide by zero; a changed drawer setting needs a new view.
     */
    private final int mColumns;
    private final int mRows;
    private final int mTouchSlop;
    private Adapter mAdapter;
    /**
     * Any change in the data throws away every item view and rebuilds them all.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };
    private AdapterView.OnItemClickListener mClickListener;
    private AdapterView.OnItemLongClickListener mLongClickListener;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private OnRearrangeListener mRearrangeListener;
    private int mCurrentPage;
    private float mDownX;
    private float mDownY;
    private boolean mPaging;
    /**
     * The index of the item being dragged, or -1 when nothing is dragged; onTouchEvent chooses
     * between drag, paging and click on it.
     */
    private int mDragIndex = -1;
    /**
     * Posted on each ACTION_DOWN and removed on movement past the slop, on release and on cancel,
     * so it runs only when the finger stays still for the long-press timeout.
     */
    private final Runnable mLongPress = this::startDrag;

    /**
     * A long press that lifts an item (the runnable of ActionRunnable2 kind 11): while
     * longPressPending, the item pressed (lastDownIndex) becomes the dragged one (draggedIndex)
     * with no drop target yet (lastTargetIndex -1), and animateDragged lifts it.
     */
    public boolean longPressPending;
    public int draggedIndex = -1;
    public int lastDownIndex = -1;
    public int lastTargetIndex = -1;
    /** A page asked for before the pager was laid out; -1 when none. */
    public int pendingPage = -1;

    public DraggableGridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mColumns = Math.max(1, SettingData.getDrawerGridColumn(context));
        mRows = Math.max(1, SettingData.getDrawerGridRow(context));
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        // Unregisters from the old adapter so its later changes no longer rebuild this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        rebuild();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
        mClickListener = l;
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener l) {
        mLongClickListener = l;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener l) {
        mPageChangeListener = l;
    }

    public void setOnRearrangeListener(OnRearrangeListener l) {
        mRearrangeListener = l;
    }

    public int getPageCount() {
        // Ceiling division: with 4 columns by 5 rows (20 per page), 30 items give (30 + 19) / 20 =
        // 2 pages, and 0 items give 0 pages.
        int perPage = mColumns * mRows;
        return (getChildCount() + perPage - 1) / perPage;
    }

    public int getCurrentItem() {
        return mCurrentPage;
    }

    /** Shows the page (clamped to the pages there are). */
    public void setCurrentItem(int page) {
        // With 2 pages, page 5 becomes 1 and page -1 becomes 0; with no pages every page becomes
        // 0.
        int clamped = Math.max(0, Math.min(page, Math.max(0, getPageCount() - 1)));
        boolean changed = clamped != mCurrentPage;
        mCurrentPage = clamped;
        // The scroll always runs, but the listener is told only of a real change.
        scrollTo(clamped * getWidth(), 0);
        if (changed && mPageChangeListener != null) {
            mPageChangeListener.onPageSelected(clamped);
        }
    }

    /** The page shown, kept when the screen is rebuilt (read back by SavedStateCreator). */
    public static class SavedState extends View.BaseSavedState {
        public int currentPage;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel source) {
            super(source);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // The page is written after the base state, so anything reading it back must read the
            // base state first and then this int.
            out.writeInt(currentPage);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.currentPage = mCurrentPage;
        return state;
    }

    /** The saved page is shown once the pager is laid out again. */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A state that is not ours (for example null or a plain base state) goes to the base class
        // unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        super.onRestoreInstanceState(((SavedState) state).getSuperState());
        // The page is kept in pendingPage rather than shown at once, because before layout
        // getWidth and the page count may still be 0, and setCurrentItem would clamp the page to 0
        // and scroll to 0.
        pendingPage = ((SavedState) state).currentPage;
        post(new DispatchRunnable(6, this));
    }

    /** Lifts the dragged item: it is drawn faded and enlarged and follows the finger. */
    public void animateDragged() {
        // Guards against a stale index, since a rebuild may have removed that child.
        if (draggedIndex < 0 || draggedIndex >= getChildCount()) {
            return;
        }
        // Setting mDragIndex makes the following moves translate this child and makes the release
        // call drop.
        mDragIndex = draggedIndex;
        View child = getChildAt(draggedIndex);
        child.animate().alpha(0.6f).scaleX(1.2f).scaleY(1.2f).setDuration(150).start();
    }

    /** Shows the page asked for before layout, once the pager has its size. */
    public static void scrollToPendingPage(DraggableGridViewPager pager) {
        if (pager.pendingPage >= 0) {
            // pendingPage is cleared before the call, so a second call does nothing.
            int page = pager.pendingPage;
            pager.pendingPage = -1;
            pager.setCurrentItem(page);
        }
    }

    private void rebuild() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        // Each view is created fresh (no view is passed in to reuse), and child index i is the
        // same as adapter position i.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            addView(mAdapter.getView(i, null, this));
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        // Integer division: with a width of 1080 and 4 columns each cell is 270 wide, and any
        // pixels left over stay empty.
        int cw = w / mColumns;
        int ch = h / mRows;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cw, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(ch, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        int cw = w / mColumns;
        int ch = (b - t) / mRows;
        int perPage = mColumns * mRows;
        for (int i = 0; i < getChildCount(); i++) {
            // Example with 4x5 cells and w = 1080: item 23 is on page 1, cell 3, so x = 1080 + 3 *
            // 270 = 1890 and y = 0.
            int page = i / perPage;
            int cell = i % perPage;
            int x = page * w + (cell % mColumns) * cw;
            int y = (cell / mColumns) * ch;
            getChildAt(i).layout(x, y, x + cw, y + ch);
        }
        // Scrolls again after every layout so the current page stays in view when the width
        // changes.
        scrollTo(mCurrentPage * w, 0);
    }

    /** The index of the item under the point (view coordinates), -1 when there is none. */
    private int indexAt(float x, float y) {
        int cw = getWidth() / mColumns;
        int ch = getHeight() / mRows;
        // Before layout the size is 0, so no item can be hit.
        if (cw == 0 || ch == 0) {
            return -1;
        }
        // Clamps the column and row, so a touch on the far edge still maps to the last column or
        // row.
        int col = Math.min(mColumns - 1, Math.max(0, (int) (x / cw)));
        int row = Math.min(mRows - 1, Math.max(0, (int) (y / ch)));
        // Touch x only covers 0 to the width, so the offset of the current page is added here;
        // cells past the last item return -1.
        int index = mCurrentPage * mColumns * mRows + row * mColumns + col;
        return index < getChildCount() ? index : -1;
    }

    private void startDrag() {
        int index = indexAt(mDownX, mDownY);
        if (index < 0) {
            return;
        }
        View child = getChildAt(index);
        // The long-click listener gets the first choice; if it consumes the press, marking the
        // gesture as paging keeps the release from also counting as a click, and no drag starts.
        if (mLongClickListener != null
                && mLongClickListener.onItemLongClick(null, child, index, index)) {
            mPaging = true;
            return;
        }
        mDragIndex = index;
        child.setAlpha(0.6f);
        child.setScaleX(1.2f);
        child.setScaleY(1.2f);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always true, so the item views never receive touches and every tap, drag and swipe goes
        // through onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mPaging = false;
                mDragIndex = -1;
                // Returning true from the down event is needed to receive the move and up events
                // that follow it.
                postDelayed(mLongPress, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - mDownX;
                // The dragged item is moved by translation, relative to the finger's down point.
                if (mDragIndex >= 0) {
                    View child = getChildAt(mDragIndex);
                    child.setTranslationX(dx);
                    child.setTranslationY(ev.getY() - mDownY);
                } else if (mPaging || Math.abs(dx) > mTouchSlop || Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    // Movement past the slop in either direction cancels the long press; the page
                    // itself changes only on release.
                    removeCallbacks(mLongPress);
                    mPaging = true;
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                removeCallbacks(mLongPress);
                float dx = ev.getX() - mDownX;
                if (mDragIndex >= 0) {
                    drop(ev.getX(), ev.getY());
                } else if (mPaging) {
                    // A page turns when the swipe is longer than a quarter of the width (more than
                    // 270 px at 1080); moving the finger left (dx < 0) shows the next page, and
                    // setCurrentItem clamps at either end.
                    if (Math.abs(dx) > getWidth() / 4f) {
                        setCurrentItem(mCurrentPage + (dx < 0 ? 1 : -1));
                    }
                } else {
                    int index = indexAt(ev.getX(), ev.getY());
                    if (index >= 0 && mClickListener != null) {
                        mClickListener.onItemClick(null, getChildAt(index), index, index);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                // On cancel the dragged item goes back to its place and no rearrange is reported.
                removeCallbacks(mLongPress);
                if (mDragIndex >= 0) {
                    resetDragged(getChildAt(mDragIndex));
                    mDragIndex = -1;
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void drop(float x, float y) {
        View dragged = getChildAt(mDragIndex);
        resetDragged(dragged);
        int from = mDragIndex;
        // The target is worked out from the release point on the current page.
        int to = indexAt(x, y);
        mDragIndex = -1;
        // Dropping outside any item, or on the item's own cell, only restores it.
        if (to < 0 || to == from) {
            return;
        }
        // The view is removed first, so the insert index applies to the shortened list: moving
        // from 2 to 7 shifts items 3 to 7 back by one. Only the views move, and the adapter is
        // left to the listener.
        removeViewAt(from);
        addView(dragged, to);
        if (mRearrangeListener != null) {
            mRearrangeListener.onRearrange(from, to);
        }
    }

    /**
     * Undoes both the lift (alpha and scale) and the drag offset (translation).
     */
    private static void resetDragged(View child) {
        child.setAlpha(1f);
        child.setScaleX(1f);
        child.setScaleY(1f);
        child.setTranslationX(0);
        child.setTranslationY(0);
    }
}
