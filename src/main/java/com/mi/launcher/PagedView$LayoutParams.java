package com.mi.launcher;

import android.view.ViewGroup;

/**
 * Layout parameters of a page in a {@link PagedView}; a page fills the view's content area, so
 * only width and height are kept.
 */
public class PagedView$LayoutParams extends ViewGroup.LayoutParams {
    public PagedView$LayoutParams(int width, int height) {
        super(width, height);
    }

    public PagedView$LayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
