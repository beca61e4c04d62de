/*
 * Feeds a vertical grid RecyclerView with the app drawer's items: an optional block of suggested
 * apps, a divider row, then the caller's item list. getItem maps each adapter position onto these
 * three parts, and getItemViewType turns the result into view types 2 (app icon), 4 (folder) and 8
 * (divider). onCreateViewHolder and onBindViewHolder then build and fill views for those types,
 * using listeners from the owning paged view. The adapter owns its GridLayoutManager, whose span
 * lookup reads mNumPerRow, so the column count must be changed through setNumPerRow.
 * updateSuggestInfos replaces the suggestion block and chooses between full and partial change
 * notifications.
 */
package com.mi.launcher;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;

import java.util.ArrayList;

import unnamed.AppHistoryStore;
import unnamed.ListUtil;

public final class AppsCustomizeRecyclerViewAdapter extends RecyclerView.Adapter {
    private final boolean isSmallPhoneAndTwoTextLine;
    private final Launcher mLauncher;
    private final AppsCustomizePagedView mParent;
    private final ViewGroup mShortcutsAndWidgets;
    /**
     * Held by reference, not copied, so later changes made by the caller show up here, and the
     * caller must send the matching notification.
     */
    private final ArrayList<ItemInfo> mData;
    /**
     * Suggested apps shown before the divider; only updateSuggestInfos fills it, replacing its
     * contents in place.
     */
    private final ArrayList<ItemInfo> mSuggestInfos;
    /**
     * Vertical padding budget set in the constructor; half of it becomes the top padding of every
     * icon and folder cell.
     */
    int mPaddingTopBottom;
    /**
     * Sentinel that holds no data of its own; getItemViewType recognises the divider row by
     * identity with this object.
     */
    private final ItemInfo divideInfo;
    private final GridLayoutManager mGridLayoutMgr;
    private final DeviceProfile grid;
    private int mCellHeight;
    /**
     * Column count, kept equal to the layout manager's span count by setNumPerRow and read by the
     * span lookup for full-width rows.
     */
    private int mNumPerRow;

    public AppsCustomizeRecyclerViewAdapter(
            ArrayList data,
            Launcher launcher,
            AppsCustomizePagedView appsCustomizePagedView,
            RecyclerView recyclerView) {
        this.divideInfo = new ItemInfo();
        this.mNumPerRow = 1;
        this.mData = data;
        this.mSuggestInfos = new ArrayList<>();
        this.mLauncher = launcher;
        this.mParent = appsCustomizePagedView;
        this.mShortcutsAndWidgets = recyclerView;
        String string = SettingData.THEME_FILE_PATH;
        boolean mIsTwoLineTxt = PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("pref_drawer_display_label_as_two_lines", false);
        grid = LauncherAppState.getInstance(launcher).getDynamicGrid().getDeviceProfile();
        // The cell is 10% taller than the device profile cell, so a 100 px cell gives 110.
        this.mCellHeight = (int) (grid.cellHeightPx * 1.1f);
        // True only for a landscape profile whose drawer text size equals the small size; binding
        // then drops the top padding.
        this.isSmallPhoneAndTwoTextLine = grid.isLandscape && grid.drawerTextSize == grid.drawerTextSmall;
        this.mPaddingTopBottom = 10;
        if (mIsTwoLineTxt) {
            this.mPaddingTopBottom = 30;
        }
        // Small phones add 40 and others add 60, so two-line labels on a larger phone give 30 + 60
        // = 90 and a top padding of 45.
        if (Launcher.isSmallPhone) {
            this.mPaddingTopBottom += 40;
        } else {
            this.mPaddingTopBottom += 60;
        }
        // One span, vertical orientation, not reversed; setNumPerRow sets the real span count
        // later.
        this.mGridLayoutMgr = new GridLayoutManager(launcher, 1, 1, false);
        this.mGridLayoutMgr.setSpanSizeLookup(new AppsCustomizeRecyclerViewAdapter$GridSpanSizer(this));
    }

    public static int getNumPerRow(AppsCustomizeRecyclerViewAdapter appsCustomizeRecyclerViewAdapter) {
        return appsCustomizeRecyclerViewAdapter.mNumPerRow;
    }

    /**
     * Positions run through the suggestions first, then the divider at index s, then mData shifted
     * by s + 1. With 3 suggestions, position 2 is the last suggestion, 3 is the divider and 5
     * gives mData[1]. With no suggestions, positions map straight onto mData.
     */
    public final ItemInfo getItem(int n) {
        ArrayList<ItemInfo> suggestInfos = this.mSuggestInfos;
        if (ListUtil.isNotEmpty(suggestInfos)) {
            if (n < suggestInfos.size()) {
                return suggestInfos.get(n);
            }
            if (n == suggestInfos.size()) {
                return this.divideInfo;
            }
            n -= suggestInfos.size() + 1;
        }
        return this.mData.get(n);
    }

    public final int getItemCount() {
        ArrayList<ItemInfo> suggestInfos = this.mSuggestInfos;
        // The suggestions plus one divider row are added only when suggestions exist, matching
        // getItem, so 3 suggestions and 20 items give 24.
        int n = ListUtil.isNotEmpty(suggestInfos) ? 1 + suggestInfos.size() : 0;
        return this.mData.size() + n;
    }

    public final long getItemId(int n) {
        // The divider row reports the id held by the shared sentinel ItemInfo.
        return this.getItem(n).id;
    }

    /**
     * The divider is 8, itemType 2 is 4 (folder) and every other itemType falls back to 2 (app
     * icon). onCreateViewHolder, onBindViewHolder and the span lookup all switch on these numbers.
     */
    public final int getItemViewType(int n) {
        ItemInfo itemInfo = this.getItem(n);
        if (itemInfo == this.divideInfo) {
            return 8;
        }
        if (itemInfo.itemType == 0) {
            return 2;
        }
        if (itemInfo.itemType == 2) {
            return 4;
        }
        return 2;
    }

    public final GridLayoutManager getLayoutManager() {
        return this.mGridLayoutMgr;
    }

    /**
     * Shifts only by the suggestion count. Returns null when the shifted index is before the start
     * or at or past the end of mData, or mData is empty.
     */
    public final ItemInfo getLocationItem(int n) {
        // With 3 suggestions, n = 5 gives mData[2] and n = 2 gives null.
        ArrayList<ItemInfo> suggestInfos = this.mSuggestInfos;
        if (ListUtil.isNotEmpty(suggestInfos)) {
            n -= suggestInfos.size();
        }
        ArrayList<ItemInfo> data = this.mData;
        if (n >= 0 && data.size() > 0 && data.size() > n) {
            return data.get(n);
        }
        return null;
    }

    public final int getVerticalExtraSize() {
        // Reports one extra row when ListUtil.checkList accepts the suggestion list, otherwise
        // none.
        return ListUtil.checkList(this.mSuggestInfos) ? 1 : 0;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int n) {
        AppsCustomizeRecyclerViewAdapter$BaseHolder baseHolder = (AppsCustomizeRecyclerViewAdapter$BaseHolder) holder;
        // Recycled views keep state from their last binding, which is why the branches below reset
        // the corner bitmap and the update dot explicitly.
        switch (baseHolder.getItemViewType()) {
            case 2: {
                PagedViewIcon pagedViewIcon = (PagedViewIcon) baseHolder.itemView;
                pagedViewIcon.setOnClickListener(this.mParent);
                // This check only affects suggestions, because the plain app branch below sets the
                // long-click listener again whatever the tab is.
                if (!TextUtils.equals(this.mParent.mTabtag, "NEWWIDGETS")) {
                    pagedViewIcon.setOnLongClickListener(this.mParent);
                }
                pagedViewIcon.setOnTouchListener(this.mParent);
                pagedViewIcon.setOnKeyListener(this.mParent);
                ItemInfo itemInfo = this.getItem(n);
                if (itemInfo instanceof SuggestAppInfo) {
                    SuggestAppInfo suggestAppInfo = (SuggestAppInfo) itemInfo;
                    this.mParent.applySuggestApp(pagedViewIcon, suggestAppInfo, n);
                    pagedViewIcon.setBottomLine(false, false, false);
                    pagedViewIcon.setUpdatePoint(false);
                    // Type 101 gets the download corner badge and 102 the update badge. Type 107
                    // keeps only what applySuggestApp set, and every other type applies the info
                    // and clears the badge.
                    switch (suggestAppInfo.infoType) {
                        case 101:
                        case 102: {
                            // The badge bitmaps are decoded once and cached on the parent view, so
                            // later binds reuse them.
                            if (this.mParent.mDownloadSuggestBitmap == null) {
                                this.mParent.mDownloadSuggestBitmap = BitmapFactory.decodeResource(this.mLauncher.getResources(), R.drawable.ic_app_new_installed);
                            }
                            if (this.mParent.mUpdateSuggestBitmap == null) {
                                this.mParent.mUpdateSuggestBitmap = BitmapFactory.decodeResource(this.mLauncher.getResources(), R.drawable.ic_app_newupdate);
                            }
                            Bitmap bitmap = suggestAppInfo.infoType == 101 ? this.mParent.mDownloadSuggestBitmap : this.mParent.mUpdateSuggestBitmap;
                            pagedViewIcon.setCornerBitmap(bitmap, false);
                            pagedViewIcon.applyFromApplicationInfo(suggestAppInfo, this.mParent);
                            break;
                        }
                        case 107: {
                            break;
                        }
                        default: {
                            pagedViewIcon.applyFromApplicationInfo(suggestAppInfo, this.mParent);
                            pagedViewIcon.setCornerBitmap(null);
                        }
                    }
                } else {
                    pagedViewIcon.setCornerBitmap(null);
                    // Any non-suggestion item that reaches type 2 must be an AppInfo, or this cast
                    // throws.
                    AppInfo appInfo = (AppInfo) itemInfo;
                    pagedViewIcon.applyFromApplicationInfo(appInfo, this.mParent);
                    pagedViewIcon.setOnClickListener(this.mParent);
                    pagedViewIcon.setOnLongClickListener(this.mParent);
                    Long storedTime = AppHistoryStore.getInstance(this.mLauncher).getLastUpdateTimes().get(appInfo.componentName);
                    // three days ago
                    long threeDaysAgo = System.currentTimeMillis() - 259200000L;
                    // When no time is stored for the component, the three-day cutoff is used
                    // instead, so only the other two checks decide.
                    Long lastSeenTime = storedTime == null ? Long.valueOf(threeDaysAgo) : storedTime;
                    long updateTime = appInfo.lastUpdateTime;
                    // The dot needs all three conditions: updated within three days, after the
                    // launcher's own last update and after the stored time. An app updated 1 day
                    // ago, with a stored time of 2 days ago and a launcher update 5 days ago,
                    // shows the dot; a stored time of 12 hours ago hides it.
                    if (updateTime > threeDaysAgo && updateTime > AppsCustomizePagedView.sLauncherLastUpdateTime && updateTime > lastSeenTime) {
                        pagedViewIcon.setUpdatePoint(true);
                    } else {
                        pagedViewIcon.setUpdatePoint(false);
                    }
                }
                ViewGroup.LayoutParams layoutParams = pagedViewIcon.getLayoutParams();
                // Only freshly inflated views can lack params. The 2 is the AbsListView view type,
                // and the height is set again just below in any case.
                if (layoutParams == null) {
                    layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.mCellHeight, 2);
                }
                layoutParams.height = this.mCellHeight;
                // Top padding is half the padding budget, so 90 gives 45; Math.max keeps it from
                // going negative.
                int top = (int) Math.max(0.0f, (float) this.mPaddingTopBottom / 2.0f);
                if (this.isSmallPhoneAndTwoTextLine) {
                    top = 0;
                }
                // Each side gets half the edge margin, and the bottom padding is always 0.
                int side = (int) ((float) this.grid.edgeMarginPx / 2.0f);
                pagedViewIcon.setPadding(side, top, side, 0);
                pagedViewIcon.setLayoutParams(layoutParams);
                break;
            }
            case 4: {
                // Items with itemType 2 must be FolderInfo instances for this cast to succeed.
                FolderInfo folderInfo = (FolderInfo) this.getItem(n);
                FolderIcon folderIcon = (FolderIcon) baseHolder.itemView;
                folderIcon.bindDrawerFolder(folderInfo, this.mLauncher);
                folderIcon.setOnTouchListener(this.mParent);
                folderIcon.setOnKeyListener(this.mParent);
                ViewGroup.LayoutParams layoutParams = folderIcon.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.mCellHeight, 2);
                }
                layoutParams.height = this.mCellHeight;
                // Folders use the same padding rules as app icons so the two line up in the grid.
                int padding = (int) Math.max(0.0f, (float) this.mPaddingTopBottom / 2.0f);
                int top = this.isSmallPhoneAndTwoTextLine ? 0 : padding;
                int side = (int) ((float) this.grid.edgeMarginPx / 2.0f);
                folderIcon.setPadding(side, top, side, 0);
                folderIcon.setLayoutParams(layoutParams);
                folderIcon.setOnLongClickListener(this.mParent);
                break;
            }
        }
    }

    /**
     * Type 2 inflates against the RecyclerView without attaching, so its layout params suit that
     * parent. Any type other than 2, 4 or 8 returns null.
     */
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int n) {
        AppsCustomizeRecyclerViewAdapter$BaseHolder baseHolder = null;
        Launcher launcher = this.mLauncher;
        switch (n) {
            case 2: {
                PagedViewIcon pagedViewIcon = (PagedViewIcon) launcher.getLayoutInflater().inflate(R.layout.apps_customize_application, this.mShortcutsAndWidgets, false);
                baseHolder = new AppsCustomizeRecyclerViewAdapter$BaseHolder(pagedViewIcon);
                break;
            }
            case 4: {
                FolderIcon folderIcon = FolderIcon.fromXmlDrawer(launcher, parent);
                folderIcon.setFolderIconNameColor(SettingData.getDrawerIconLabelColor(launcher));
                folderIcon.setTextVisible(true);
                baseHolder = new AppsCustomizeRecyclerViewAdapter$BaseHolder(folderIcon);
                break;
            }
            // Divider views get no further setup in onBindViewHolder.
            case 8: {
                View view = LayoutInflater.from(launcher).inflate(R.layout.all_apps_recent_apps_divider, parent, false);
                baseHolder = new AppsCustomizeRecyclerViewAdapter$BaseHolder(view);
            }
        }
        return baseHolder;
    }

    /**
     * Only a real change triggers a full rebind, since onBindViewHolder applies every cell's
     * height.
     */
    public final void setCellHeight(int n) {
        if (this.mCellHeight != n) {
            this.mCellHeight = n;
            this.notifyDataSetChanged();
        }
    }

    /**
     * No data changes here, so there is no notification. Because the span lookup reads mNumPerRow,
     * the divider keeps spanning the new full width.
     */
    public final void setNumPerRow(int n) {
        this.mNumPerRow = n;
        this.mGridLayoutMgr.setSpanCount(n);
    }

    /**
     * A null list is ignored. With notify false the suggestions are replaced silently, and the
     * caller must refresh the view itself.
     */
    public final void updateSuggestInfos(ArrayList<AppInfo> list, boolean notify) {
        if (list != null) {
            ArrayList<ItemInfo> suggestInfos = this.mSuggestInfos;
            // Integer division gives whole rows. With 5 columns, going from 3 to 4 suggestions
            // stays at 0 rows, so only the count change and a partial refresh are reported.
            boolean rowCountChanged = suggestInfos.size() / this.grid.allAppsNumCols != list.size() / this.grid.allAppsNumCols;
            int oldSize = suggestInfos.size();
            suggestInfos.clear();
            // Copies the entries into the adapter's own list, so the caller's list object is not
            // kept.
            suggestInfos.addAll(list);
            if (notify) {
                if (rowCountChanged) {
                    this.notifyDataSetChanged();
                } else {
                    // Suggestions and divider come or go at the end of the suggestions: 0 to 3
                    // inserts 4 items at 0, 3 to 4 inserts 1 at 3.
                    int added = (list.isEmpty() ? 0 : list.size() + 1) - (oldSize == 0 ? 0 : oldSize + 1);
                    // Going from 4 suggestions to 0 with 5 columns gives -5, which removes the
                    // four suggestions and the divider starting at 0.
                    if (added > 0) {
                        this.notifyItemRangeInserted(Math.min(oldSize, list.size()), added);
                    } else if (added < 0) {
                        this.notifyItemRangeRemoved(Math.min(oldSize, list.size()), -added);
                    }
                    // Rebinds the first two rows' worth of positions, covering suggestions whose
                    // content changed without a change in count.
                    this.notifyItemRangeChanged(0, this.grid.allAppsNumCols * 2);
                }
            }
        }
    }
}
