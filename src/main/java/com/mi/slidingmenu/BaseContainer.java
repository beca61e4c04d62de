package com.mi.slidingmenu;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A page of the sidebar (sliding menu). The sidebar tells each page when it is opened
 * (onSidebarEnter) and when the page is hidden again (onPageHidden); pages react as they need.
 */
public class BaseContainer extends LinearLayout {
    public BaseContainer(Context context) {
        super(context);
    }

    public BaseContainer(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    /** The sidebar opened. */
    /** Shows the page's content again (after the sidebar's data changed). */
    public void refresh() {
        requestLayout();
        invalidate();
    }

    public void onMenuOpened() {
    }

    /** The sidebar closed: the page stops its timers and updates. */
    public void onMenuClosed() {
    }

    /** The sidebar was opened with this page in it. */
    public void onSidebarEnter() {
    }

    /** The page was hidden. */
    public void onPageHidden() {
    }
}
