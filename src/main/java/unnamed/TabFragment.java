/*
 * Keeps a tab row and a pager in step. Tapping a tab moves the pager there without scrolling
 * through the pages in between, and swiping to a page selects the matching tab; both paths record
 * the index in currentPosition. Pages are made by the adapter, one per category, as the pager
 * needs them.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mi.launcher.cool.R;

/**
 * The home page of the widget collection: one tab per category of WidgetConfig2.CATEGORIES, each
 * page listing that category's widgets (ViewPagerFragment). currentPosition is the tab shown.
 */
public final class TabFragment extends Fragment {
    /**
     * May be set by selectTab before the view exists; onCreateView then applies the stored value.
     */
    public int currentPosition;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_tabs, container, false);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return new ViewPagerFragment(position);
            }

            @Override
            public int getItemCount() {
                return WidgetConfig2.CATEGORIES.length;
            }
        });
        // Tabs are added in the same order as the adapter's pages, so a tab's index equals its
        // page position.
        for (String category : WidgetConfig2.CATEGORIES) {
            tabLayout.addTab(tabLayout.newTab().setText(category));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentPosition = tab.getPosition();
                viewPager.setCurrentItem(currentPosition, false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                // The check skips select when that tab is already the selected one, so a tab tap
                // that moved the pager is not handled a second time.
                if (tab != null && !tab.isSelected()) {
                    tab.select();
                }
            }
        });
        // Applies a position that was stored while viewPager was still null.
        selectTab(currentPosition);
        return view;
    }

    /** Shows the tab at that position once the page exists. */
    public void selectTab(int position) {
        currentPosition = position;
        // Before onCreateView, or with an index out of range, the position is only stored. For
        // example, with 5 categories a position of 5 is kept in currentPosition but the pager
        // stays where it is.
        if (viewPager != null && position >= 0 && position < WidgetConfig2.CATEGORIES.length) {
            viewPager.setCurrentItem(position, false);
        }
    }
}
