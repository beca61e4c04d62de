/*
 * Lays out the icons and widgets of one page on a grid of equal cells. setCellDimensions must run
 * before a measure pass, because measureChild hands that cell size to each child's
 * CellLayout.LayoutParams.setup, which fills in the pixel width, height, x and y that measuring
 * and onLayout then read. getChildAt(x, y) finds the child whose cell span covers a cell. Every
 * child must carry CellLayout.LayoutParams; checkLayoutParams rejects any other kind.
 */
package com.mi.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The layer of a {@link CellLayout} that holds its icons and widgets, each at the cells its
 * {@link CellLayout.LayoutParams} name.
 */
public class ShortcutAndWidgetContainer extends ViewGroup {
    private int mCellWidth;
    private int mCellHeight;
    private int mCountX;

    public ShortcutAndWidgetContainer(Context context) {
        super(context);
    }

    /** Sets the cell size the children are laid out with. */
    public void setCellDimensions(int cellWidth, int cellHeight, int countX) {
        mCellWidth = cellWidth;
        mCellHeight = cellHeight;
        mCountX = countX;
    }

    /** The child that covers cell (x, y), or null. */
    public View getChildAt(int x, int y) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
            // Spans are half-open: an item at cellX 1 with cellHSpan 2 covers x 1 and 2 but not 3.
            // If spans overlap, the first child in child order wins.
            if (lp.cellX <= x && x < lp.cellX + lp.cellHSpan && lp.cellY <= y && y < lp.cellY + lp.cellVSpan) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            measureChild(getChildAt(i));
        }
        // The container takes the sizes of the specs it is given, whatever their mode, so its
        // children never change its own size.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    /** Measures a child to the cells it spans. */
    public void measureChild(View child) {
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
        lp.setup(mCellWidth, mCellHeight);
        // A negative width or height from the params becomes 0, so each child always gets a valid
        // EXACTLY spec.
        child.measure(MeasureSpec.makeMeasureSpec(Math.max(lp.width, 0), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(lp.height, 0), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // GONE children keep their cells but are not placed; the others go at the x and y that
            // setup computed in measureChild.
            if (child.getVisibility() != GONE) {
                CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
                child.layout(lp.x, lp.y, lp.x + lp.width, lp.y + lp.height);
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof CellLayout.LayoutParams;
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // Children show their pressed state at once, without the delay used for scrolling
        // containers.
        return false;
    }

    public int getCountX() {
        return mCountX;
    }
}
