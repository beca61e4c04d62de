package com.mi.launcher.desktop;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Lays the edit mode's screen grid choices out in two rows that scroll sideways, page by page
 * with {@link PagerGridSnapHelper}.
 */
public final class DesktopPageGridLayoutManager extends GridLayoutManager {
    private static final int ROWS = 2;

    public DesktopPageGridLayoutManager() {
        // The context is only used for attributes, which this layout does not read.
        super(null, ROWS, HORIZONTAL, false);
    }
}
