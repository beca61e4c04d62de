package com.mi.launcher;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A cell grid that is never shown: the edit mode gives it its page padding and measures widget
 * pages against it.
 */
public class PagedViewCellLayout extends CellLayout {
    public PagedViewCellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
