/*
 * A list view that, after each layout pass, scrolls a pending requested position into view when it
 * is outside the fully visible rows, placing that row a third of the way down.
 */
package com.mi.launcher.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AutoScrollListView extends ListView {

    private int mRequestedScrollPosition = -1;

    public AutoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void layoutChildren() {
        super.layoutChildren();
        int position = mRequestedScrollPosition;
        if (position != -1) {
            mRequestedScrollPosition = -1;
            // The +1 counts the first row as hidden, since it may be partly clipped; a 900 px tall
            // list places the row 297 px from the top.
            int firstVisiblePosition = getFirstVisiblePosition() + 1;
            int lastVisiblePosition = getLastVisiblePosition();
            if (position < firstVisiblePosition || position > lastVisiblePosition) {
                setSelectionFromTop(position, (int) (getHeight() * 0.33f));
                super.layoutChildren();
            }
        }
    }
}
