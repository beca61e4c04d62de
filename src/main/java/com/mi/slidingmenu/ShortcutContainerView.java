package com.mi.slidingmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/** The shortcuts part of the sliding menu: two pages of shortcuts in a pager. */
public class ShortcutContainerView extends FrameLayout {
    public final ViewPager viewPager;

    public ShortcutContainerView(Context context) {
        this(context, null);
    }

    public ShortcutContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
