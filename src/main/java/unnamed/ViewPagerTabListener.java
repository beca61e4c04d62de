package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Moves the pager to the page of the tab the user selects; smooth scrolling when smooth != 0. */
public final class ViewPagerTabListener implements TabLayout.OnTabSelectedListener {
    private final ViewPager2 viewPager;
    private final int smooth;

    public ViewPagerTabListener(ViewPager2 viewPager, int smooth) {
        this.viewPager = viewPager;
        this.smooth = smooth;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition(), smooth != 0);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
