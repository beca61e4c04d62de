/*
 * Registered on a ViewPager2, it moves a TabLayout's indicator as the pages scroll and selects the
 * matching tab when a page is chosen.
 */
package com.android.wallpaper.widget;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Keeps the tab indicator under the pager's position and selects the tab of the page shown. */
public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    private final TabLayout tabLayout;

    public TabPageChangeListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        tabLayout.setScrollPosition(position, positionOffset, false, false);
    }

    @Override
    public void onPageSelected(int position) {
        // Skips the tab that is already selected and any position that has no tab.
        if (tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
            tabLayout.selectTab(tabLayout.getTabAt(position), true);
        }
    }
}
