package com.teldarel.edit.lib.pagegrid;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in pages of rows by columns (pageSize items each), the pages side by side
 * (orientation HORIZONTAL) or one below the other (VERTICAL); each page is the list's size. Scrolls
 * through the pages and tells pageListener how many pages there are and which one is shown.
 * {@link unnamed.RecyclerSnapHelper} stops a scroll on a page.
 */
public class PageGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    /** Hears of the page count and of the page shown. */
    public interface PageListener {
        void onPageSizeChanged(int pageCount);

        void onPageSelect(int pageIndex);
    }

    public int orientation = HORIZONTAL;
    public int rows = 1;
    public int columns = 1;
    public int pageSize = 1;
    public int itemWidth;
    public int itemHeight;
    /** How far the pages are scrolled, in pixels. */
    public int offsetX;
    public int offsetY;
    public int maxScrollX;
    public int maxScrollY;
    /** Whether the page shown is told while a scroll goes on too, not only when it stops. */
    public boolean continuousScroll = true;
    public int lastPageCount = -1;
    public int lastPageIndex = -1;
    public PageListener pageListener;
    /** Each item's place, in the coordinates of the unscrolled pages. */
    public SparseArray<Rect> itemFrames = new SparseArray<>();

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int usableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int usableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    public int getPageCount() {
        int count = getItemCount();
        return pageSize <= 0 ? 0 : count / pageSize + (count % pageSize > 0 ? 1 : 0);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            setPageCount(0);
            setPageIndex(0, false);
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        itemWidth = usableWidth() / Math.max(1, columns);
        itemHeight = usableHeight() / Math.max(1, rows);
        int pageCount = getPageCount();
        maxScrollX = orientation == HORIZONTAL ? (pageCount - 1) * getWidth() : 0;
        maxScrollY = orientation == VERTICAL ? (pageCount - 1) * getHeight() : 0;
        offsetX = Math.max(0, Math.min(offsetX, maxScrollX));
        offsetY = Math.max(0, Math.min(offsetY, maxScrollY));
        itemFrames.clear();
        for (int i = 0; i < getItemCount(); i++) {
            itemFrames.put(i, frameOf(i));
        }
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
        setPageCount(pageCount);
        setPageIndex(getPageIndexByOffset(), false);
    }

    private Rect frameOf(int position) {
        int page = position / pageSize;
        int inPage = position % pageSize;
        int row = inPage / columns;
        int column = inPage % columns;
        int left = getPaddingLeft() + column * itemWidth + (orientation == HORIZONTAL ? page * getWidth() : 0);
        int top = getPaddingTop() + row * itemHeight + (orientation == VERTICAL ? page * getHeight() : 0);
        return new Rect(left, top, left + itemWidth, top + itemHeight);
    }

    /** Lays out the items that show at the current offset; the others go back to the recycler. */
    private void fill(RecyclerView.Recycler recycler) {
        Rect visible = new Rect(offsetX, offsetY, offsetX + getWidth(), offsetY + getHeight());
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            Rect frame = itemFrames.get(getPosition(child));
            if (frame == null || !Rect.intersects(visible, frame)) {
                removeAndRecycleView(child, recycler);
            }
        }
        for (int i = 0; i < getItemCount(); i++) {
            Rect frame = itemFrames.get(i);
            if (frame == null || !Rect.intersects(visible, frame) || findViewByPosition(i) != null) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, usableWidth() - itemWidth, usableHeight() - itemHeight);
            layoutDecorated(view, frame.left - offsetX, frame.top - offsetY,
                    frame.right - offsetX, frame.bottom - offsetY);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(offsetX + dx, maxScrollX));
        int consumed = target - offsetX;
        offsetX = target;
        offsetChildrenHorizontal(-consumed);
        fill(recycler);
        setPageIndex(getPageIndexByOffset(), true);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(offsetY + dy, maxScrollY));
        int consumed = target - offsetY;
        offsetY = target;
        offsetChildrenVertical(-consumed);
        fill(recycler);
        setPageIndex(getPageIndexByOffset(), true);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            setPageIndex(getPageIndexByOffset(), false);
        }
    }

    /** The page most of which shows at the current offset. */
    public int getPageIndexByOffset() {
        if (orientation == HORIZONTAL) {
            return getWidth() <= 0 ? 0 : (offsetX + getWidth() / 2) / getWidth();
        }
        return getHeight() <= 0 ? 0 : (offsetY + getHeight() / 2) / getHeight();
    }

    /** The scroll (dx, dy) that brings the page of position to the start. */
    public int[] getSnapOffset(int position) {
        int page = pageSize <= 0 ? 0 : position / pageSize;
        if (orientation == HORIZONTAL) {
            return new int[]{page * getWidth() - offsetX, 0};
        }
        return new int[]{0, page * getHeight() - offsetY};
    }

    /** The first item of the page shown, if it is laid out. */
    public View findSnapView() {
        return findViewByPosition(getPageIndexByOffset() * pageSize);
    }

    /** The first item of the page a fling of that velocity ends on. */
    public int findTargetSnapPosition(int velocityX, int velocityY) {
        int velocity = orientation == HORIZONTAL ? velocityX : velocityY;
        int size = orientation == HORIZONTAL ? getWidth() : getHeight();
        int offset = orientation == HORIZONTAL ? offsetX : offsetY;
        if (size <= 0) {
            return RecyclerView.NO_POSITION;
        }
        int page = offset / size;
        if (velocity > 0) {
            page++;
        }
        page = Math.max(0, Math.min(page, getPageCount() - 1));
        return page * pageSize;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int[] offset = getSnapOffset(targetPosition);
        return new PointF(Integer.signum(offset[0]), Integer.signum(offset[1]));
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount() || pageSize <= 0) {
            return;
        }
        int page = position / pageSize;
        if (orientation == HORIZONTAL) {
            offsetX = page * getWidth();
        } else {
            offsetY = page * getHeight();
        }
        requestLayout();
    }

    private void setPageCount(int pageCount) {
        if (pageCount >= 0 && pageCount != lastPageCount) {
            lastPageCount = pageCount;
            if (pageListener != null) {
                pageListener.onPageSizeChanged(pageCount);
            }
        }
    }

    private void setPageIndex(int pageIndex, boolean scrolling) {
        if (pageIndex == lastPageIndex || (scrolling && !continuousScroll)) {
            return;
        }
        lastPageIndex = pageIndex;
        if (pageListener != null) {
            pageListener.onPageSelect(pageIndex);
        }
    }
}
