/*
 * Shows one drawer tab as a scrolling list instead of the cell grid. The constructor swaps the
 * grid's children for a RecyclerView. syncPageItems gathers the tab's apps from the parent paged
 * view into a new adapter, and the measure and layout overrides stretch the list over the whole
 * page.
 */
package com.mi.launcher;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The drawer in its list style: the tab's apps one per row (icon and name) in a scrolling list,
 * all apps for the "APPS" tab or the group's apps for a group tab.
 */
public final class AppsCustomizeCellLayoutList extends AppsCustomizeCellLayout {
    private final RecyclerView mList;
    private AppsCustomizeRecyclerViewAdapter mAdapter;

    public AppsCustomizeCellLayoutList(Launcher launcher, AppsCustomizePagedView parent, String tabTag) {
        super(launcher, parent, tabTag);
        // Clears the layout's children so the RecyclerView added next is the only view this page
        // lays out.
        removeAllViews();
        mList = new RecyclerView(launcher);
        addView(mList);
    }

    @Override
    public void syncPageItems() {
        AppsCustomizePagedView pagedView = (AppsCustomizePagedView) mParent;
        ArrayList<ItemInfo> apps = new ArrayList<>();
        boolean groupFound = false;
        // A group tab copies its group's apps; the first group with a matching id wins.
        if (!TextUtils.equals(mTabtag, AppsCustomizeTabHost.APPS_TAB_TAG)) {
            for (AppsTabBean bean : pagedView.mGroups) {
                if (TextUtils.equals(mTabtag, bean.mGroupId)) {
                    apps.addAll(bean.mGroup);
                    groupFound = true;
                    break;
                }
            }
        }
        // The APPS tab, or a tag that no group carries, falls back to every app of the paged view.
        if (!groupFound) {
            apps.addAll(pagedView.mApps);
        }
        mAdapter = new AppsCustomizeRecyclerViewAdapter(apps, mLauncher, pagedView, mList);
        // One app per row.
        mAdapter.setNumPerRow(1);
        mList.setAdapter(mAdapter);
        mList.setLayoutManager(mAdapter.getLayoutManager());
    }

    @Override
    public void removeAllViewsOnPage() {
        // The list stays attached as a child; only its adapter goes, and the next syncPageItems
        // sets a fresh one.
        mList.setAdapter(null);
        setLayerType(LAYER_TYPE_NONE, null);
    }

    @Override
    public int getPageChildCount() {
        // Zero until syncPageItems has built an adapter.
        return mAdapter == null ? 0 : mAdapter.getItemCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The list is measured to exactly the page's own size, so it fills the page and scrolls
        // inside it.
        mList.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mList.layout(0, 0, r - l, b - t);
    }
}
