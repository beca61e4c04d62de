/*
 * A TabLayout whose tabs have no background and which can be tied to a ViewPager2 in both
 * directions.
 */
package com.android.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.android.wallpaper.widget.TabPageChangeListener;
import unnamed.ViewPagerTabListener;

public final class SeparatedTabLayout extends TabLayout {
    public SeparatedTabLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final TabLayout.Tab newTab() {
        TabLayout.Tab newTab = super.newTab();
        // Every tab made through newTab, including ones added later, gets its view background
        // cleared here.
        newTab.view.setBackground(null);
        return newTab;
    }

    public void setViewPager(ViewPager2 viewPager) {
        // Page changes update the tabs through TabPageChangeListener, and tab selections move the
        // pager through ViewPagerTabListener. Calling this twice adds a second pair of listeners.
        viewPager.registerOnPageChangeCallback(new TabPageChangeListener(this));
        addOnTabSelectedListener(new ViewPagerTabListener(viewPager, 0));
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        new Throwable();
    }
}
