/*
 * Shows one all-apps tab as a single vertically scrolling RecyclerView in place of the parent cell
 * grid, with folders listed before apps. syncPageItems builds the item list for the tab tag and
 * installs a new adapter and layout manager, so it must run before jumpToPosition or
 * pointAppPosition use mAdapter. While the list scrolls, a listener lights the alphabet ruler for
 * the visible range and colours labels inside the fast-scroll window set by jumpToPosition.
 * mFastScrollFocused and mHighLightRange are shared between jumpToPosition, the scroll listener
 * and cancelFocusabelView.
 */
package com.mi.launcher;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.util.AlphabeticIndexCompat;
import com.mi.launcher.widget.RulerView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.SectionNameHelper;

final public class AppsCustomizeCellLayoutVertical extends AppsCustomizeCellLayout {
    private final RecyclerView mShortcutsAndWidgets;
    /**
     * Posted 300 ms after each jumpToPosition, and cancelled first so that repeated jumps leave
     * only one pending run.
     */
    private final Runnable mHighLightRunnable = new Folder$8(2, this);
    /**
     * Stays null when the parent has no tab host, and the scroll listener then does nothing.
     */
    private RulerView rulerView;
    private AppsCustomizeRecyclerViewAdapter mAdapter;
    private final DeviceProfile grid;
    private final Launcher mLauncher;
    /**
     * May be null, in which case section names come from SectionNameHelper instead.
     */
    private final AlphabeticIndexCompat mIndex;

    public AppsCustomizeCellLayoutVertical(Launcher launcher, AppsCustomizePagedView appsCustomizePagedView, String tag) {
        super(launcher, appsCustomizePagedView, tag);
        mLauncher = launcher;
        // Clears any children the superclass added, so the RecyclerView added below is the only
        // child.
        removeAllViews();
        grid = LauncherAppState.getInstance(getContext()).getDynamicGrid().getDeviceProfile();
        mCountX = grid.allAppsNumCols;
        mCountY = grid.allAppsNumRows;
        mShortcutsAndWidgets = new RecyclerView(launcher);
        mShortcutsAndWidgets.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs only when there are visible children and a ruler to light.
                if (recyclerView.getChildCount() > 0 && getRulerView(AppsCustomizeCellLayoutVertical.this) != null) {
                    int startPosition = 0;
                    int managerSize = 0;
                    try {
                        View childAt = recyclerView.getChildAt(0);
                        // If the first child's bottom edge sits above 20 px, it has mostly
                        // scrolled off, so the child mCountX places later (the same column one row
                        // down) is read instead.
                        if (childAt.getY() + childAt.getMeasuredHeight() < 20) {
                            childAt = recyclerView.getChildAt(mCountX);
                        }
                        if (!(childAt instanceof PagedViewIcon)) {
                            return;
                        } else {
                            RecyclerView.ViewHolder nowViewHolder = recyclerView.getChildViewHolder(childAt);
                            // Adapter position of child index 0. For example, a child at index 4
                            // with layout position 40 gives startPosition 36.
                            startPosition = nowViewHolder.getLayoutPosition() - recyclerView.indexOfChild(childAt);
                            String nowViewTitle = (String) ((ItemInfo) childAt.getTag()).title;
                            String lastViewTitle = "";
                            View lastChildAt = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                            if (lastChildAt instanceof PagedViewIcon) {
                                lastViewTitle = (String) ((ItemInfo) lastChildAt.getTag()).title;
                                RecyclerView.ViewHolder lastViewHolder = recyclerView.getChildViewHolder(lastChildAt);
                                int lastPosition = lastViewHolder.getLayoutPosition();
                                // Number of adapter positions spanned by the visible children. For
                                // example, a last position of 59 with startPosition 36 gives 24.
                                managerSize = lastPosition - startPosition + 1;
                            }

                            String nowAToZHeader;
                            String lastAToZHeader;

                            if (getIndexCompat(AppsCustomizeCellLayoutVertical.this) != null) {
                                nowAToZHeader = getIndexCompat(AppsCustomizeCellLayoutVertical.this).computeSectionName(nowViewTitle);
                                lastAToZHeader = getIndexCompat(AppsCustomizeCellLayoutVertical.this).computeSectionName(lastViewTitle);
                            } else {
                                nowAToZHeader = SectionNameHelper.getInstance().computeSectionName(nowViewTitle);
                                lastAToZHeader = SectionNameHelper.getInstance().computeSectionName(lastViewTitle);

                                // With the fallback helper, an empty first-section name becomes
                                // "a". A first section whose initial is not before the last
                                // section's initial is also reset to "a".
                                if (TextUtils.isEmpty(nowAToZHeader)) {
                                    nowAToZHeader = "a";
                                } else {
                                    if (!TextUtils.isEmpty(lastAToZHeader)) {
                                        if (nowAToZHeader.charAt(0) >= lastAToZHeader.charAt(0)) {
                                            nowAToZHeader = "a";
                                        }
                                    }
                                }
                            }

                            if (getRulerView(AppsCustomizeCellLayoutVertical.this) != null) {
                                getRulerView(AppsCustomizeCellLayoutVertical.this).lightRuler(nowAToZHeader, lastAToZHeader, false);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    for (int i = 0; i < getRecyclerView(AppsCustomizeCellLayoutVertical.this).getChildCount(); i++) {
                        View childAt = getRecyclerView(AppsCustomizeCellLayoutVertical.this).getChildAt(i);
                        if (childAt instanceof PagedViewIcon) {
                            PagedViewIcon icon = (PagedViewIcon) childAt;
                            icon.setTextColor(SettingData.getDrawerIconLabelColor(getContext()));
                            // Every label is reset to the drawer colour first, so labels that
                            // leave the window lose the highlight. For example, with
                            // mFastScrollFocused 40, range 3 and startPosition 36, child indices
                            // 4, 5 and 6 are highlighted.
                            if (i >= mFastScrollFocused - startPosition && i < mFastScrollFocused + mHighLightRange - startPosition) {
                                icon.setTextColor(AppsCustomizeCellLayout.getHighLightTextColor(getContext()));
                            }
                        }
                    }

                    // The focused position must be above zero and among the visible positions. The
                    // -1 set by cancelFocusabelView therefore never gives focus here.
                    if (mFastScrollFocused > 0 && mFastScrollFocused >= startPosition && mFastScrollFocused < startPosition + managerSize) {
                        View fastScrollView = recyclerView.getChildAt(mFastScrollFocused - startPosition);
                        if (fastScrollView instanceof PagedViewIcon) {
                            // Moves the focus flag so at most one icon carries it, clearing it on
                            // the previous icon.
                            if (mFastScrollFocusableView == null) {
                                mFastScrollFocusableView = (PagedViewIcon) fastScrollView;
                                mFastScrollFocusableView.setFastScrollFocused(true);
                            } else if (mFastScrollFocusableView != fastScrollView) {
                                mFastScrollFocusableView.setFastScrollFocused(false);
                                mFastScrollFocusableView = (PagedViewIcon) fastScrollView;
                                mFastScrollFocusableView.setFastScrollFocused(true);
                            }
                        }
                    }
                }
            }
        });
        addView(mShortcutsAndWidgets);
        AppsCustomizeTabHost tabHost = ((AppsCustomizePagedView) mParent).getTabHost();
        if (tabHost != null) {
            rulerView = tabHost.mRulerView;
        }
        mIndex = launcher.getAlphabeticIndexCompat();
    }

    /**
     * Static accessors used by the anonymous scroll listener to reach this layout's fields.
     */
    public static AlphabeticIndexCompat getIndexCompat(AppsCustomizeCellLayoutVertical layout) {
        return layout.mIndex;
    }

    public static RecyclerView getRecyclerView(AppsCustomizeCellLayoutVertical layout) {
        return layout.mShortcutsAndWidgets;
    }

    public static RulerView getRulerView(AppsCustomizeCellLayoutVertical layout) {
        return layout.rulerView;
    }

    public RecyclerView getAppsCustomizeVerticalContainer() {
        return mShortcutsAndWidgets;
    }

    @Override
    public final void jumpToPosition(int headerPosition, int hightRange) {
        mAdapter.getLayoutManager().scrollToPositionWithOffset(headerPosition, 0);
        mFastScrollFocused = headerPosition;
        mHighLightRange = hightRange;
        if (mHighLightRunnable != null) {
            mShortcutsAndWidgets.removeCallbacks(mHighLightRunnable);
            mShortcutsAndWidgets.postDelayed(mHighLightRunnable, 300);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Calls the superclass setGridSize directly with the profile's row count, bypassing this
        // class's override that forces six rows.
        if (grid != null && mAdapter != null) {
            super.setGridSize(mCountX, grid.allAppsNumRows);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mAdapter != null) {
            // Passes the cell height computed by the parent measure to the adapter, so its rows
            // match the cell size.
            mAdapter.setCellHeight(mCellHeight);
        }
    }

    /**
     * Collects the non-null app folders from the model and sorts them by trimmed title with a
     * default-locale Collator, so the order follows locale rules rather than raw character codes.
     */
    private ArrayList<FolderInfo> getFolderInfoList() {
        ArrayList<FolderInfo> folderList = new ArrayList<>();
        Iterable<FolderInfo> infos = mLauncher.getModel().mBgDataModel.sAppsFolders;
        for (FolderInfo info : infos) {
            if (info != null) {
                folderList.add(info);
            }
        }

        Collections.sort(folderList, new Comparator<FolderInfo>() {
            public int compare(FolderInfo a, FolderInfo b) {
                final Collator collator = Collator.getInstance();
                return collator.compare(a.title.toString().trim(), b.title.toString().trim());
            }
        });
        return folderList;
    }

    @Override
    public final void syncPageItems() {
        RecyclerView recyclerContainer = mShortcutsAndWidgets;
        if (null == recyclerContainer) {
            return;
        }
        removeAllViewsOnPage();
        final AppsCustomizePagedView customizePagedView = (AppsCustomizePagedView) mParent;
        // Used as the number of items per row, not per page.
        final int numItemsPerPage = mCountX;
        ArrayList<ItemInfo> apps = new ArrayList<>();
        ArrayList<FolderInfo> folders = new ArrayList<>();
        ArrayList<ItemInfo> lists;

        if (TextUtils.equals(mTabtag, "APPS")) {
            //All apps
            apps.addAll(customizePagedView.mApps);
            folders = getFolderInfoList();
        } else {
            boolean groupFound = false;
            for (AppsTabBean appsTabBean : customizePagedView.mGroups) {
                if (TextUtils.equals(mTabtag, appsTabBean.mGroupId)) {
                    apps.addAll(appsTabBean.mGroup);
                    folders.clear();
                    groupFound = true;
                    break;
                }
            }
            // no matching group: show all apps and folders
            if (!groupFound) {
                apps.addAll(customizePagedView.mApps);
                folders = getFolderInfoList();
            }
        }
        // Folders go first, so apps start after the folder count.
        lists = new ArrayList<>();
        lists.addAll(folders);
        lists.addAll(apps);

        mAdapter = new AppsCustomizeRecyclerViewAdapter(lists, mLauncher, customizePagedView, recyclerContainer);
        mAdapter.updateSuggestInfos(customizePagedView.mSuggestApps, false);
        mAdapter.setNumPerRow(numItemsPerPage);
        recyclerContainer.setAdapter(mAdapter);
        recyclerContainer.setLayoutManager(mAdapter.getLayoutManager());

        // Uses a hardware layer when available, or the children's drawing caches otherwise;
        // removeAllViewsOnPage undoes whichever was chosen.
        if (recyclerContainer.isHardwareAccelerated()) {
            recyclerContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            setChildrenDrawnWithCacheEnabled(true);
            setChildrenDrawingCacheEnabled(true);
        }
    }

    @Override
    public final void setPaddingRelative(int paddingStart, int paddingTop, int paddingEnd, int paddingBottom) {
        super.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
        if (mShortcutsAndWidgets != null) {
            mShortcutsAndWidgets.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
        }
    }

    @Override
    public final void removeAllViewsOnPage() {
        if (mShortcutsAndWidgets.isHardwareAccelerated()) {
            mShortcutsAndWidgets.setLayerType(LAYER_TYPE_NONE, null);
        } else {
            setChildrenDrawnWithCacheEnabled(false);
        }
        mShortcutsAndWidgets.removeAllViewsInLayout();
        setLayerType(LAYER_TYPE_NONE, null);

    }

    @Override
    public final void resetChildrenOnKeyListeners() {
        ViewGroup childrenLayout = getShortcutsAndWidgets();
        int childCount = childrenLayout.getChildCount();
        for (int j = 0; j < childCount; ++j) {
            childrenLayout.getChildAt(j).setOnKeyListener(null);
        }
    }

    @Override
    public final void cancelFocusabelView() {
        mFastScrollFocused = -1;
        if (null != mFastScrollFocusableView) {
            mFastScrollFocusableView.setFastScrollFocused(false);
            mFastScrollFocusableView = null;
        }
    }

    @Override
    public final void pointAppPosition(int position) {
        AppsCustomizeRecyclerViewAdapter adapter = mAdapter;
        adapter.getLayoutManager().scrollToPositionWithOffset(adapter.getVerticalExtraSize() + position, 0);
        ItemInfo itemInfo = mAdapter.getLocationItem(position);
        postDelayed(new Launcher$77(this, itemInfo), 500);
    }

    /**
     * Always reports false.
     */
    public boolean getIsScrollTop() {
        return false;
    }

    @Override
    public int getPageChildCount() {
        return 1;
    }

    @Override
    public void setChildrenDrawingCacheEnabled(boolean enabled) {
        final ViewGroup layout = mShortcutsAndWidgets;
        final int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            final View view = layout.getChildAt(i);
            view.setDrawingCacheEnabled(enabled);
            if (enabled) {
                view.buildDrawingCache(true);
            }
        }
    }

    @Override
    final public void setGridSize(int x, int y) {
        super.setGridSize(x, 6);
    }

    @Override
    @Deprecated
    public void setBackgroundDrawable(Drawable d) {
        super.setBackgroundDrawable(d);
        if (d instanceof NinePatchDrawable) {
            NinePatchDrawable patchDrawable = (NinePatchDrawable) d;
            Rect rect = new Rect();
            patchDrawable.getPadding(rect);
            if (mShortcutsAndWidgets != null) {
                mShortcutsAndWidgets.setPadding(5, rect.top, 15, rect.bottom);
            }
        }
    }

    /**
     * Refreshes the suggested apps in the current adapter. It does nothing before syncPageItems
     * has created one.
     */
    public final void updateSuggestAppInfos() {
        AppsCustomizePagedView customizePagedView = (AppsCustomizePagedView) mParent;
        if (mAdapter != null && customizePagedView != null) {
            mAdapter.updateSuggestInfos(customizePagedView.mSuggestApps, true);
        }
    }
}
