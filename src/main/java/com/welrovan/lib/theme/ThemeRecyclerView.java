/*
 * Cells are laid out by a GridLayoutManager, and each cell is padded by half the spacing on every
 * side. Neighbouring cells end up a full spacing apart, while the outer edge gets half. The column
 * count and spacing are also handed to the attached adapter. setItemSpacing only reaches the
 * adapter if setThemeRecyclerAdapter ran first, since the latter passes on only the span.
 */
package com.welrovan.lib.theme;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ThemeAdapter;

/** The grid of a theme page: its columns, the space between cells, and the theme adapter. */
public class ThemeRecyclerView extends RecyclerView {
    /**
     * Three columns until setSpanCount changes it.
     */
    private int spanCount = 3;
    private int itemSpacingPx;
    private ThemeAdapter themeAdapter;

    public ThemeRecyclerView(Context context) {
        this(context, null);
    }

    public ThemeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, spanCount));
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                // With 12 dp at density 2.0, itemSpacingPx is 24, so each side gets 12 px and two
                // neighbours are 24 px apart. An odd pixel count loses one pixel to the integer
                // halving.
                int half = itemSpacingPx / 2;
                outRect.set(half, half, half, half);
            }
        });
    }

    public void setThemeRecyclerAdapter(ThemeAdapter adapter) {
        themeAdapter = adapter;
        adapter.setSpan(spanCount);
        setAdapter(adapter);
    }

    public void setSpanCount(int count) {
        // Zero or negative counts become one column, since the grid needs at least one span.
        spanCount = Math.max(1, count);
        ((GridLayoutManager) getLayoutManager()).setSpanCount(spanCount);
        if (themeAdapter != null) {
            themeAdapter.setSpan(spanCount);
        }
    }

    /** Space between cells, in dp. */
    public void setItemSpacing(int dp) {
        itemSpacingPx = Math.round(dp * getResources().getDisplayMetrics().density);
        if (themeAdapter != null) {
            // The adapter is given the spacing in dp, not the pixel value.
            themeAdapter.setSpacing(dp);
        }
        // Offsets are measured again, so cells already laid out take the new spacing.
        invalidateItemDecorations();
    }
}
