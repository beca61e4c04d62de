package com.welrovan.lib.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A page of the theme store's tabs; it knows which theme is applied, to mark it. */
public class TabView extends FrameLayout {
    /** The package of the applied theme. */
    public String applyThemePkg;

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setApply(String pkg) {
        applyThemePkg = pkg;
    }
}
