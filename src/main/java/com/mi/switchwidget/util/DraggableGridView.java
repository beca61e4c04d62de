package com.mi.switchwidget.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A grid of switch items the user can drag to reorder. Items are laid out in rows of columns
 * cells; the dragged item, if any, follows the finger until stopDrag.
 */
public class DraggableGridView extends ViewGroup {
    public int columns = 4;
    public View draggedView;

    public DraggableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void stopDrag() {
        if (draggedView != null) {
            draggedView.setTranslationX(0f);
            draggedView.setTranslationY(0f);
            draggedView = null;
        }
    }

    public void relayoutItems() {
        requestLayout();
    }

    public void refreshItems() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).refreshDrawableState();
        }
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = (r - l) / Math.max(columns, 1);
        for (int i = 0; i < getChildCount(); i++) {
            int left = (i % columns) * cell;
            int top = (i / columns) * cell;
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
