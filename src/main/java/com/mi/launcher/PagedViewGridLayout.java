package com.mi.launcher;

import android.content.Context;
import android.widget.GridLayout;

/**
 * One page of widget previews in the edit mode: a grid of cellCountX x cellCountY previews. It
 * tells a listener once it has been laid out (the previews then start loading).
 */
public class PagedViewGridLayout extends GridLayout {
    private Runnable mOnLayoutListener;

    public PagedViewGridLayout(Context context, int cellCountX, int cellCountY) {
        super(context, null, 0);
        setColumnCount(Math.max(cellCountX, 1));
        setRowCount(Math.max(cellCountY, 1));
    }

    public int getCellCountX() {
        return getColumnCount();
    }

    public void setOnLayoutListener(Runnable listener) {
        mOnLayoutListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mOnLayoutListener != null) {
            mOnLayoutListener.run();
        }
    }

    public void removeAllViewsOnPage() {
        removeAllViews();
        mOnLayoutListener = null;
        setLayerType(LAYER_TYPE_NONE, null);
    }

    @Override
    public void setChildrenDrawingCacheEnabled(boolean enabled) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setDrawingCacheEnabled(enabled);
        }
    }

    @Override
    public void setChildrenDrawnWithCacheEnabled(boolean enabled) {
        super.setChildrenDrawnWithCacheEnabled(enabled);
    }
}
