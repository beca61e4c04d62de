/*
 * Places every item in horizontal pages of rows by columns equal cells, so that page p starts p
 * page widths to the right, and scrolls them sideways. offsetX, the scroll position, is shared by
 * all three steps: layout subtracts it from every cell, scrolling moves it within the pages that
 * exist, and when scrolling stops it is turned into a page number for a ViewPager2 page callback.
 */
package com.android.customization.model.color;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in horizontal pages of rows x columns cells (row by row within a page) and
 * scrolls sideways page by page; pageChangeListener is told the page shown after a scroll.
 */
public class PageGridLayoutManager extends RecyclerView.LayoutManager {
    public final int rows;
    public final int columns;
    public Object pageChangeListener;
    /**
     * Pixels scrolled from the first page's left edge; it stays between 0 and the last page's
     * start.
     */
    public int offsetX;

    public PageGridLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    public int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every item is laid out on each pass, not only those on screen.
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0 || getWidth() == 0) {
            return;
        }
        int page = pageWidth();
        // Integer division: a 1000-pixel page with 3 columns gives 333-pixel cells, and the
        // leftover pixel stays empty.
        int cellWidth = page / columns;
        int cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        int perPage = rows * columns;
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            // The width room this leaves is one cell; the height room is one cell less the
            // vertical padding.
            measureChildWithMargins(child, page - cellWidth, getHeight() - cellHeight);
            int p = i / perPage;
            int inPage = i % perPage;
            // With 2 rows and 3 columns, item 8 is on page 1, slot 2, so it goes to column 2 of
            // row 0 on the second page.
            int left = getPaddingLeft() + p * page + (inPage % columns) * cellWidth - offsetX;
            int top = getPaddingTop() + (inPage / columns) * cellHeight;
            layoutDecoratedWithMargins(child, left, top, left + cellWidth, top + cellHeight);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int perPage = rows * columns;
        // The page count is rounded up: 13 items at 6 per page make 3 pages, so scrolling stops at
        // 2 page widths.
        int pages = (state.getItemCount() + perPage - 1) / perPage;
        int max = Math.max(0, (pages - 1) * pageWidth());
        // A scroll past either end is cut short at that end, and only the part used is returned.
        int next = Math.max(0, Math.min(max, offsetX + dx));
        int consumed = next - offsetX;
        offsetX = next;
        offsetChildrenHorizontal(-consumed);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Rounds to the nearest page: offsetX 1500 with 1000-pixel pages reports page 2.
        if (state == RecyclerView.SCROLL_STATE_IDLE && pageWidth() > 0
                && pageChangeListener instanceof androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback) {
            ((androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback) pageChangeListener)
                    .onPageSelected(Math.round((float) offsetX / pageWidth()));
        }
    }
}
