/*
 * Serves a fixed list of prebuilt views to a ViewPager. Each page object is the view itself, so
 * isViewFromObject compares by identity.
 */
package com.welrovan.lib.theme.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/** Pages a fixed list of views. */
final class ViewListPagerAdapter extends PagerAdapter {
    private final List<View> pages;

    ViewListPagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = pages.get(position);
        // The list keeps each view after destroyItem removes it, so the view is re-added when its
        // page returns. The parent check skips a view that is still attached, since adding it
        // again would throw.
        if (page.getParent() == null) {
            container.addView(page);
        }
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
