package com.mi.launcher.gesture;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Turns the views a ViewPager holds in its layout into its pages, with one tab per page in a row
 * of tabs: tapping a tab shows its page, and the tab of the shown page is highlighted.
 */
public class SimplePagedTabsHelper {
    private final Context mContext;
    private final ViewGroup mTabs;
    private final ViewPager mPager;
    private final ArrayList<View> mPages = new ArrayList<>();
    private final ArrayList<TextView> mTabViews = new ArrayList<>();

    private final PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = mPages.get(position);
            if (page.getParent() == null) {
                container.addView(page);
            }
            return page;
        }

        /** The pages stay in the pager, where the screen finds its lists by id. */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    };

    public SimplePagedTabsHelper(Context context, ViewGroup tabs, ViewPager pager) {
        mContext = context;
        mTabs = tabs;
        mPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                highlight(position);
            }
        });
    }

    /** Makes the pager's child with id {@code pageId} the next page, under a tab titled {@code titleRes}. */
    public void addTab(int titleRes, int pageId) {
        View page = mPager.findViewById(pageId);
        if (page == null) {
            return;
        }
        final int index = mPages.size();
        mPages.add(page);
        TextView tab = new TextView(mContext);
        tab.setText(titleRes);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(v -> mPager.setCurrentItem(index));
        mTabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        mTabViews.add(tab);
        if (mPager.getAdapter() == null) {
            mPager.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        highlight(mPager.getCurrentItem());
    }

    private void highlight(int position) {
        for (int i = 0; i < mTabViews.size(); i++) {
            TextView tab = mTabViews.get(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
