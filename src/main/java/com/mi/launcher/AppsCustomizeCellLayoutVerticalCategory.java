/*
 * Shows the app drawer as a single vertical list with pinned headers, grouped into categories, in
 * place of a paged grid of cells. syncPageItems picks the apps: a tab's group, or all apps plus
 * the sorted folders. It then fills a new CategoryAdapter, either by install-time buckets or by
 * alphabetic index letter depending on the sort setting, and attaches the adapter with a pinned
 * side header. The scroll listener records whether the list is at its top and lights the ruler
 * from the first to the last visible section. jumpToPosition and pointAppPosition map an item
 * position to its section row and need syncPageItems to have run first, since the adapter is
 * created there.
 */
package com.mi.launcher;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mi.launcher.cool.R;
import com.mi.launcher.list.PinnedHeaderListView;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.util.AlphabeticIndexCompat;
import com.mi.launcher.util.WordLocaleUtils;
import com.mi.launcher.widget.RulerView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class AppsCustomizeCellLayoutVerticalCategory extends AppsCustomizeCellLayout {

    /**
     * Device profile read once at construction; it supplies the row count for onMeasure and the
     * cell sizes used by the adapter and the pinned header.
     */
    private final DeviceProfile grid;
    /**
     * Null until syncPageItems runs, then replaced by a fresh adapter on every sync.
     */
    private CategoryAdapter          mCategoryAdapter;
    private final Launcher           mLauncher;
    private final PinnedHeaderListView mShortcutsAndWidgets;
    /**
     * True while the list's first row rests at the top; written only by the scroll listener
     * through setIsScrollTop.
     */
    private boolean                  isScrollTop;
    /**
     * Stays null when the parent has no tab host, so every use checks it first.
     */
    private RulerView                rulerView;

    public AppsCustomizeCellLayoutVerticalCategory(Launcher launcher,
            AppsCustomizePagedView appsCustomizePagedView, String tag) {
        super(launcher, appsCustomizePagedView, tag);
        mLauncher = launcher;

        AppsCustomizeTabHost tabHost = ((AppsCustomizePagedView) mParent).getTabHost();
        if (tabHost != null) {
            rulerView = tabHost.mRulerView;
        }

        launcher.getAlphabeticIndexCompat();
        // Clears any children already present so that the list added below is the single child
        // this page reports in getPageChildCount.
        removeAllViews();

        grid = LauncherAppState.getInstance(launcher).getDynamicGrid().getDeviceProfile();
        mShortcutsAndWidgets = new PinnedHeaderListView(launcher);
        mShortcutsAndWidgets.setDivider(null);
        mShortcutsAndWidgets.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Reports "at top" only when the first row sits within 3 px of the list's top
                // padding at position 0. Any exception, such as no first row, counts as not at
                // top. With no child the result is always false.
                boolean scrollTop = false;
                // getChildCount and getChildAt here belong to the enclosing layout, whose child 0
                // is the list added in the constructor.
                if (getChildCount() > 0) {
                    View child = getChildAt(0);
                    if (child instanceof ListView) {
                        try {
                            if (Math.abs(((ListView) child).getChildAt(0).getTop() - ((ListView) child).getListPaddingTop()) >= 3
                                    || ((ListView) child).getFirstVisiblePosition() != 0) {
                                scrollTop = false;
                            } else {
                                scrollTop = true;
                            }
                        } catch (Exception ignored) {
                            scrollTop = false;
                        }
                    } else if (child instanceof ScrollView) {
                        scrollTop = ((ScrollView) child).getScrollY() == 0;
                    }
                }

                setIsScrollTop(AppsCustomizeCellLayoutVerticalCategory.this, scrollTop);
                if (getCategoryAdapter(AppsCustomizeCellLayoutVerticalCategory.this) == null) {
                    return;
                }
                if (firstVisibleItem < getCategoryAdapter(AppsCustomizeCellLayoutVerticalCategory.this).getCount()) {
                    // Position of the last visible row; for example, with first row 4 and 6
                    // visible rows it is 9, and it must be below the adapter count.
                    int id = visibleItemCount + firstVisibleItem - 1;
                    if (id < getCategoryAdapter(AppsCustomizeCellLayoutVerticalCategory.this).getCount()) {
                        int rot = getCategoryAdapter(AppsCustomizeCellLayoutVerticalCategory.this).getSectionForPosition(firstVisibleItem);
                        int rot2 = getCategoryAdapter(AppsCustomizeCellLayoutVerticalCategory.this).getSectionForPosition(id);
                        // The ruler is lit only when both positions map to a valid section index;
                        // otherwise it keeps its previous state.
                        if (rot >= 0 && rot < getCategoryAdapter(AppsCustomizeCellLayoutVerticalCategory.this).getSections().length
                                && rot2 >= 0 && rot2 < getCategoryAdapter(AppsCustomizeCellLayoutVerticalCategory.this).getSections().length) {
                            String section1Str = getCategoryAdapter(AppsCustomizeCellLayoutVerticalCategory.this).getSectionTitle(rot);
                            String section2Str = getCategoryAdapter(AppsCustomizeCellLayoutVerticalCategory.this).getSectionTitle(rot2);
                            if (getRulerView(AppsCustomizeCellLayoutVerticalCategory.this) != null) {
                                getRulerView(AppsCustomizeCellLayoutVerticalCategory.this).lightRuler(section1Str, section2Str, false);
                            }
                        }
                    }
                }
            }
        });

        // A freshly built list starts at its top, before any scroll callback has run.
        isScrollTop = true;
        // Both branches read the same dimension, so the top padding is
        // pinned_header_list_top_padding on every API level until setBackground replaces it.
        mShortcutsAndWidgets
                .setPadding(
                        0,
                        (int) (Utilities.ATLEAST_S ? getResources().getDimension(
                                R.dimen.pinned_header_list_top_padding) : getResources()
                                .getDimension(R.dimen.pinned_header_list_top_padding)), 0, 0);
        addView(mShortcutsAndWidgets);
        this.mShortcutsAndWidgets.setFastScrollEnabled(false);
        this.mShortcutsAndWidgets.setFastScrollAlwaysVisible(false);
        this.mShortcutsAndWidgets.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        this.mShortcutsAndWidgets.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_RIGHT);
    }

    /**
     * Adds the folders as one category when there are any, then splits the apps by how long ago
     * they were first installed: up to one day, up to seven days, up to thirty days, or older.
     * Empty buckets add no category at all, and null apps are skipped.
     */
    private void bindAdapterbyTime(CategoryAdapter categoryAdapter, ArrayList<AppInfo> apps,
            ArrayList<FolderInfo> folders, int sort) {
        Resources res = this.mLauncher.getResources();
        if (folders.size() > 0) {
            String installed_folder = res.getString(R.string.category_installed_folder);
            categoryAdapter.addCategory(installed_folder, new ArrayList<ItemInfo>(folders));
        }
        ArrayList<ItemInfo> today_list = new ArrayList<>();
        ArrayList<ItemInfo> week_list = new ArrayList<>();
        ArrayList<ItemInfo> month_list = new ArrayList<>();
        ArrayList<ItemInfo> longtime_list = new ArrayList<>();
        for (AppInfo appInfo : apps) {
            if (appInfo == null) continue;
            long install_time = appInfo.firstInstallTime;
            // Measured against the clock at each app; for example, an app installed three days ago
            // gives 259200000 ms, which is past one day but within seven, so it lands in the week
            // bucket.
            long gap_time = System.currentTimeMillis() - install_time;
            if (gap_time <= 86400000L) {
                today_list.add(appInfo);
            } else if (gap_time <= 604800000L) {
                week_list.add(appInfo);
            } else if (gap_time <= 2592000000L) {
                month_list.add(appInfo);
            } else {
                longtime_list.add(appInfo);
            }
        }
        // sort 2 lists the oldest installs first, any other value the newest first
        if (sort == 2) {
            if (longtime_list.size() > 0) {
                String longtime = res.getString(R.string.category_installed_long_ago);
                categoryAdapter.addCategory(longtime, longtime_list);
            }
            if (month_list.size() > 0) {
                String month = res.getString(R.string.category_installed_one_month);
                categoryAdapter.addCategory(month, month_list);
            }
            if (week_list.size() > 0) {
                String week = res.getString(R.string.category_installed_one_week);
                categoryAdapter.addCategory(week, week_list);
            }
            if (today_list.size() > 0) {
                String today = res.getString(R.string.category_installed_today);
                categoryAdapter.addCategory(today, today_list);
            }
        } else {
            if (today_list.size() > 0) {
                String today = res.getString(R.string.category_installed_today);
                categoryAdapter.addCategory(today, today_list);
            }
            if (week_list.size() > 0) {
                String week = res.getString(R.string.category_installed_one_week);
                categoryAdapter.addCategory(week, week_list);
            }
            if (month_list.size() > 0) {
                String month = res.getString(R.string.category_installed_one_month);
                categoryAdapter.addCategory(month, month_list);
            }
            if (longtime_list.size() > 0) {
                String longtime = res.getString(R.string.category_installed_long_ago);
                categoryAdapter.addCategory(longtime, longtime_list);
            }
        }
    }

    /**
     * Copies the model's non-null app folders into a new list and sorts it by trimmed title using
     * a locale-aware Collator.
     */
    private ArrayList<FolderInfo> getFolderInfoList() {
        ArrayList<FolderInfo> folderInfos = new ArrayList<>();
        for (FolderInfo folderInfo : mLauncher.getModel().mBgDataModel.sAppsFolders) {
            if (folderInfo != null) {
                folderInfos.add(folderInfo);
            }
        }
        Collections.sort(folderInfos, new Comparator<FolderInfo>() {
            public final int compare(FolderInfo folderInfo, FolderInfo folderInfo2) {
                String folder1 = folderInfo.title.toString().trim();
                String folder2 = folderInfo2.title.toString().trim();
                return Collator.getInstance().compare(folder1, folder2);
            }
        });
        return folderInfos;
    }

    /**
     * These static accessors let the anonymous scroll listener and the delayed runnable reach this
     * instance's private fields.
     */
    public static CategoryAdapter getCategoryAdapter(
            AppsCustomizeCellLayoutVerticalCategory appsCustomizeCellLayoutVerticalCategory) {
        return appsCustomizeCellLayoutVerticalCategory.mCategoryAdapter;
    }

    public static PinnedHeaderListView getShortcutsAndWidgets(
            AppsCustomizeCellLayoutVerticalCategory appsCustomizeCellLayoutVerticalCategory) {
        return appsCustomizeCellLayoutVerticalCategory.mShortcutsAndWidgets;
    }

    public static RulerView getRulerView(AppsCustomizeCellLayoutVerticalCategory appsCustomizeCellLayoutVerticalCategory) {
        return appsCustomizeCellLayoutVerticalCategory.rulerView;
    }

    public static void setIsScrollTop(AppsCustomizeCellLayoutVerticalCategory appsCustomizeCellLayoutVerticalCategory,
            boolean isScrollTop) {
        appsCustomizeCellLayoutVerticalCategory.isScrollTop = isScrollTop;
    }

    public ListView getCategoryListView() {
        return this.mShortcutsAndWidgets;
    }

    /**
     * Returns the value last reported by the scroll listener, or true if no scroll has happened
     * yet.
     */
    public boolean getIsScrollTop() {
        return this.isScrollTop;
    }

    @Override
    public int getPageChildCount() {
        // The page holds exactly one child, the category list.
        return 1;
    }

    /**
     * range is ignored; the list jumps to the row of the section that holds the item at position,
     * read through the list's current adapter.
     */
    @Override
    public final void jumpToPosition(int position, int range) {
        mShortcutsAndWidgets.setSelection(((CategoryAdapter) mShortcutsAndWidgets.getAdapter()).getSectionForChild(position));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (grid != null && this.mCategoryAdapter  != null) {
            // Calls the superclass method directly because this class's own setGridSize override
            // would use the column count for both dimensions.
            super.setGridSize(this.mCountX, grid.allAppsNumRows);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mCategoryAdapter != null) {
            // Passes the cell height just measured on to the adapter, so it stays in step with
            // each measure pass.
            mCategoryAdapter.setCellHeight(this.mCellHeight);
        }
    }

    /**
     * Smoothly scrolls to the item's section row, then after 500 ms looks among the list's visible
     * rows for the item's view and pulses its scale. It needs syncPageItems to have run, since
     * mCategoryAdapter is used directly.
     */
    @Override
    public final void pointAppPosition(int position) {
        int sectionPosition = mCategoryAdapter.getSectionForChild(position);
        this.mShortcutsAndWidgets.smoothScrollToPosition(sectionPosition);
        // Kept as the adapter's own object, because the search below matches view tags by identity
        // rather than equality.
        final Object childAt = mCategoryAdapter.getSectionChild(position);
        this.postDelayed(new Runnable() {
            @Override
            public final void run() {
                View mTargetChild = null;
                boolean isNeedSearch = true;
                int mChildCount = getShortcutsAndWidgets(AppsCustomizeCellLayoutVerticalCategory.this).getChildCount();
                for (int i = 0; i < mChildCount && isNeedSearch; i++) {
                    // Each child of the list is treated as a row ViewGroup whose children are the
                    // item views.
                    ViewGroup row = (ViewGroup) getShortcutsAndWidgets(AppsCustomizeCellLayoutVerticalCategory.this).getChildAt(i);
                    for (int j = 0; j < row.getChildCount(); j++) {
                        mTargetChild = row.getChildAt(j);
                        if (mTargetChild.getTag() == childAt) {
                            isNeedSearch = false;
                            break;
                        }
                    }
                }
                // mTargetChild still holds the last view checked when nothing matched, so
                // isNeedSearch is what tells a real match apart.
                if (isNeedSearch || mTargetChild == null) {
                    return;
                }

                ObjectAnimator mEnlargeX = ObjectAnimator.ofFloat(mTargetChild, "scaleX", 1.0f, 1.5f);
                ObjectAnimator mEnlargeY = ObjectAnimator.ofFloat(mTargetChild, "scaleY", 1.0f, 1.5f);
                mEnlargeX.setDuration(500);
                mEnlargeY.setDuration(500);
                AnimatorSet mEnlargeAnimatorSet = new AnimatorSet();
                mEnlargeAnimatorSet.playTogether(mEnlargeX, mEnlargeY);
                // The set's duration overrides the 500 ms given to each animator, so each scale
                // change runs for 1000 ms.
                mEnlargeAnimatorSet.setDuration(1000);

                ObjectAnimator mShrinkX = ObjectAnimator.ofFloat(mTargetChild, "scaleX", 1.5f, 1.0f);
                ObjectAnimator mShrinkY = ObjectAnimator.ofFloat(mTargetChild, "scaleY", 1.5f, 1.0f);
                mShrinkX.setDuration(500);
                mShrinkY.setDuration(500);
                AnimatorSet mShrinkAnimatorSet = new AnimatorSet();
                mShrinkAnimatorSet.playTogether(mShrinkX, mShrinkY);
                mShrinkAnimatorSet.setDuration(1000);
                // The shrink begins 200 ms after it is started.
                mShrinkAnimatorSet.setStartDelay(200);

                // Only the enlarge set is started here; the shrink set is handed to the listener
                // built with it.
                mEnlargeAnimatorSet.addListener(new Cling$4(1, mShrinkAnimatorSet));
                mEnlargeAnimatorSet.start();
            }
        }, 500);
    }

    @Override
    public final void removeAllViewsOnPage() {
        // Layer type none drops any hardware layer before the rows are removed.
        if (this.mShortcutsAndWidgets.isHardwareAccelerated()) {
            this.mShortcutsAndWidgets.setLayerType(View.LAYER_TYPE_NONE, null);
        } else {
            this.setChildrenDrawnWithCacheEnabled(false);
        }
        // Removes the list's current row views without asking for a new layout; the old adapter
        // stays attached until syncPageItems sets a new one.
        this.mShortcutsAndWidgets.removeAllViewsInLayout();
        // The layer is also cleared on this layout itself, not only on the list.
        this.setLayerType(View.LAYER_TYPE_NONE, null);
    }

    @Override
    public final void resetChildrenOnKeyListeners() {
    }

    @Override
    public final void setGridSize(int x, int y) {
        // The y value is ignored and the grid is made square, so setGridSize(4, 5) sets a 4 by 4
        // grid.
        super.setGridSize(x, x);
    }

    @Override
    public final void syncPageItems() {
        // Without the list there is nothing to fill, so the whole rebuild is skipped.
        if (mShortcutsAndWidgets == null) return;
        removeAllViewsOnPage();
        System.gc();

        AppsCustomizePagedView pagedView = (AppsCustomizePagedView) mParent;
        ArrayList<AppInfo> apps = new ArrayList<>();
        String tabtag = mTabtag;
        ArrayList<FolderInfo> folders = new ArrayList<>();
        // The tag APPS, or a tag that matches no group, shows all apps together with the folders;
        // a matching group tab shows only that group's apps and no folders.
        if (!TextUtils.equals(tabtag, "APPS")) {
            boolean found = false;
            for (AppsTabBean appsTabBean : pagedView.mGroups) {
                if (TextUtils.equals(tabtag, appsTabBean.mGroupId)) {
                    apps.addAll(appsTabBean.mGroup);
                    folders.clear();
                    found = true;
                    break;
                }
            }
            // no matching group: fall back to all apps with folders
            if (!found) {
                apps.addAll(pagedView.mApps);
                folders = getFolderInfoList();
            }
        } else {
            apps.addAll(pagedView.mApps);
            folders = getFolderInfoList();
        }

        mCategoryAdapter = new CategoryAdapter(mLauncher);
        // Sort values 1 and 2 bucket by install time (1 newest first, 2 oldest first); any other
        // value groups apps by the first letter of their index name.
        int sort = SettingData.getAppsSort(mLauncher);
        getWidthGap();
        getHeightGap();
        mCategoryAdapter.setCellDimensions(grid);
        switch (sort) {
            case 1:
                bindAdapterbyTime(mCategoryAdapter, apps, folders, sort);
                break;

            case 2:
                bindAdapterbyTime(mCategoryAdapter, apps, folders, sort);
                break;

            default:
                ArrayList<ItemInfo> folderList = new ArrayList<ItemInfo>(folders);
                // Folders go first, under the # category.
                mCategoryAdapter.addCategory("#", folderList);
                WordLocaleUtils instance = WordLocaleUtils.getIntance();
                AlphabeticIndexCompat indexCompat = mLauncher.getAlphabeticIndexCompat();
                for (AppInfo app : apps) {
                    if (app == null) continue;
                    CharSequence title = app.title;
                    // Apps without a title are filed under #.
                    if (TextUtils.isEmpty(title)) {
                        String layoutName = "#".toUpperCase();
                        mCategoryAdapter.addCategory(layoutName, app);
                    } else {
                        String indexName;
                        // The section name comes from the launcher's alphabetic index when it has
                        // one, and otherwise from the WordLocaleUtils sort key.
                        if (indexCompat != null) {
                            indexName = indexCompat.computeSectionName(title.toString());
                        } else {
                            indexName = instance.getSortKey(title.toString());
                        }

                        // An app whose index name is empty is left out of the list entirely.
                        if (TextUtils.isEmpty(indexName)) continue;
                        String name = indexName.substring(0, 1);
                        int c = name.codePointAt(0);
                        // && binds tighter than ||, so the name becomes # either when its first
                        // character is a digit 0 to 9 or when its code point is 160; for example,
                        // a title starting with 3 is filed under #.
                        boolean skip = !TextUtils.isEmpty(name) && name.charAt(0) >= '0'
                                && name.charAt(0) <= '9' || c == 160;
                        if (skip) {
                            name = "#";
                        }

                        // Upper-casing puts lower- and upper-case letters into one section.
                        String name1 = name.toUpperCase();
                        mCategoryAdapter.addCategory(name1, app);
                    }
                }
                break;
        }

        // Runs once, after every category has been added, so the sections cover all items.
        mCategoryAdapter.makeSections();

        // Inflated with the list as parent only for layout parameters; it is not attached to it.
        TextView mSectionHeader = (TextView) LayoutInflater.from(mLauncher)
                .inflate(R.layout.pinned_header_listview_side_header, mShortcutsAndWidgets, false);
        mShortcutsAndWidgets.setPinnedHeaderView(mSectionHeader);
        // The header is half a cell wide and 40 px taller than a cell.
        mSectionHeader.setWidth((int) (grid.cellWidthPx / 2.0f));
        mSectionHeader.setHeight(grid.cellHeightPx + 40);
        mShortcutsAndWidgets.setAdapter(mCategoryAdapter);
        mShortcutsAndWidgets.setEnableHeaderTransparencyChanges(true);
        // With hardware acceleration, a hardware layer is used and the drawing caches stay off.
        if (mShortcutsAndWidgets.isHardwareAccelerated()) {
            this.mShortcutsAndWidgets.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            return;
        }
        // Without hardware acceleration, the list rows get drawing caches built instead.
        setChildrenDrawnWithCacheEnabled(true);
        setChildrenDrawingCacheEnabled(true);
    }

    /**
     * A nine-patch background sets the list's top and bottom padding from its own padding, with
     * fixed 5 px left and 15 px right, which replaces the constructor's top padding. The null
     * check skips this when the list does not exist yet.
     */
    @Override
    public void setBackground(Drawable d) {
        super.setBackground(d);
        if (d instanceof NinePatchDrawable) {
            Rect padding = new Rect();
            d.getPadding(padding);
            if (mShortcutsAndWidgets != null) {
                mShortcutsAndWidgets.setPadding(5, padding.top, 15, padding.bottom);
            }
        }
    }

    @Override
    @Deprecated
    public void setBackgroundDrawable(Drawable d) {
        super.setBackgroundDrawable(d);
        if (d instanceof NinePatchDrawable) {
            Rect padding = new Rect();
            d.getPadding(padding);
            if (mShortcutsAndWidgets != null) {
                mShortcutsAndWidgets.setPadding(5, padding.top, 15, padding.bottom);
            }
        }
    }

    /**
     * Acts on the list's row views rather than on this layout's direct children; enabling also
     * builds each row's cache right away, while disabling only turns caching off.
     */
    @Override
    public void setChildrenDrawingCacheEnabled(boolean enabled) {
        final ViewGroup shortcutsAndWidgets = mShortcutsAndWidgets;
        final int count = shortcutsAndWidgets.getChildCount();
        for (int i = 0; i < count; i++) {
            final View view = shortcutsAndWidgets.getChildAt(i);
            view.setDrawingCacheEnabled(enabled);
            if (enabled) {
                view.buildDrawingCache(true);
            }
        }
    }
}
