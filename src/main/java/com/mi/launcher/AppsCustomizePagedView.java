/*
 * Drives the paged app drawer: it keeps the sorted app list, the drawer folders held in the
 * model's sAppsFolders, a block of suggested apps and optional app groups, and lays them out as
 * pages of cells. Changes arrive through setApps, addApps, removeApps, updateApps and the refresh
 * methods. These edit mApps and the group lists, rebuild the per-tab letter index used by the A–Z
 * ruler, and then recount pages through updatePageCountsAndInvalidateData. syncPages creates one
 * layout per page, choosing the layout class from the drawer orientation setting, and
 * syncPageItems fills a paged layout with suggestions, then folders, then apps on the first page.
 * Pages are kept in reverse child order, so page lookups go through indexToPage. setup must run
 * before measuring or binding, since most paths read mLauncher and the ruler toast it creates.
 */
package com.mi.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.LongSparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;

import com.mi.launcher.cool.R;
import com.mi.launcher.data.DrawerGroupsManager;
import com.mi.launcher.data.DrawerResortManager;
import com.mi.launcher.data.DrawerResortManager$SortApps;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.util.AlphabeticIndexCompat;
import com.mi.launcher.util.AppUtil;
import com.mi.launcher.util.LongArrayMap;
import com.mi.launcher.util.WordLocaleUtils;
import com.mi.launcher.widget.RulerView;
import com.mi.launcher.widget.RulerView$OnRulerChangeListener;
import com.mi.launcher.widget.RulerViewTextToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import unnamed.AppHistoryStore;
import unnamed.AppState;
import unnamed.AppUsageInfo;
import unnamed.DynamicHolder;
import unnamed.ErrorLogger;
import unnamed.LaunchRecorder;
import unnamed.ListUtil;
import unnamed.ResortComparator;
import unnamed.TransitionEffect;
import unnamed.TransitionEffectFactory;

/**
 * Acts as a drag source for icons and drawer folders, as the ruler listener that turns a letter
 * into a page and cell, and as the launcher's target for suggestion updates when the drawer uses a
 * grid orientation.
 */
public class AppsCustomizePagedView extends PagedViewWithDraggableItems
        implements View.OnClickListener, View.OnKeyListener, DragSource,
        RulerView$OnRulerChangeListener, PagedViewIcon$PressedCallback,
        PagedViewWidget.ShortPressListener, LauncherTransitionable, SuggestAppsUpdate {
    /**
     * Fixed at zero by the static initializer at the end of the class.
     */
    public static final int INITIAL_STATE;
    /**
     * Last update time of the launcher's own package, refreshed in updateSuggestAppInfos;
     * syncPageItems shows the update dot only on apps updated after it.
     */
    static long sLauncherLastUpdateTime;
    /**
     * Corner badge for advertised suggestion cells, decoded from resources on first use in
     * applySuggestApp and kept for every later cell.
     */
    Bitmap mAdSuggestBitmap;
    /**
     * Download badge, decoded together with the update badge the first time a type 101 or 102
     * suggestion is drawn, then reused.
     */
    Bitmap mDownloadSuggestBitmap;
    /**
     * Effect used by screenScrolled when the drawer setting names something other than the
     * standard animation; rebuilt by initEffect.
     */
    private TransitionEffect mEffect;
    /**
     * Raw drawer transition preference value; the literal "Standard" selects the built-in scroll
     * animation in screenScrolled.
     */
    private String mEffectDrawerStr;
    protected final IconCache mIconCache;
    /**
     * True between setBulkBind(true) and setBulkBind(false); while set, page recounts are only
     * flagged in mNeedToUpdatePageCountsAndInvalidateData and run once when the bind ends.
     */
    private boolean mInBulkBind;
    private Launcher mLauncher;
    private boolean mNeedToUpdatePageCountsAndInvalidateData;
    /**
     * Number of pages for the main APPS tab, counting suggestions and folders as well as apps;
     * group pages are numbered after it.
     */
    int mNumAppsPages;
    /**
     * The one icon holding a pressed drawable state, replaced in iconPressed and cleared in
     * resetDrawableState.
     */
    private PagedViewIcon mPressedIcon;
    /**
     * Letter index per tab: the outer key is "APPS" or a group id, the inner map goes from a
     * section name to the item index where that section starts. Filled by
     * buildQuickAlphaSearchCacheForApps once its build task completes, and read by onRulerChange.
     */
    private HashMap<String, HashMap<String, Integer>> mQuickAlphaSearchCacheAppsList;
    /**
     * Last non-empty list of recommended entries; an empty fetch keeps the previous list, which is
     * still appended to the suggestion block.
     */
    ArrayList<AppInfo> mRecommendApps;
    private RulerViewTextToast mToast;
    Bitmap mUpdateSuggestBitmap;
    /**
     * Only Applications is handled; other values reach ErrorLogger in syncPages,
     * getCurrentPageDescription and getMiddleComponentIndexOnCurrentPage.
     */
    private AppsCustomizePagedView$ContentType mContentType = AppsCustomizePagedView$ContentType.Applications;
    ArrayList<AppInfo> mApps;
    /**
     * Size inside the padding, captured on the first data-ready pass of onMeasure; used as the
     * AT_MOST bound when measuring new pages and to measure the ruler x position back from the
     * content width.
     */
    private int mContentWidth;
    private int mContentHeight;
    private final LayoutInflater mLayoutInflater;
    /**
     * Saved index of an item to bring back into view, or -1 when none; onMeasure turns it into a
     * start page and onPageEndMoving clears it.
     */
    private int mSaveInstanceStateItemIndex = -1;
    /**
     * Suggestion cells shown before folders and apps on the first APPS page; padded with empty
     * SuggestAppInfo entries to whole rows, and non-null after updatePageCounts.
     */
    ArrayList<AppInfo> mSuggestApps;
    /**
     * Enabled app groups, each with its own sorted list and the first page number set by
     * updatePageCounts.
     */
    ArrayList<AppsTabBean> mGroups;
    String mTabtag;
    /**
     * Interpolators for the standard scroll animation: depth scaling of pages, fading on the
     * leaving side, and fading on the other side.
     */
    final Workspace$ZInterpolator mZInterpolator = new Workspace$ZInterpolator(0.5f);
    private final AccelerateInterpolator mAlphaInterpolator = new AccelerateInterpolator(0.9f);
    private final DecelerateInterpolator mLeftScreenAlphaInterpolator = new DecelerateInterpolator(4);
    /**
     * Set once setApps has run; updateSuggestAppInfos adds recommended entries only after that.
     */
    protected boolean finishAllAppsBind = false;

    /**
     * Drawer folder being dragged, if any; beginDragging clears it before adding, so it holds at
     * most one entry, and endDragging reads it after a successful drop.
     */
    final ArrayList<FolderInfo> mDragFolderList = new ArrayList<FolderInfo>();
    /**
     * Pool of icon views taken off the pages in syncPages and reused, last first, by syncPageItems
     * before inflating new ones.
     */
    private final ArrayList<PagedViewIcon> mCacheBubbleTextView = new ArrayList<PagedViewIcon>();
    /**
     * True in landscape when labels use the small two-line text size; passed to each new
     * horizontal grid layout.
     */
    private boolean isSmallPhoneAndTwoTextLine = false;
    /**
     * Whether page backgrounds are drawn: applied as alpha 255 or 0 to new circle panels in
     * setupPage and to existing pages in setPageBackgroundsVisible.
     */
    boolean mPageBackgroundsVisible = true;
    /**
     * Drawer orientation setting value, compared with entries of the orientation values array to
     * choose layouts and index offsets.
     */
    private String mDrawerOrientation;

    /**
     * Turns off vertical centering of pages, reads the drag slope threshold as an integer percent
     * (a resource value of 45 becomes 0.45) and loads the drawer transition effect.
     */
    @Override
    public final void init$1() {
        super.init$1();
        mCenterPagesVertically = false;

        Resources r = getContext().getResources();
        setDragSlopeThreshold(r.getInteger(R.integer.config_appsCustomizeDragSlopeThreshold)/100f);
        initEffect(false);
    }

    /**
     * Reads the drawer transition preference, defaulting to "Standard", and asks the factory
     * instance selected by newEffect to build the matching effect.
     */
    public final void initEffect(boolean newEffect) {
        Context context = getContext();
        String sharedPrefsName = SettingData.THEME_FILE_PATH;
        mEffectDrawerStr = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_drawer_transition_effect", "Standard");
        mEffect = TransitionEffectFactory.getInstance(newEffect)
                .create(SettingData.getTransitionEffect(mEffectDrawerStr));
    }

    /**
     * mLauncher stays null here and is only assigned by setup, so the drawer must be set up before
     * it is measured or given apps.
     */
    public AppsCustomizePagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDrawerOrientation = SettingData.getDrawerOrientation(context);
        mLayoutInflater = LayoutInflater.from(context);
        PackageManager packageManager = context.getPackageManager();
        mApps = new ArrayList<AppInfo>();
        mGroups = new ArrayList<AppsTabBean>();
        mIconCache = LauncherAppState.getInstance(context).getIconCache();

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.AppsCustomizePagedView, 0, 0);
        a.recycle();

        // An automatic accessibility setting is promoted to yes so accessibility services treat
        // the drawer as important.
        if (getImportantForAccessibility() == IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    /**
     * Picks the page layout class by where the orientation setting sits in the orientation values
     * array: entry 0 gives the horizontal grid, 1 the vertical grid, 2 the vertical category view
     * and 3 the list. An unmatched value falls back to the horizontal grid, and only that class
     * receives the small-phone two-line flag.
     */
    public final AppsCustomizeCellLayout getAppsCustomizeCellLayout(String tabTag) {
        String orientation = SettingData.getDrawerOrientation(mLauncher);
        if (TextUtils.equals(orientation, mLauncher.getResources().getStringArray(R.array.pref_drawer_slide_orientation_values)[0])) {
            AppsCustomizeCellLayout layout = new AppsCustomizeCellLayout(mLauncher, this, tabTag);
            layout.setIsSmallPhoneAndTwoTextLine(isSmallPhoneAndTwoTextLine);
            return layout;
        } else if (TextUtils.equals(orientation, mLauncher.getResources().getStringArray(R.array.pref_drawer_slide_orientation_values)[1])) {
            return new AppsCustomizeCellLayoutVertical(mLauncher, this, tabTag);
        } else if (TextUtils.equals(orientation, mLauncher.getResources().getStringArray(R.array.pref_drawer_slide_orientation_values)[2])) {
            return new AppsCustomizeCellLayoutVerticalCategory(mLauncher, this, tabTag);
        } else if (TextUtils.equals(orientation, mLauncher.getResources().getStringArray(R.array.pref_drawer_slide_orientation_values)[3])) {
            return new AppsCustomizeCellLayoutList(mLauncher, this, tabTag);
        }
        AppsCustomizeCellLayout layout = new AppsCustomizeCellLayout(mLauncher, this, tabTag);
        layout.setIsSmallPhoneAndTwoTextLine(isSmallPhoneAndTwoTextLine);
        return layout;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // With all padding removed, the content size computed in onMeasure equals the measured
        // size.
        setPadding(0, 0, 0, 0);
    }

    /**
     * Keeps hardware layers on the visible pages plus one neighbour. With five pages and only page
     * 2 visible, the range widens to 2..3 and page 3 is drawn regardless; if only the last page 4
     * is visible it widens to 3..4; a lone page gets no forced page (-1). When the range already
     * spans pages, leftScreen + 1 is forced. Layers are dropped in a first pass and created in a
     * second, so out-of-range pages lose theirs before new ones appear.
     */
    private void enableHwLayersOnVisiblePages() {
        final int childCount = getChildCount();

        getVisiblePages(mTempVisiblePagesRange);
        int leftScreen = mTempVisiblePagesRange[0];
        int rightScreen = mTempVisiblePagesRange[1];
        int forceDrawScreen;
        if (leftScreen == rightScreen) {
            // make sure we're caching at least two pages always
            if (rightScreen < childCount - 1) {
                rightScreen++;
                forceDrawScreen = rightScreen;
            } else if (leftScreen > 0) {
                leftScreen--;
                forceDrawScreen = leftScreen;
            } else {
                forceDrawScreen = -1;
            }
        } else {
            forceDrawScreen = leftScreen + 1;
        }

        for (int i = 0; i < childCount; i++) {
            final View layout = getPageAt(i);
            if (!((leftScreen <= i && i <= rightScreen) &&
                    ((i == forceDrawScreen) || shouldDrawChild(layout)))) {
                layout.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        }

        for (int i = 0; i < childCount; i++) {
            final View layout = getPageAt(i);
            if ((leftScreen <= i && i <= rightScreen) &&
                    ((i == forceDrawScreen) || shouldDrawChild(layout))) {
                if (layout.getLayerType() != LAYER_TYPE_HARDWARE) {
                    layout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
            }
        }
    }

    /**
     * Hides the ruler letter toast as soon as pages start moving. Without hardware acceleration,
     * layers are set on the visible pages; with it, child drawing caches are enabled on the pages
     * the scroll can reach: current through next while snapping, or one page either side while
     * dragging, clamped by enableChildrenCache.
     */
    @Override
    public final void onPageBeginMoving() {
        if (mToast != null) {
            mToast.cancel();
        }
        if (!isHardwareAccelerated()) {
            enableHwLayersOnVisiblePages();
        } else {
            if (mNextPage != -1) {
                // we're snapping to a particular screen
                enableChildrenCache(mCurrentPage, mNextPage);
            } else {
                // this is when user is actively dragging a particular screen, they might
                // swipe it either left or right (but we won't advance by more than one screen)
                enableChildrenCache(mCurrentPage - 1, mCurrentPage + 1);
            }
        }
    }

    /**
     * Completes the first layout once data exists: mApps is non-empty, or all apps are loaded and
     * drawer folders exist. Until then it only measures through the superclass, and mIsDataReady
     * keeps this block from running a second time.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        if (!mIsDataReady) {
            LongSparseArray sAppsFolders = mLauncher.getModel().mBgDataModel.sAppsFolders;
            if (((!mApps.isEmpty()) || (mLauncher.getModel().mAllAppsLoaded
                    && sAppsFolders.size() > 0 && mApps.isEmpty()))) {
                mIsDataReady = true;
                setMeasuredDimension(widthSpecSize, heightSpecSize);
                mIsScrollVertical = SettingData.getIsVerticalOrientation(mLauncher);
                mDrawerOrientation = SettingData.getDrawerOrientation(mLauncher);
                DynamicGrid dynamicGrid = LauncherAppState.getInstance(mLauncher).getDynamicGrid();
                DeviceProfile profile = dynamicGrid.getDeviceProfile();
                mCellCountX = profile.allAppsNumCols;
                mCellCountY = profile.allAppsNumRows;
                // Vertical scrolling makes one page hold everything: with 5 columns the row count
                // becomes Integer.MAX_VALUE / 5 = 429496729, and its product with the column count
                // stays within int range.
                if (mIsScrollVertical) {
                    mCellCountY = Integer.MAX_VALUE / mCellCountX;
                }
                updatePageCounts();
                mContentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
                mContentHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

                boolean hostIsTransitioning = getTabHost().isTransitioning();
                int index = mSaveInstanceStateItemIndex;
                // A saved item index maps to the page that held it: index 37 with 5 by 4 cells
                // gives page 37 / 20 = 1. A negative or out-of-range index starts at page 0, and
                // in vertical mode the huge cell count always gives 0.
                int page = (index < 0 || index >= mApps.size()) ? 0 : index / (mCellCountX * mCellCountY);
                invalidatePageData(Math.max(0, page), hostIsTransitioning);

                if (!hostIsTransitioning) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Puts the drawer back into its default view: forgets the saved item, returns to the
     * Applications tab when groups are enabled and a tab is selected, and, if the reset-position
     * preference is on and the drawer is not on page 0, jumps to page 0, notifies page listeners
     * and rebuilds page data. Only the saved index is cleared when no tab host is found.
     */
    public final void reset() {
        mSaveInstanceStateItemIndex = -1;
        AppsCustomizeTabHost host = getTabHost();
        if (host != null) {
            String tag = host.getCurrentTabTag();
            if (tag != null) {
                if (Launcher.isHaveDrawerGroups) {
                    host.setCurrentTabFromContent(AppsCustomizePagedView$ContentType.Applications);
                }
            }
            String sharedPrefsName = SettingData.THEME_FILE_PATH;
            boolean resetOnHide = PreferenceManager.getDefaultSharedPreferences(mLauncher)
                    .getBoolean("pref_drawer_reset_position", false);
            if (resetOnHide) {
                if (mCurrentPage != 0) {
                    mCurrentPage = 0;
                    notifyPageSwitchListener$1();
                    invalidatePageData(0, false);
                }
            }
        }
    }

    /**
     * Animates pages while scrolling horizontally; vertical drawers skip it. A configured
     * non-standard effect handles the frame unless Launcher.isNewEffect is set. The standard path
     * uses the sign of each page's scroll progress, mirrored for right-to-left layouts, to turn it
     * into translation, scale, alpha and, at the two ends, rotation.
     */
    @Override
    public final void screenScrolled(int screenCenter) {
        if (mIsScrollVertical)
            return;

        if (mEffect == null || "Standard".equals(mEffectDrawerStr)) {
            enableHwLayersOnVisiblePages();

            final boolean isRtl = isLayoutRtl();

            BitmapDrawable backgroundIconBelow = Launcher.sBackgroundIconBelow;

            for (int i = 0; i < getChildCount(); i++) {
                View v = getPageAt(i);
                if (v != null) {
                    float scrollProgress = getScrollProgress(v, screenCenter, i);

                    // Only progress on one side moves the page: in left-to-right layouts
                    // minProgress is used, so a page with positive progress keeps zero
                    // translation.
                    float maxProgress = Math.max(0, scrollProgress);
                    float minProgress = Math.min(0, scrollProgress);

                    float translationX;
                    float interpolatedProgress;
                    if (isRtl) {
                        translationX = v.getMeasuredWidth() * maxProgress;
                        interpolatedProgress = mZInterpolator.getInterpolation(Math.abs(maxProgress));
                    } else {
                        translationX = v.getMeasuredWidth() * minProgress;
                        interpolatedProgress = mZInterpolator.getInterpolation(Math.abs(minProgress));
                    }
                    // Scale runs from 1 down to 0.74 as the interpolated progress goes from 0 to
                    // 1; at 0.5 it is 0.5 * 0.74 + 0.5 = 0.87.
                    float scale = interpolatedProgress * 0.74f + (1f - interpolatedProgress);

                    // Pages on the side that uses translation fade with the accelerating curve on
                    // 1 - |progress|; all other pages use the decelerating curve on 1 - progress.
                    float alpha;
                    if (isRtl && scrollProgress > 0) {
                        alpha = mAlphaInterpolator.getInterpolation(1 - Math.abs(maxProgress));
                    } else if (!isRtl && scrollProgress < 0) {
                        alpha = mAlphaInterpolator.getInterpolation(1 - Math.abs(scrollProgress));
                    } else {
                        alpha = mLeftScreenAlphaInterpolator.getInterpolation(1 - scrollProgress);
                    }

                    // Camera distance scales with screen density so the edge rotation keeps
                    // similar perspective across densities.
                    v.setCameraDistance(mDensity * 6500);
                    final int width = v.getMeasuredWidth();
                    final int height = v.getMeasuredHeight();

                    // Pivot fraction for the edge rotation, 65% of the width, mirrored to about
                    // 35% in right-to-left layouts.
                    float xx = 0.65f;
                    if (isRtl) {
                        xx = 0.35000002f;
                    }

                    boolean isLeft;
                    if (isRtl) {
                        isLeft = scrollProgress > 0;
                    } else {
                        isLeft = scrollProgress < 0;
                    }
                    boolean isRight;
                    if (isRtl) {
                        isRight = scrollProgress < 0;
                    } else {
                        isRight = scrollProgress > 0;
                    }

                    // Looping drawers with at least two pages never rotate. Otherwise the first
                    // page on its progress side, or the last page on the opposite side, rotates
                    // about an off-centre pivot by progress * -22 degrees (progress -0.5 gives 11
                    // degrees) and drops translation, scaling and fading; every other page rotates
                    // back to 0.
                    if (isDrawerLooper && getChildCount() >= 2) {
                        v.setPivotY(height / 2.0f);
                        v.setPivotX(width / 2.0f);
                        v.setRotationY(0);
                    } else if (i == 0 && isLeft) {
                        v.setPivotX(xx * width);
                        v.setRotationY(scrollProgress * -22f);
                        translationX = 0;
                        alpha = 1.0f;
                        scale = 1.0f;
                    } else if (i != getChildCount() - 1 || !isRight) {
                        v.setPivotY(height / 2.0f);
                        v.setPivotX(width / 2.0f);
                        v.setRotationY(0);
                    } else {
                        v.setPivotX((1 - xx) * width);
                        v.setRotationY(scrollProgress * -22f);
                        translationX = 0;
                        alpha = 1.0f;
                        scale = 1.0f;
                    }

                    v.setTranslationX(translationX);
                    v.setScaleX(scale);
                    v.setScaleY(scale);
                    v.setAlpha(alpha);

                    // If the view has 0 alpha, we set it to be invisible so as to prevent
                    // it from accepting touches
                    if (alpha == 0) {
                        v.setVisibility(INVISIBLE);
                    } else if (v.getVisibility() != VISIBLE) {
                        v.setVisibility(VISIBLE);
                    }

                }
            }
        } else {
            enableHwLayersOnVisiblePages();
            if (!Launcher.isNewEffect) {
                mEffect.screenScrolled(this, screenCenter);
            }
        }
    }

    /**
     * Once pages settle, hardware layers on CellLayout pages are switched off, or drawing caches
     * turned off without acceleration; if pages are still moving, layers stay on the visible
     * range. Every child is drawn on the next frame, and the saved item index is dropped so the
     * next save recomputes it from the new page.
     */
    @Override
    public final void onPageEndMoving() {
        if (isHardwareAccelerated()) {
            if (mIsPageMoving) {
                enableHwLayersOnVisiblePages();
            } else {
                for (int i = 0; i < getPageCount(); i++) {
                    View layout = getChildAt(i);
                    if (layout instanceof CellLayout) {
                        ((CellLayout) layout).enableHardwareLayer(false);
                    }
                }
            }
        } else {
            final int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View layout = getChildAt(i);
                if (layout instanceof CellLayout) {
                    ((CellLayout) layout).setChildrenDrawnWithCacheEnabled(false);
                    if (!isHardwareAccelerated()) {
                        ((CellLayout) layout).setChildrenDrawingCacheEnabled(false);
                    }
                }
            }
        }

        mForceDrawAllChildrenNextFrame = true;
        mSaveInstanceStateItemIndex = -1;
    }

    /**
     * Returns the first Folder on the drag layer whose info is marked opened, or null.
     */
    public Folder getOpenFolder() {
        ViewGroup dragLayer = mLauncher.getDragLayer();
        int count = dragLayer.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = dragLayer.getChildAt(i);
            if (child instanceof Folder) {
                Folder folder = (Folder) child;
                if (folder.getInfo().opened)
                    return folder;
            }
        }
        return null;
    }

    /**
     * Every child counts as associated with any page, from 0 here to the last child in
     * getAssociatedUpperPageBound.
     */
    @Override
    public final int getAssociatedLowerPageBound(int page) {
        return 0;
    }

    /**
     * Looked up by id on each call; null when the drawer pane is not in the launcher's view tree.
     */
    public AppsCustomizeTabHost getTabHost() {
        return (AppsCustomizeTabHost) mLauncher.findViewById(R.id.apps_customize_pane);
    }

    @Override
    public final int getAssociatedUpperPageBound(int page) {
        return getChildCount() - 1;
    }

    public final void onPackagesUpdated() {
        updatePageCountsAndInvalidateData();
    }

    /**
     * Recalculates the cell counts and the number of pages needed for the apps and groups.
     */
    private void updatePageCounts() {
        DeviceProfile grid = LauncherAppState.getInstance(getContext()).getDynamicGrid().getDeviceProfile();
        int numCols = grid.allAppsNumCols;
        mCellCountX = numCols;
        mCellCountY = grid.allAppsNumRows;
        if (mIsScrollVertical) {
            mCellCountY = Integer.MAX_VALUE / numCols;
        }
        // A failure while building suggestions is swallowed, and the list is made non-null below
        // so the size reads that follow work.
        try {
            updateSuggestAppInfos(numCols, mApps, false);
        } catch (Exception e) {
        }
        if (mSuggestApps == null) {
            mSuggestApps = new ArrayList<AppInfo>();
        }
        LongSparseArray sAppsFolders = mLauncher.getModel().mBgDataModel.sAppsFolders;
        int itemCount = sAppsFolders.size() + mApps.size();
        // Example: 5 by 4 cells, 5 suggestions, 2 folders and 30 apps need ceil(37 / 20) = 2 APPS
        // pages. In vertical mode the huge row count puts everything on one page, and no items at
        // all give 0 pages.
        int numPages = (int) Math.ceil((float) (mSuggestApps.size() + itemCount) / (mCellCountX * mCellCountY));
        mNumAppsPages = numPages;
        // Each group's mFirstNum is the page index after all earlier pages, so with 2 APPS pages
        // the groups start at 2, 3 and so on; a group with no apps still takes one page, and a
        // group with a null list takes none.
        for (AppsTabBean bean : mGroups) {
            int cellCount = mCellCountX * mCellCountY;
            bean.mFirstNum = numPages;
            ArrayList<AppInfo> group = bean.mGroup;
            if (group != null) {
                bean.mNumPages = (int) Math.ceil((float) group.size() / cellCount);
                if (bean.mNumPages == 0) {
                    bean.mNumPages = 1;
                }
                numPages += bean.mNumPages;
            }
        }
    }

    /**
     * Prepares a new page: sets its grid to the column count and the profile's row count, measures
     * it against the content size, and adds the optional circle panel background and side padding.
     */
    private void setupPage(AppsCustomizeCellLayout layout) {
        DynamicGrid dynamicGrid = LauncherAppState.getInstance(mLauncher).getDynamicGrid();

        DeviceProfile grid = dynamicGrid.getDeviceProfile();

        layout.setGridSize(mCellCountX, grid.allAppsNumRows);

        // For horizontal grids the cell row count is reset to the profile value, replacing any
        // huge count set for vertical scrolling.
        if (!(layout instanceof AppsCustomizeCellLayoutVertical)
                && !(layout instanceof AppsCustomizeCellLayoutVerticalCategory)
                && !(layout instanceof AppsCustomizeCellLayoutList)) {
            if (mCellCountY != grid.allAppsNumRows) {
                mCellCountY = grid.allAppsNumRows;
            }
        }
        setVisibilityOnChildren(layout, GONE);

        int childWidth = MeasureSpec.makeMeasureSpec(mContentWidth, MeasureSpec.AT_MOST);
        int childHeight = MeasureSpec.makeMeasureSpec(mContentHeight, MeasureSpec.AT_MOST);
        layout.measure(childWidth, childHeight);

        // In circle mode each page gets the panel drawable, tinted by multiplying with the card
        // colour unless that is -1, and made transparent when page backgrounds are off.
        if (Launcher.isCircle) {
            NinePatchDrawable offOnPanel = (NinePatchDrawable) mLauncher.getResources().getDrawable(R.drawable.drawer_panel2);
            if (Launcher.mCircleCardColor != -1) {
                offOnPanel.setColorFilter(Launcher.mCircleCardColor, PorterDuff.Mode.MULTIPLY);
            }
            if (offOnPanel != null) {
                offOnPanel.setAlpha(
                        mPageBackgroundsVisible ? 255 : 0);
                layout.setBackground(offOnPanel);
            }
        }

        setVisibilityOnChildren(layout, VISIBLE);

        DisplayMetrics dm = getResources().getDisplayMetrics();

        // With alphabetical sorting (mode 0) and the A–Z bar preference on, the end padding grows
        // to 30 dp, or 34 dp in circle mode; otherwise both sides get 6 dp.
        if (SettingData.getAppsSort(mLauncher) == 0
                && mContentType == AppsCustomizePagedView$ContentType.Applications && PreferenceManager
                .getDefaultSharedPreferences(mLauncher).getBoolean("pref_drawer_enable_quick_A_Z_bar", true)) {
            layout.setPaddingRelative(DynamicGrid.pxFromDp(6.0F, dm), 0, DynamicGrid.pxFromDp(Launcher.isCircle ? 34.0F : 30.0F, dm), 0);
        } else {
            layout.setPaddingRelative(DynamicGrid.pxFromDp(6.0F, dm), 0, DynamicGrid.pxFromDp(6.0F, dm), 0);
        }
    }

    /**
     * Looks only at the first child: a vertical grid page returns its scroll container and a
     * category page returns the first child of its list view if there is one; other layouts return
     * null.
     */
    public View getVerticalGridViewContainer() {
        if (getChildCount() > 0 && getChildAt(0) instanceof AppsCustomizeCellLayoutVertical) {
            return ((AppsCustomizeCellLayoutVertical) getChildAt(0)).getAppsCustomizeVerticalContainer();
        } else if (getChildCount() > 0 && getChildAt(0) instanceof AppsCustomizeCellLayoutVerticalCategory) {
            ViewGroup container = (ViewGroup) ((AppsCustomizeCellLayoutVerticalCategory) getChildAt(0)).getCategoryListView();
            if (container.getChildCount() > 0) {
                return container.getChildAt(0);
            }
        }
        return null;
    }

    /**
     * While bulk binding only a flag is set. Before the first data-ready measure a layout pass is
     * requested so onMeasure can finish setup; after it the page data is rebuilt.
     */
    private void updatePageCountsAndInvalidateData() {
        if (mInBulkBind) {
            mNeedToUpdatePageCountsAndInvalidateData = true;
        } else {
            updatePageCounts();
            if (!mIsDataReady) {
                requestLayout();
            } else {
                invalidatePageData(-1, false);
            }
            mNeedToUpdatePageCountsAndInvalidateData = false;
        }
    }

    /**
     * Ending a bulk bind replays one deferred recount if any change arrived during it.
     */
    public void setBulkBind(boolean bulkBind) {
        if (bulkBind) {
            mInBulkBind = true;
        } else {
            mInBulkBind = false;
            if (mNeedToUpdatePageCountsAndInvalidateData) {
                updatePageCountsAndInvalidateData();
            }
        }
    }

    @Override
    public final void snapToPage(int whichPage, int duration, int velocity) {
        snapToPage(whichPage, duration, velocity, false);
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        onChildViewAdded(child);
    }

    public AppsCustomizePagedView$ContentType getContentType() {
        return mContentType;
    }

    /**
     * Switching to the same type keeps the current page; a different type restarts at page 0
     * before the pages are rebuilt.
     */
    public void setContentType(AppsCustomizePagedView$ContentType type) {
        int page = getCurrentPage();
        int newPage = 0;
        if (mContentType == type) {
            newPage = page;
        }

        mContentType = type;
        invalidatePageData(newPage, true);
    }

    @Override
    public void setDesktopLooper(boolean isDrawerLooper) {
        super.setDesktopLooper(isDrawerLooper);
    }

    @Override
    public final void determineDraggingStart(MotionEvent ev) {
    }

    @Override
    public final void overScroll(float amount) {
        acceleratedOverScroll(amount);
    }

    /**
     * Returning true allows fling-to-delete; the completion callback below then ends the drag as a
     * successful fling.
     */
    @Override
    public final boolean supportsFlingToDelete() {
        return true;
    }

    @Override
    public final void onFlingToDeleteCompleted() {
        // We just dismissed a view via a fling-to-delete, so reset the drag
        // state
        endDragging(null, true, true);
    }

    /**
     * Only failed drops need work here. When no target handled the drop and it was over the
     * workspace, the item's spans are recalculated for the current screen's layout, and the drag
     * view is not held for cleanup after an animation.
     */
    @Override
    public final void onDropCompleted(View target, DropTarget$DragObject d, boolean success, boolean dropHandled) {
        if (!success) {
            endDragging(target, false, dropHandled);

            if (!dropHandled) {
                if (target instanceof Workspace) {
                    int currentScreen = mLauncher.getCurrentWorkspaceScreen();
                    Workspace workspace = (Workspace) target;
                    CellLayout layout = (CellLayout) workspace.getChildAt(currentScreen);
                    ItemInfo itemInfo = (ItemInfo) d.dragInfo;
                    if (layout != null) {
                        layout.calculateSpans(itemInfo);
                    }
                }
                d.deferDragViewCleanupPostAnimation = false;
            }
        }
    }

    /**
     * Spring-loaded mode is left unless a successful, non-fling drop landed on the workspace or a
     * delete target. The screen orientation lock is always released. After a successful folder
     * drag, a delete returns the folder's apps to the list through removeFolder, while a workspace
     * drop removes the folder from the drawer model and broadcasts its title and distinct app
     * components to a receiver in the launcher's own package.
     */
    private void endDragging(View target, boolean flingToDelete,
            boolean success) {
        if (flingToDelete || !success
                || (target != mLauncher.mWorkspace && !(target instanceof DeleteDropTarget))) {
            // Exit spring-loaded mode if we decide to drag to another workspace
            // screen, or cancelled
            // the drag.
            mLauncher.exitSpringLoadedDragMode();
        }
        mLauncher.unlockScreenOrientation(false);
        if (success && mDragFolderList.size() > 0) {
            if (target instanceof DeleteDropTarget) {
                FolderInfo childInfo = mDragFolderList.get(0);
                removeFolder(childInfo);
                mDragFolderList.clear();
            } else if (target == mLauncher.mWorkspace) {
                FolderInfo childInfo = mDragFolderList.get(0);
                long rmTag = childInfo.id;

                mLauncher.getModel().mBgDataModel.sAppsFolders.remove(rmTag);

                ArrayList<ComponentName> drawerAppComponents = new ArrayList<ComponentName>();
                for (ShortcutInfo si : childInfo.contents) {
                    ComponentName entry = si.intent.getComponent();
                    if (!drawerAppComponents.contains(entry)) {
                        drawerAppComponents.add(entry);
                    }
                }

                final Intent i = new Intent("com.mi.launcher.ACTION_DRAWER_ADD_FOLDER_EVENT");
                i.putExtra("extra_refresh_allapps_view", true);

                i.putExtra("intent_key_title", childInfo.title);
                i.putParcelableArrayListExtra("intent_key_apps", drawerAppComponents);
                i.setPackage("com.mi.launcher.cool");
                mLauncher.sendBroadcast(i);
                mDragFolderList.clear();
            }
        }
        boolean atLeastS = Utilities.ATLEAST_S;
    }

    /**
     * Only proceeds when the superclass accepts the drag. Icons and folder icons both start the
     * shared workspace drag with this view as source; a folder is also recorded so endDragging can
     * remove it from the drawer.
     */
    @Override
    public final boolean beginDragging(View v) {
        if (!super.beginDragging(v)) {
            return false;
        }
        mDragFolderList.clear();
        if (v instanceof PagedViewIcon) {
            mLauncher.mWorkspace.onDragStartedWithItem(v);
            mLauncher.mWorkspace.beginDragShared(v, this);
            boolean atLeastS = Utilities.ATLEAST_S;
        } else if (v instanceof FolderIcon) {
            mLauncher.mWorkspace.onDragStartedWithItem(v);
            mLauncher.mWorkspace.beginDragShared(v, this);
            boolean atLeastS = Utilities.ATLEAST_S;
            FolderInfo folderInfo = ((FolderIcon) v).getFolderInfo();
            mDragFolderList.add(folderInfo);
        }
        return true;
    }

    @Override
    public final void cleanUpShortPress() {
    }

    @Override
    public final void onShortPress(View v) {
    }

    /**
     * Reversed bounds are swapped and then clamped to existing children: (3, 1) with three
     * children enables caches on children 1 and 2. The bounds are used as child indexes directly,
     * not mapped through indexToPage.
     */
    public final void enableChildrenCache(int fromPage, int toPage) {
        if (fromPage > toPage) {
            int temp = toPage;
            toPage = fromPage;
            fromPage = temp;
        }
        int childCount = getChildCount();
        int start = Math.max(fromPage, 0);
        int end = Math.min(toPage, childCount - 1);
        for (int i = start; i <= end; i++) {
            View child = getChildAt(i);
            if (child instanceof CellLayout) {
                CellLayout layout = (CellLayout) child;
                layout.setChildrenDrawnWithCacheEnabled(true);
                layout.setChildrenDrawingCacheEnabled(true);
            }
        }
    }

    /**
     * Rebuilds every page layout: existing icons are harvested into the reuse pool, all pages
     * removed, the label text size chosen, and new layouts added. Group layouts are added in
     * reverse group order before the APPS pages, so with reversed page indexing the APPS pages
     * come first and group 0 follows them.
     */
    @Override
    public final void syncPages() {
        disablePagedViewAnimations();
        for (int i = 0; i < getPageCount(); i++) {
            CellLayout layout = (CellLayout) getPageAt(i);
            mCacheBubbleTextView.addAll(layout.removeAllViewAndCachePageIconViews());
        }
        removeAllViews();

        DynamicGrid dynamicGrid = LauncherAppState.getInstance(getContext()).getDynamicGrid();

        DeviceProfile grid = dynamicGrid.getDeviceProfile();

        // Label size starts at the default; small phones in a paged drawer with the two-line label
        // preference switch to the small size.
        float lastSize = grid.drawerTextDefautl;
        float twoSize = grid.drawerTextSmall;
        grid.drawerTextSize = lastSize;

        if (Launcher.isSmallPhone) {
            String sharedPrefsName = SettingData.THEME_FILE_PATH;
            if (PreferenceManager.getDefaultSharedPreferences(mLauncher)
                    .getBoolean("pref_drawer_display_label_as_two_lines", false)
                    && !SettingData.getIsVerticalOrientation(mLauncher)) {
                grid.drawerTextSize = twoSize;
            }
        }

        // The two-line flag for new horizontal layouts also needs landscape.
        isSmallPhoneAndTwoTextLine = grid.isLandscape && grid.drawerTextSize == twoSize;

        if (mContentType == AppsCustomizePagedView$ContentType.Applications) {
            if (Launcher.isHaveDrawerGroups && (mGroups != null && mGroups.size() > 0)) {
                for (int i = mGroups.size() - 1; i >= 0; i--) {
                    AppsCustomizeCellLayout aCL = getAppsCustomizeCellLayout(mGroups.get(i).mGroupId);
                    setupPage(aCL);
                    addView(aCL, new PagedView$LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }

            int numPages = mNumAppsPages;
            // Suggestion updates are pushed to this view only for orientation entries 0 and 1, the
            // horizontal and vertical grids; other orientations unregister it.
            if (mContentType == AppsCustomizePagedView$ContentType.Applications &&
                    (TextUtils.equals(SettingData.getDrawerOrientation(mLauncher), getResources().getStringArray(R.array.pref_drawer_slide_orientation_values)[0])
                            || TextUtils.equals(SettingData.getDrawerOrientation(mLauncher), getResources().getStringArray(R.array.pref_drawer_slide_orientation_values)[1]))) {
                mLauncher.setSuggestUpdate(this);
            } else {
                mLauncher.setSuggestUpdate(null);
            }

            // Every APPS page uses the tag "APPS", which syncPageItems and onRulerChange use to
            // pick the main list and its letter index.
            for (int j = 0; j < numPages; ++j) {
                AppsCustomizeCellLayout aCL = getAppsCustomizeCellLayout("APPS");
                setupPage(aCL);
                addView(aCL, new PagedView$LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            }

            enablePagedViewAnimations();
        } else {
            ErrorLogger.report("Invalid ContentType");
        }

    }

    /**
     * Sets visibility on every direct child except the delete container.
     */
    private static void setVisibilityOnChildren(AppsCustomizeCellLayout layout, int visibility) {
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            int id = layout.getChildAt(i).getId();
            if (id != R.id.celllayout_delete_container) {
                layout.getChildAt(i).setVisibility(visibility);
            }
        }
    }

    /**
     * Fills one page. In vertical scrolling the page fills itself and this view's margins are
     * zeroed. For paged layouts the source list is the page's group, or mApps for the APPS tag or
     * an unknown group. On the first APPS page suggestions take the leading cells, then folders
     * sorted by title, then apps; later APPS pages pull their start index back by the folder and
     * suggestion counts.
     */
    @Override
    public final void syncPageItems(int page, boolean immediate) {
        if (mIsScrollVertical) {
            AppsCustomizeCellLayout layout = (AppsCustomizeCellLayout) getPageAt(page);
            layout.syncPageItems();
            MarginLayoutParams lp = (MarginLayoutParams) getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
        } else {
            AppsCustomizeCellLayout layout = (AppsCustomizeCellLayout) getPageAt(page);
            ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
            int firstNUm = 0;
            String groupId = layout.mTabtag;
            boolean isFind = false;
            if (!TextUtils.equals(groupId, "APPS")) {
                for (AppsTabBean tabBean : mGroups) {
                    if (TextUtils.equals(groupId, tabBean.mGroupId)) {
                        isFind = true;
                        apps.addAll(tabBean.mGroup);
                        firstNUm = tabBean.mFirstNum;
                        break;
                    }
                }
                if (!isFind) {
                    apps.addAll(mApps);
                }
            } else {
                apps.addAll(mApps);
            }

            boolean lastSearch = isLayoutRtl();

            LongArrayMap<FolderInfo> sAppsFolders = mLauncher.getModel().mBgDataModel.sAppsFolders;

            int deleteFolderSize = sAppsFolders.size();
            if (!TextUtils.equals(groupId, "APPS")) {
                deleteFolderSize = 0;
            }
            int cellCount = mCellCountX * mCellCountY;
            // Worked example with 20 cells, 5 suggestions and 2 folders over 30 apps: page 0 shows
            // apps 0 to 12 after 7 leading cells, and page 1 starts at 20 - 7 = 13 and ends at
            // min(33, 30) = 30. Group pages start at (page - first group page) * cells with no
            // leading cells.
            int startIndex = (page - firstNUm) * cellCount;
            int endIndex = Math.min(startIndex + cellCount - deleteFolderSize - mSuggestApps.size(), apps.size());
            if (!TextUtils.equals(groupId, "APPS")) {
                endIndex = Math.min(startIndex + cellCount, apps.size());
            } else if (page > 0) {
                startIndex = startIndex - deleteFolderSize - mSuggestApps.size();
                endIndex = Math.min(startIndex + cellCount, apps.size());
            }
            if (SettingData.getAppsSort(mLauncher) == 0 && PreferenceManager
                    .getDefaultSharedPreferences(mLauncher).getBoolean("pref_drawer_enable_quick_A_Z_bar", true)) {
                ((MarginLayoutParams) getLayoutParams()).setMargins(0,
                        0, 0, mLauncher.getResources().getDimensionPixelOffset(R.dimen.apps_customize_page_indicator_offset));
            } else {
                ((MarginLayoutParams) getLayoutParams()).setMargins(0,
                        0, 0, mLauncher.getResources().getDimensionPixelOffset(R.dimen.apps_customize_page_indicator_offset));
            }

            layout.removeAllViewsOnPage();

            LayoutInflater mLayoutInflater = this.mLayoutInflater;
            ArrayList<PagedViewIcon> mCacheTextView = this.mCacheBubbleTextView;

            // Suggestions and folders are placed only on page index 0, in row-major order from
            // cell 0; right-to-left layouts mirror the column, so column 1 of 5 becomes 3.
            if (page == 0) {
                int itemPosition = 0;
                for (int i = 0; i < mSuggestApps.size(); i++) {
                    AppInfo item = mSuggestApps.get(i);

                    PagedViewIcon icon;
                    // Pooled icons are reused from the end of the pool and detached from any old
                    // parent before being added.
                    if (ListUtil.isNotEmpty(mCacheTextView)) {
                        icon = mCacheTextView.remove(mCacheTextView.size() - 1);
                        if (icon.getParent() != null) {
                            ((ViewGroup) icon.getParent()).removeView(icon);
                        }
                    } else {
                        icon = (PagedViewIcon) mLayoutInflater.inflate(R.layout.apps_customize_application, layout, false);
                    }
                    int column = itemPosition % mCellCountX;
                    int row = itemPosition / mCellCountX;
                    int childPos = itemPosition;

                    if (lastSearch) {
                        column = mCellCountX - column - 1;
                    }

                    applySuggestApp(icon, (SuggestAppInfo) item, i);

                    layout.addViewToCellLayout(icon, -1, childPos,
                            new CellLayout.LayoutParams(column, row, 1, 1), false);
                    itemPosition++;
                }

                ArrayList<FolderInfo> folderInfos = new ArrayList<FolderInfo>();
                for (FolderInfo folderInfo : sAppsFolders) {
                    if (folderInfo != null)
                        folderInfos.add(folderInfo);
                }
                // Folders are ordered by comparing CollationKeyCompat keys built from their
                // titles.
                Collections.sort(folderInfos, new Comparator<FolderInfo>() {
                    @Override
                    public int compare(FolderInfo lhs, FolderInfo rhs) {
                        CollationKeyCompat lhsKey = new CollationKeyCompat(lhs.title);
                        CollationKeyCompat rhsKey = new CollationKeyCompat(rhs.title);
                        return lhsKey.compareTo(rhsKey);
                    }
                });
                for (FolderInfo folderInfo : folderInfos) {
                    FolderIcon folderIcon = FolderIcon.fromXml(R.layout.folder_icon, mLauncher, layout, folderInfo);
                    folderIcon.setFolderIconNameColor(SettingData.getDrawerIconLabelColor(mLauncher));
                    folderIcon.setTextVisible(true);
                    folderIcon.setOnLongClickListener(this);
                    folderIcon.setOnTouchListener(this);
                    folderIcon.setOnKeyListener(this);
                    int column = itemPosition % mCellCountX;
                    int row = itemPosition / mCellCountX;
                    int childPos = itemPosition;

                    if (lastSearch) {
                        column = mCellCountX - column - 1;
                    }

                    layout.addViewToCellLayout(folderIcon, -1, childPos,
                            new CellLayout.LayoutParams(column, row, 1, 1), false);
                    itemPosition++;
                }
            }

            ArrayList<Object> list = new ArrayList<Object>();
            ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();

            // The update dot needs three conditions: the app was updated after the launcher
            // itself, within the last three days, and after it was last seen. An app never seen
            // uses the three-day cutoff as its seen time, so only the first two conditions apply
            // to it.
            long threeDays = 259200000L;
            long todayLastTimeStamp = System.currentTimeMillis() - threeDays;
            HashMap result = AppHistoryStore.getInstance(mLauncher).getLastSeenTimeMap();

            for (int i = startIndex; i < endIndex; i++) {
                AppInfo item = null;
                // An index past the list end, or any other failure in the lookup, leaves the item
                // null and skips the cell.
                try {
                    item = apps.get(i);
                } catch (Exception e) {
                }
                if (item == null) {
                    continue;
                }
                PagedViewIcon icon;
                if (ListUtil.isNotEmpty(mCacheTextView)) {
                    icon = mCacheTextView.remove(mCacheTextView.size() - 1);
                    icon.setBottomLine(false, false, false);
                    if (icon.getParent() != null) {
                        ((ViewGroup) icon.getParent()).removeView(icon);
                    }
                } else {
                    icon = (PagedViewIcon) mLayoutInflater.inflate(R.layout.apps_customize_application, layout, false);
                }

                icon.applyFromApplicationInfo(item, this);
                icon.setOnClickListener(this);
                icon.setOnLongClickListener(this);
                icon.setOnTouchListener(this);
                icon.setOnKeyListener(this);

                Long lastSeenTime = (Long) result.get(item.componentName);
                long lastSeenTimeTemp = lastSeenTime == null ? todayLastTimeStamp : lastSeenTime;

                if (sLauncherLastUpdateTime < item.lastUpdateTime &&
                        item.lastUpdateTime > todayLastTimeStamp && (item.lastUpdateTime > lastSeenTimeTemp)) {
                    icon.setUpdatePoint(true);
                } else {
                    icon.setUpdatePoint(false);
                }

                IconCache iconCache = mIconCache;
                // Icons that the theme utility reports as the calendar component are handed to the
                // launcher through addCalendarShortcut.
                if (iconCache.getThemeUtil() != null && item.intent != null && item.intent.getComponent() != null && iconCache.getThemeUtil().isCalendarComponentName(item.intent.getComponent())) {
                    mLauncher.addCalendarShortcut(icon);
                }

                // On page 0 app cells follow the suggestions and folders: with 5 suggestions and 2
                // folders the first app goes to cell 7, row 1 column 2 on a 5-column grid. The
                // child position adds the folder count to the app index.
                int cellIndex = i - startIndex;
                if (page == 0) {
                    cellIndex = cellIndex + deleteFolderSize + mSuggestApps.size();
                }
                int column = cellIndex % mCellCountX;
                int row = cellIndex / mCellCountX;

                int childPos;
                if (lastSearch) {
                    column = mCellCountX - column - 1;
                }
                childPos = i + deleteFolderSize;

                layout.addViewToCellLayout(icon, -1, childPos, new CellLayout.LayoutParams(column, row, 1, 1), false);

                list.add(item);
                bitmaps.add(item.iconBitmap);
            }
            enableHwLayersOnVisiblePages();
        }
        // The ruler is refreshed for both kinds of page, and the page indicator is hidden when it
        // holds fewer than two children.
        mLauncher.getAppsCustomizeTabHost().refreshShowRulerView();
        if (getPageIndicator() != null) {
            if (getPageIndicator().getChildCount() < 2) {
                getPageIndicator().setVisibility(View.GONE);
            } else {
                getPageIndicator().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final View getPageAt(int index) {
        return getChildAt(indexToPage(index));
    }

    // Pages are stored in reverse order among the children
    @Override
    public final int indexToPage(int index) {
        // With four children, page 0 is child 3 and page 3 is child 0.
        return getChildCount() - index - 1;
    }

    /**
     * After the usual loading, a paged Applications drawer with a visible ruler passes a letter
     * range to lightRuler: the first letter of the first icon's title, or "1" when that icon is a
     * suggestion, through the first letter of the last icon. Label colours are then reset on the
     * pages |1 - page| and page + 1; for page 0 both are page 1.
     */
    @Override
    public final void loadAssociatedPages(int page) {
        loadAssociatedPages(page, false);
        if (mContentType == AppsCustomizePagedView$ContentType.Applications && !mIsScrollVertical) {
            AppsCustomizeTabHost host = getTabHost();
            if (host != null) {
                RulerView rulerView = host.mRulerView;
                if (rulerView != null && rulerView.getVisibility() == View.VISIBLE) {
                    AppsCustomizeCellLayout layout = (AppsCustomizeCellLayout) getPageAt(page);
                    if (layout != null) {
                        ShortcutAndWidgetContainer container = (ShortcutAndWidgetContainer) layout.getChildAt(0);
                        if (container != null) {
                            View firstChild = container.getChildAt(0);
                            View lastChild = container.getChildAt(container.getChildCount() - 1);
                            String endLetter = "";
                            String startLetter;
                            if (firstChild != null && firstChild.getTag() instanceof ItemInfo) {
                                ItemInfo tag = (ItemInfo) firstChild.getTag();
                                startLetter = tag instanceof SuggestAppInfo ? "1"
                                        : WordLocaleUtils.getIntance().getFirstLetter((String) tag.title);
                            } else {
                                startLetter = "";
                            }
                            if (lastChild != null && lastChild.getTag() instanceof ItemInfo) {
                                ItemInfo tag = (ItemInfo) lastChild.getTag();
                                endLetter = WordLocaleUtils.getIntance().getFirstLetter((String) tag.title);
                            }
                            rulerView.lightRuler(startLetter, endLetter, true);
                            restorePageViewIcon(Math.abs(1 - page), SettingData.getDrawerIconLabelColor(getContext()));
                            restorePageViewIcon(page + 1, SettingData.getDrawerIconLabelColor(getContext()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Scrolls to an app's cell and highlights it. Its index adds the folder count and, in
     * orientation entry 1 or paged mode, the suggestion count: app 14 with 2 folders and 5
     * suggestions on 5 by 4 cells is index 21, page 1, cell 1, column 1, row 0. Paged mode plays
     * the ring animation on that cell; vertical modes ask the layout to point at the cell.
     */
    public final void locationSearchItemForPackageName(AppInfo info) {
        if (mContentType == AppsCustomizePagedView$ContentType.Applications) {
            int folderCount = mLauncher.getModel().mBgDataModel.sAppsFolders.size();
            int suggestCount;
            if ((TextUtils.equals(getResources().getStringArray(R.array.pref_drawer_slide_orientation_values)[1],
                    mDrawerOrientation) || !mIsScrollVertical) && mSuggestApps != null) {
                suggestCount = mSuggestApps.size();
            } else {
                suggestCount = 0;
            }
            int index = mApps.indexOf(info) + folderCount + suggestCount;
            int cellCount = mCellCountY * mCellCountX;
            int page = index / cellCount;
            int cell = index % cellCount;
            int cellX = cell % mCellCountX;
            int cellY = cell / mCellCountX;
            if (page != mCurrentPage) {
                Launcher.isAllResetIndicator = true;
                setCurrentPage(page);
                loadAssociatedPages(page);
            }
            AppsCustomizeCellLayout layout = (AppsCustomizeCellLayout) getPageAt(page);
            if (!mIsScrollVertical) {
                ((AppsCustomizeCellLayout) getPageAt(page)).addRingViewToCellLayoutAndAnimation(cellX, cellY);
                return;
            }
            layout.pointAppPosition(cell);
        }
    }

    public int getPageContentWidth() {
        return mContentWidth;
    }

    /**
     * Launches a tapped app icon, stores the launch time in LaunchRecorder and the launch in the
     * launcher's stats, then clears the icon's update dot. Views that are not PagedViewIcon or
     * tags that are not AppInfo do nothing.
     */
    @Override
    public final void onClick(View v) {
        // When we have exited all apps or are in transition, disregard clicks
        if (!mLauncher.isAllAppsVisible() || mLauncher.mWorkspace.mIsSwitchingState) return;

        if (v instanceof PagedViewIcon) {
            final Object tag = v.getTag();
            if (tag instanceof AppInfo) {
                final AppInfo appInfo = (AppInfo) tag;

                // Lock the drawable state to pressed until we return to
                // Launcher
                if (mPressedIcon != null) {
                    mPressedIcon.lockDrawableState();
                }

                mLauncher.startActivitySafely(v, appInfo.intent, appInfo);
                LaunchRecorder.lastLaunchTime = System.currentTimeMillis();
                mLauncher.getStats().recordLaunch(appInfo.intent, null);

                ((PagedViewIcon) v).setUpdatePoint(false);
            }
        }
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        return FocusHelper.handleAppsCustomizeKeyEvent(v, keyCode, event);
    }

    /**
     * Implementation of the method from LauncherTransitionable.
     */
    @Override
    public final void onLauncherTransitionPrepare(Launcher l, boolean animated, boolean toWorkspace) {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    /**
     * Implementation of the method from LauncherTransitionable.
     */
    @Override
    public final void onLauncherTransitionStart(Launcher l, boolean animated, boolean toWorkspace) {
        // Do nothing
    }

    /**
     * Implementation of the method from LauncherTransitionable.
     */
    @Override
    public final void onLauncherTransitionStep(float t) {
        // Do nothing
    }

    /**
     * Implementation of the method from LauncherTransitionable.
     */
    @Override
    public final void onLauncherTransitionEnd(Launcher l, boolean animated, boolean toWorkspace) {
        // Children are all drawn on the next frame only when the transition ends in the drawer
        // rather than the workspace.
        mForceDrawAllChildrenNextFrame = !toWorkspace;
    }

    /**
     * Reports the target page while snapping, else the current one, as a 1-based number out of the
     * APPS page count.
     */
    @Override
    public String getCurrentPageDescription() {
        int page = (mNextPage != -1) ? mNextPage : mCurrentPage;

        if (mContentType == AppsCustomizePagedView$ContentType.Applications) {
            int count = mNumAppsPages;
            return String.format(getContext().getString(R.string.apps_customize_apps_scroll_format), page + 1, count);
        }
        ErrorLogger.report("Invalid ContentType");
        return null;
    }

    /**
     * Jumps to the section for a ruler letter and shows the letter in a toast.
     * RulerView.sSingleLetter is false while this runs and set back to true on every exit. It
     * needs a current page, the letter index for that page's tab and a non-zero cell count; "1" is
     * accepted even without an index entry.
     */
    public final void onRulerChange(String title) {
        RulerView.sSingleLetter = false;

        AppsCustomizeCellLayout layout = (AppsCustomizeCellLayout) getPageAt(mCurrentPage);
        if (layout == null) {
            RulerView.sSingleLetter = true;
            return;
        }

        RulerView rulerView = getTabHost().getRulerView();
        int[] rulerViewPosition = rulerView.getPosition();
        // Ruler position is turned into toast coordinates: x is measured back from the content
        // width, and y is shifted by the ruler's window offset relative to the drag layer. For a
        // ruler 300 px below the drag layer top and a letter at y 120, the toast y is 420.
        rulerViewPosition[0] = mContentWidth - rulerViewPosition[0];

        int[] loc = new int[2];
        int[] dra = new int[2];
        rulerView.getLocationInWindow(loc);
        mLauncher.getDragLayer().getLocationInWindow(dra);
        int y = rulerViewPosition[1];
        rulerViewPosition[1] = loc[1] - dra[1] + y;
        DynamicHolder.debug(new Object[]{loc[1], dra[1], rulerViewPosition[1]});
        boolean atLeastS = Utilities.ATLEAST_S;

        mToast.updateBgColor();
        String tag = layout.mTabtag;
        HashMap<String, HashMap<String, Integer>> tempAppsMap = mQuickAlphaSearchCacheAppsList;
        if (tempAppsMap == null) {
            RulerView.sSingleLetter = true;
            return;
        }
        HashMap<String, Integer> lastApps = tempAppsMap.get(tag);
        if (lastApps == null) {
            RulerView.sSingleLetter = true;
            return;
        }
        int firstPageIndex = 0;
        int letterStartIndex = 0;

        if (!TextUtils.equals(tag, "APPS")) {
            for (AppsTabBean bean : mGroups) {
                if (TextUtils.equals(tag, bean.mGroupId)) {
                    firstPageIndex = bean.mFirstNum;
                    break;
                }
            }
        }
        int numItemsInPage = mCellCountX * mCellCountY;
        if ((!lastApps.containsKey(title) && !TextUtils.equals("1", title)) || numItemsInPage == 0) {
            RulerView.sSingleLetter = true;
            return;
        }
        if (lastApps.containsKey(title)) {
            letterStartIndex = lastApps.get(title);
        }
        // repeatInterval is the distance from this section's start to the next start in index
        // order: with sections at 0, 7 and 15 the letter at 7 gets 8. The last section keeps 5
        // unless it starts at 0.
        List<Integer> plist = new ArrayList<>(lastApps.values());
        Collections.sort(plist);
        int repeatInterval = 5;
        if (plist.contains(letterStartIndex)) {
            if ((plist.indexOf(letterStartIndex) + 1) < plist.size()) {
                repeatInterval = plist.get(plist.indexOf(letterStartIndex) + 1) - letterStartIndex;
            } else if (letterStartIndex == 0) {
                repeatInterval = plist.get(0);
            }
        }

        // In the second orientation, and in paged mode on the apps tab, letter positions skip past
        // the suggestions; the section map already counts the folders. "1" already points at the very first cell.
        if (!TextUtils.equals("1", title) && (TextUtils.equals(getResources().getStringArray(R.array.pref_drawer_slide_orientation_values)[1], mDrawerOrientation) || (!mIsScrollVertical && TextUtils.equals(tag, "APPS")))) {
            letterStartIndex += mSuggestApps == null ? 0 : mSuggestApps.size();
        }

        // The index becomes a page and a cell: 30 with 20 cells per page is page 1 past the tab's
        // first page, cell 10.
        int targetScreen = letterStartIndex / numItemsInPage + firstPageIndex;
        int cell = letterStartIndex % numItemsInPage;
        if (targetScreen != mCurrentPage) {
            Launcher.isAllResetIndicator = true;
            setCurrentPage(targetScreen);
            loadAssociatedPages(targetScreen);
        }
        layout = (AppsCustomizeCellLayout) getPageAt(targetScreen);
        if (layout != null) {
            // Category pages select the list position the adapter gives for the letter; a negative
            // position leaves the list where it is.
            if (layout instanceof AppsCustomizeCellLayoutVerticalCategory) {
                AppsCustomizeCellLayoutVerticalCategory category = (AppsCustomizeCellLayoutVerticalCategory) layout;
                ListView gv = category.getCategoryListView();
                if (gv != null) {
                    CategoryAdapter adapter = (CategoryAdapter) category.getCategoryListView().getAdapter();
                    if (adapter != null) {
                        int position = adapter.getSectionForString(title);
                        if (position >= 0) {
                            gv.setSelection(position);
                        }
                    }
                    mToast.show(title, rulerViewPosition);
                }
            } else {
                // On a vertical grid with suggestions, a cell at or past the suggestion count is
                // moved on by one before jumping.
                if (layout instanceof AppsCustomizeCellLayoutVertical) {
                    if (ListUtil.isNotEmpty(mSuggestApps)) {
                        if (cell >= mSuggestApps.size()) {
                            cell++;
                        }
                    }
                    cell = Math.max(0, cell);
                }
                layout.jumpToPosition(cell, repeatInterval);
                int itemColor = SettingData.getDrawerIconLabelColor(getContext());
                restorePageViewIcon(Math.abs(1 - targetScreen), itemColor);
                restorePageViewIcon(targetScreen + 1, itemColor);
                mToast.show(title, rulerViewPosition);
            }
        } else {
            mToast.show(title, rulerViewPosition);
        }
        RulerView.sSingleLetter = true;
    }

    /**
     * Only one icon keeps a pressed state: the previous one is reset before the new one is stored.
     */
    @Override
    public final void iconPressed(PagedViewIcon icon) {
        if (mPressedIcon != null) {
            mPressedIcon.resetDrawableState();
        }
        mPressedIcon = icon;
    }

    public final void resetDrawableState() {
        if (mPressedIcon != null) {
            mPressedIcon.resetDrawableState();
            mPressedIcon = null;
        }
    }

    /**
     * Sets the label colour on every icon of a page. An index outside the page range gives no
     * child and is skipped; any failure, such as a page of another class, is ignored.
     */
    public final void restorePageViewIcon(int page, int textColor) {
        try {
            CellLayout layout = (AppsCustomizeCellLayout) getPageAt(page);
            if (layout != null) {
                ViewGroup container = layout.getShortcutsAndWidgets();
                for (int i = 0; i < container.getChildCount(); i++) {
                    if (container.getChildAt(i) instanceof PagedViewIcon) {
                        ((PagedViewIcon) container.getChildAt(i)).setTextColor(textColor);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Refreshes changed apps. Apps that live in a drawer folder are taken out of the caller's
     * list; each remaining app is removed and re-added on its own with the update flag, so any
     * group that held it receives it again at its sorted position.
     */
    public final void updateApps(ArrayList<AppInfo> newApps) {
        ArrayList<AppInfo> inFolderApps = getInFolderApps(newApps, AppsCustomizePagedView$Type.Update);
        newApps.removeAll(inFolderApps);
        for (AppInfo app : new ArrayList<AppInfo>(newApps)) {
            ArrayList<AppInfo> single = new ArrayList<AppInfo>();
            single.add(app);
            removeAppsWithoutInvalidate(single, true);
            addAppsWithoutInvalidate(single, true);
        }
        updatePageCountsAndInvalidateData();
    }

    /**
     * Applies a folder edit to the app list. Components in removeList leave mApps; components in
     * addList are taken from a clone of the model's full app list after
     * Launcher.hideAndPfolderAppIfNeeds and Launcher.groupsAppIfNeeds have processed it, replace
     * any existing entries and are resorted. Nothing happens when removeList is null, even if
     * addList has entries; a failed sort is ignored.
     */
    public final void refreshAfterChangeFolderItem(List removeList, ArrayList addList) {
        if (removeList != null) {
            ArrayList<AppInfo> removeApps = new ArrayList<AppInfo>();
            for (AppInfo e : mApps) {
                if (removeList.contains(e.componentName)) {
                    removeApps.add(e);
                }
            }
            mApps.removeAll(removeApps);
            removeApps.clear();

            ArrayList<AppInfo> tempNewApps = (ArrayList<AppInfo>) mLauncher.getModel().mBgAllAppsList.data.clone();
            Launcher.hideAndPfolderAppIfNeeds(mLauncher, tempNewApps);
            Launcher.groupsAppIfNeeds(mLauncher, tempNewApps, null);

            for (AppInfo e : tempNewApps) {
                if (addList.contains(e.componentName)) {
                    removeApps.add(e);
                }
            }
            mApps.removeAll(removeApps);
            mApps.addAll(removeApps);
            try {
                Collections.sort(mApps, getComparator(mLauncher));
            } catch (Exception e) {
            }
            buildQuickAlphaSearchCacheForApps();
            updatePageCountsAndInvalidateData();
        }
    }

    /**
     * New apps that belong to a drawer folder are left out; the rest are inserted into mApps in
     * sort order, then the letter index and page counts are rebuilt. The caller's list is
     * modified.
     */
    public final void addApps(ArrayList<AppInfo> newApps) {
        ArrayList<AppInfo> inFolderApps = getInFolderApps(newApps, AppsCustomizePagedView$Type.Add);
        newApps.removeAll(inFolderApps);
        addAppsWithoutInvalidate(newApps, false);
        buildQuickAlphaSearchCacheForApps();
        updatePageCountsAndInvalidateData();
    }

    /**
     * Matches by intent component and returns the first match, or -1 for a null list or no match.
     */
    private static int findAppByComponent(List<AppInfo> list, AppInfo item) {
        if (list == null) {
            return -1;
        }
        ComponentName removeComponent = item.intent.getComponent();
        int length = list.size();
        for (int i = 0; i < length; ++i) {
            AppInfo info = list.get(i);
            if (info.intent.getComponent().equals(removeComponent)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Removes the first entry with the same component from mApps and from every group; each group
     * that lost an entry takes the isUpdate value, which addAppsWithoutInvalidate uses to put the
     * app back only into those groups.
     */
    private void removeAppsWithoutInvalidate(ArrayList<AppInfo> list, boolean isUpdate) {
        // loop over all the shortcuts
        int length = list.size();
        for (int i = 0; i < length; ++i) {
            AppInfo info = list.get(i);
            int removeIndex = findAppByComponent(mApps, info);
            if (removeIndex > -1) {
                mApps.remove(removeIndex);
            }

            for (AppsTabBean tab : mGroups) {
                removeIndex = findAppByComponent(tab.mGroup, info);
                if (removeIndex > -1) {
                    tab.mGroup.remove(removeIndex);
                    tab.isUpdate = isUpdate;
                }
            }
        }
    }

    /**
     * Only alphabetical sorting (mode 0) has letter sections. The lists are copied first so the
     * builder works on snapshots while mApps and the groups may change.
     */
    private void buildQuickAlphaSearchCacheForApps() {
        int sortMode = SettingData.getAppsSort(mLauncher);
        if (sortMode != 0) {
            return;
        }
        // The map is emptied now and filled once a background task finishes. Until then
        // onRulerChange finds no entry and returns. The second callback refreshes the ruler view.
        if (mQuickAlphaSearchCacheAppsList != null) {
            mQuickAlphaSearchCacheAppsList.clear();
        } else {
            mQuickAlphaSearchCacheAppsList = new HashMap<>();
        }
        final ArrayList<AppInfo> appsCopy = new ArrayList<AppInfo>(mApps);
        final ArrayList<String> groupIds = new ArrayList<String>();
        final ArrayList<ArrayList<AppInfo>> groupApps = new ArrayList<ArrayList<AppInfo>>();
        if (mGroups != null) {
            for (AppsTabBean bean : mGroups) {
                groupIds.add(bean.mGroupId);
                groupApps.add(new ArrayList<AppInfo>(bean.mGroup));
            }
        }
        // The builder writes into this separate map, one entry per group id plus "APPS", so the
        // shared cache changes only when the second callback merges it.
        final HashMap<String, HashMap<String, Integer>> built = new HashMap<>();
        // Build the section indexes in the background
        AppState.execute(() -> {
            for (int i = 0; i < groupIds.size(); i++) {
                built.put(groupIds.get(i), buildSectionIndexMap(this, groupApps.get(i), false));
            }
            built.put("APPS", buildSectionIndexMap(this, appsCopy, false));
        }, () -> {
            mQuickAlphaSearchCacheAppsList.putAll(built);
            mLauncher.getAppsCustomizeTabHost().refreshShowRulerView();
        });
    }


    /**
     * Inserts apps into mApps in sorted order, skipping hidden and private-folder apps. The hidden
     * list is semicolon-separated package names; prefixing ";" lets the first name match too:
     * "a.b;c.d;" becomes ";a.b;c.d;", which contains ";a.b;". Private-folder apps match on the
     * flattened component followed by ";". The caller's list loses the filtered entries.
     */
    private void addAppsWithoutInvalidate(ArrayList<AppInfo> list, boolean isUpdate) {
        String hideApppkgStr = SettingData.getHideAppsPkg(mLauncher);
        String PFolderApp1 = SettingData.getCommonPrivateFolderApps(mLauncher);

        ArrayList<AppInfo> outList = new ArrayList<AppInfo>();
        if (!hideApppkgStr.equals("") || !PFolderApp1.equals("")) {
            for (AppInfo info : list) {
                ComponentName componentName = info.componentName;
                if ((";" + hideApppkgStr).contains(";" + componentName.getPackageName() + ";") || PFolderApp1.contains(componentName.flattenToString() + ";")) {
                    outList.add(info);
                }
            }
        }
        list.removeAll(outList);

        // loop over all the apps and add to mApps
        int length = list.size();
        for (int i = 0; i < length; ++i) {
            AppInfo info = list.get(i);

            // binarySearch needs mApps sorted by the same comparator. A negative result -(p + 1)
            // gives the insert point, so -4 inserts at 3; a non-negative result means an equal
            // entry exists and the app is not added again.
            int addIndex = Collections.binarySearch(mApps, info, getComparator(mLauncher));
            if (addIndex < 0) {
                mApps.add(-addIndex - 1, info);
            }
            if (isUpdate) {
                for (AppsTabBean tab : mGroups) {
                    if (tab.isUpdate) {
                        addIndex = Collections.binarySearch(tab.mGroup, info, getComparator(mLauncher));
                        if (addIndex < 0) {
                            tab.mGroup.add(-addIndex - 1, info);
                        }
                    }
                }
            }
        }
        // Update flags are cleared afterwards so a later update touches only the groups it removes
        // from.
        for (AppsTabBean tab : mGroups) {
            tab.isUpdate = false;
        }
    }

    /**
     * Re-lays out the ruler through the tab host, then recounts pages and rebuilds page data.
     */
    public final void refreshAppsView() {
        AppsCustomizeTabHost host = mLauncher.getAppsCustomizeTabHost();
        host.setRulerViewLayout();
        updatePageCountsAndInvalidateData();
    }

    /**
     * Resorts mApps and every group with the current comparator, ignoring sort failures, then
     * rebuilds the letter index and pages.
     */
    public final void refreshAppsViewAfterChangeSort() {
        try {
            Collections.sort(mApps, getComparator(mLauncher));
        } catch (Exception e) {
        }
        for (AppsTabBean tab : mGroups) {
            try {
                Collections.sort(tab.mGroup, getComparator(mLauncher));
            } catch (Exception e) {
            }
        }
        buildQuickAlphaSearchCacheForApps();
        refreshAppsView();
    }

    /**
     * Re-reads the orientation settings and cell counts; vertical drawers use the huge row count
     * and go back to page 0 before the index and pages are rebuilt.
     */
    public final void refreshAppsViewAfterChangeOrientation() {
        mIsScrollVertical = SettingData.getIsVerticalOrientation(mLauncher);
        mDrawerOrientation = SettingData.getDrawerOrientation(mLauncher);
        DynamicGrid dynamicGrid = LauncherAppState.getInstance(mLauncher).getDynamicGrid();
        DeviceProfile profile = dynamicGrid.getDeviceProfile();
        mCellCountX = profile.allAppsNumCols;
        if (mIsScrollVertical) {
            mCellCountY = Integer.MAX_VALUE / mCellCountX;
            setCurrentPage(0);
        } else {
            mCellCountY = profile.allAppsNumRows;
        }
        buildQuickAlphaSearchCacheForApps();
        refreshAppsView();
    }

    // Deletes a drawer folder and puts its apps back into the app list.
    public final void removeFolder(FolderInfo info) {
        // Passing an empty remove list lets refreshAfterChangeFolderItem run, since it does
        // nothing for null, and re-adds the folder's apps; the folder's contents are then deleted
        // from the database.
        mLauncher.getModel().mBgDataModel.sAppsFolders.remove(info.id);
        ArrayList<ShortcutInfo> tempApps = info.contents;
        ArrayList<ComponentName> drawerAppComponents = new ArrayList<ComponentName>();
        for (ShortcutInfo si : tempApps) {
            drawerAppComponents.add(si.intent.getComponent());
        }

        refreshAfterChangeFolderItem(new ArrayList<ComponentName>(), drawerAppComponents);
        LauncherModel.deleteFolderContentsFromDatabase(mLauncher, info);
    }

    /**
     * Apps that sit in drawer folders are removed from those folders and the database instead of
     * from mApps; the rest are removed from mApps and groups, then the letter index and pages are
     * rebuilt.
     */
    public final void removeApps(ArrayList<AppInfo> apps) {
        ArrayList<AppInfo> returnList = getInFolderApps(apps, AppsCustomizePagedView$Type.Remove);
        apps.removeAll(returnList);
        removeAppsWithoutInvalidate(apps, false);
        buildQuickAlphaSearchCacheForApps();
        updatePageCountsAndInvalidateData();
    }

    /**
     * Returns the entries of apps whose component appears in any drawer folder; an app found in
     * two folders is listed twice. Only Remove changes anything: matching shortcuts are deleted
     * from the database and from the folders, and afterwards each folder is put back into the
     * model only if it still has contents, so emptied folders vanish. The model update waits until
     * iteration over the folders has finished.
     */
    public final ArrayList<AppInfo> getInFolderApps(ArrayList<AppInfo> apps, AppsCustomizePagedView$Type type) {
        ArrayList<AppInfo> returnApps = new ArrayList<AppInfo>();
        ArrayList<ShortcutInfo> removeShortcut = new ArrayList<ShortcutInfo>();
        ArrayList<FolderInfo> removeList = new ArrayList<FolderInfo>();
        for (FolderInfo folderInfo : mLauncher.getModel().mBgDataModel.sAppsFolders) {
            if (folderInfo == null) {
                continue;
            }
            ArrayList<ShortcutInfo> tempApps = folderInfo.contents;
            removeShortcut.clear();
            for (ShortcutInfo si : tempApps) {
                ComponentName entry = si.intent.getComponent();
                for (AppInfo info : apps) {
                    if (entry.compareTo(info.componentName) == 0) {
                        returnApps.add(info);
                        removeShortcut.add(si);
                    }
                }
            }
            if (type == AppsCustomizePagedView$Type.Remove) {
                for (ShortcutInfo si : removeShortcut) {
                    LauncherModel.deleteItemFromDatabase(mLauncher, si);
                }
                tempApps.removeAll(removeShortcut);
                removeList.add(folderInfo);
            }
        }
        if (removeList.size() > 0) {
            LongSparseArray sAppsFolders = mLauncher.getModel().mBgDataModel.sAppsFolders;
            for (FolderInfo folderInfo : removeList) {
                sAppsFolders.remove(folderInfo.id);
                if (folderInfo.contents.size() > 0) {
                    sAppsFolders.put(folderInfo.id, folderInfo);
                }
            }
        }
        return returnApps;
    }

    /**
     * Static accessors for the launcher and the letter index cache.
     */
    public static Launcher getLauncher(AppsCustomizePagedView layout) {
        return layout.mLauncher;
    }

    public static HashMap getQuickAlphaSearchCache(AppsCustomizePagedView layout) {
        return layout.mQuickAlphaSearchCacheAppsList;
    }


    /**
     * Takes the given list as mApps without copying. Folders with fewer than two items are removed
     * from the model, and apps inside the remaining folders are dropped from the list. Groups are
     * then rebuilt from the drawer groups setting, and the letter index and page counts refreshed.
     */
    public void setApps(ArrayList<AppInfo> list) {
        mApps = list;
        LongArrayMap<FolderInfo> sAppsFolders = mLauncher.getModel().mBgDataModel.sAppsFolders;
        ArrayList<AppInfo> inFolderApps = new ArrayList<AppInfo>();
        List<Long> noneLongList = new ArrayList<Long>();
        for (FolderInfo folderInfo : sAppsFolders) {
            ArrayList<ShortcutInfo> tempApps = folderInfo.contents;
            if (tempApps.size() < 2) {
                noneLongList.add(folderInfo.id);
            } else {
                for (AppInfo info : mApps) {
                    for (ShortcutInfo si : tempApps) {
                        try {
                            ComponentName entry = si.intent.getComponent();
                            if (entry.compareTo(info.componentName) == 0) {
                                inFolderApps.add(info);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        // Small folders are collected first and removed after the loop, so the folder map is not
        // changed while it is iterated.
        for (int i = 0; i < noneLongList.size(); ++i) {
            sAppsFolders.remove(noneLongList.get(i));
        }
        int beforeSize = mApps.size();
        int removeSize = inFolderApps.size();
        mApps.removeAll(inFolderApps);
        int afterSize = mApps.size();

        Launcher.groupsAppIfNeeds(mLauncher, mApps, null);

        finishAllAppsBind = true;
        if (mGroups == null) {
            mGroups = new ArrayList<AppsTabBean>();
        } else {
            mGroups.clear();
        }
        // The groups setting is a ';'-separated list read four fields at a time: field 0 is the
        // group id and field 2 must be "1" for the group to be shown. A field count that is not a
        // multiple of four skips groups entirely. Members come from a clone of the model's full
        // app list, sorted with the current comparator.
        if (Launcher.isHaveDrawerGroups) {
            String sGrous = SettingData.getDrawerGroupsEnable(mLauncher);
            String[] arrays = sGrous.split(";");
            if (arrays.length % 4 == 0) {
                DrawerGroupsManager mDGM = DrawerGroupsManager.getInstance(mLauncher);

                ArrayList<AppInfo> allApps = (ArrayList<AppInfo>) LauncherAppState.getInstance(getContext()).getModel().mBgAllAppsList.data.clone();

                for (int i = 0; i < arrays.length; i = i + 4) {
                    if (TextUtils.equals(arrays[i + 2], "1")) {
                        String groupId = arrays[i];
                        AppsTabBean bean = new AppsTabBean();
                        bean.mGroupId = groupId;
                        bean.mGroup = new ArrayList<AppInfo>();
                        ArrayList<AppInfo> infos = new ArrayList<AppInfo>();
                        ArrayList<ComponentName> sAppsList = mDGM.getGroupComponentNameListById(arrays[i]);

                        for (AppInfo appInfo : allApps) {
                            if (sAppsList.contains(appInfo.componentName)) {
                                infos.add(appInfo);
                            }
                        }
                        try {
                            Collections.sort(infos, getComparator(mLauncher));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        bean.mGroup.addAll(infos);
                        mGroups.add(bean);
                    }
                }
            }
        }


        buildQuickAlphaSearchCacheForApps();
        updatePageCountsAndInvalidateData();
    }

    public void setShowApps(boolean showApps) {
    }

    public View getContent() {
        return null;
    }

    /**
     * Chooses the sort order: name order for a null context or the "Vertical with category"
     * orientation; otherwise mode 1 uses APP_INSTALL_TIME_DES_COMPARATOR, 2
     * APP_INSTALL_TIME_ASC_COMPARATOR, 4 the favourites from AppHistoryStore, 3 the entries from
     * DrawerResortManager keyed by component, and any other mode name order. Modes 3 and 4 build a
     * new comparator from stored data on each call.
     */
    public static Comparator<AppInfo> getComparator(Context context) {
        if (context == null || TextUtils.equals("Vertical with category",
                SettingData.getDrawerOrientation(context))) {
            return LauncherModel.getAppNameComparator();
        } else {
            int sortMode = SettingData.getAppsSort(context);
            if (sortMode == 1) {
                return LauncherModel.APP_INSTALL_TIME_DES_COMPARATOR;
            } else if (sortMode == 2) {
                return LauncherModel.APP_INSTALL_TIME_ASC_COMPARATOR;
            } else if (sortMode == 4) {
                AppsCustomizePagedView$FavoriteComparator comparator = new AppsCustomizePagedView$FavoriteComparator();
                comparator.cnList = new ArrayList<ComponentName>();
                AppHistoryStore mUsageStats;
                mUsageStats = AppHistoryStore.getInstance(context);
                List templist = mUsageStats.getFavoriteApps();
                for (int i = 0; i < templist.size(); i++) {
                    comparator.cnList
                            .add(((AppUsageInfo) templist.get(i)).componentName);
                }
                return comparator;
            } else if (sortMode == 3) {
                ResortComparator um = new ResortComparator();
                DrawerResortManager mDRM = DrawerResortManager.getInstance(context);
                um.sortAppsMap = new HashMap<>();
                ArrayList<DrawerResortManager$SortApps> sortApps = mDRM.getSortApps();
                if (sortApps.size() == 0) {
                    um.isResortEmpty = true;	//if isResortEmpty, do ABC sort
                } else {
                    um.isResortEmpty = false;
                }
                for (DrawerResortManager$SortApps um1 : sortApps) {
                    um.sortAppsMap.put(um1.sComponentName, um1);
                }
                return um;
            } else {

                return LauncherModel.getAppNameComparator();
            }
        }
    }

    /**
     * Returns rows then columns, from the device profile's numRows and numColumns when a profile
     * exists.
     */
    private int[] getDrawerRowsAndColumns() {
        int[] rowsAndColumns = new int[2];
        LauncherAppState app = LauncherAppState.getInstance(mLauncher);
        if (app != null) {
            DynamicGrid dynamicGrid = app.getDynamicGrid();
            if (dynamicGrid != null) {
                DeviceProfile grid = dynamicGrid.getDeviceProfile();
                if (grid != null) {
                    rowsAndColumns[0] = (int) grid.numRows;
                    rowsAndColumns[1] = (int) grid.numColumns;
                    return rowsAndColumns;
                }
            }
        }
        // This is the fallback when there is no device profile. Landscape reads the landscape
        // prefs; anything else uses the portrait settings.
        int orientation = mLauncher.getResources().getConfiguration().orientation;
        // landscape
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            String sharedPrefsName = SettingData.THEME_FILE_PATH;
            rowsAndColumns[0] = PreferenceManager.getDefaultSharedPreferences(mLauncher)
                    .getInt("pref_drawer_landscape_grid_row_size",
                    SettingData.getDrawerDefaultSize(mLauncher, "pref_drawer_landscape_grid_row_sizepref_default_size"));
            rowsAndColumns[1] = PreferenceManager.getDefaultSharedPreferences(mLauncher)
                    .getInt("pref_drawer_landscape_grid_cloumn_size",
                    SettingData.getDrawerDefaultSize(mLauncher,
                    "pref_drawer_landscape_grid_cloumn_sizepref_default_size"));
            return rowsAndColumns;
        }
        rowsAndColumns[0] = SettingData.getDrawerGridRow(mLauncher);
        rowsAndColumns[1] = SettingData.getDrawerGridColumn(mLauncher);
        return rowsAndColumns;
    }

    /**
     * Maps each section name to where it starts. Outside category use the index is offset by the
     * folder count, since folders come first; in the vertical category orientation the value is
     * the section's ordinal instead. Without AlphabeticIndexCompat the section is the uppercased
     * first letter, with digits grouped under "#". Example with 2 folders and apps Alarm, Bank,
     * Books, Clock: A 2, B 3, C 5, and "#" set to 0.
     */
    public static HashMap buildSectionIndexMap(AppsCustomizePagedView layout, ArrayList arrayList, boolean isCategory) {
        HashMap<String, Integer> localHashMap = new HashMap();
        WordLocaleUtils localWordLocaleUtils = WordLocaleUtils.getIntance();
        int i = layout.mLauncher.getModel().mBgDataModel.sAppsFolders.size();
        if (isCategory) {
            i = 0;
        }
        int j = 0;
        String[] orientations = layout.mLauncher.getResources().getStringArray(R.array.pref_drawer_slide_orientation_values);
        boolean isVerticalCategory = TextUtils.equals(SettingData.getDrawerOrientation(layout.mLauncher), orientations[2]);
        AlphabeticIndexCompat iCUHelper = layout.mLauncher.getAlphabeticIndexCompat();
        int m = 0;
        while (m < arrayList.size()) {
            ItemInfo localItemInfo = (ItemInfo) arrayList.get(m);
            if ((localItemInfo != null) && (!TextUtils.isEmpty(localItemInfo.title))) {
                String sectionName = null;
                if (iCUHelper != null) {
                    sectionName = iCUHelper.computeSectionName(localItemInfo.title);
                } else {
                    String firstLetter = localWordLocaleUtils.getFirstLetter(localItemInfo.title.toString());
                    if (!TextUtils.isEmpty(firstLetter)) {
                        String letter = firstLetter.substring(0, 1);
                        String section = "#";
                        if (!TextUtils.isEmpty(letter)) {
                            char c = letter.charAt(0);
                            if (('0' > c) || ('9' < c)) {
                                section = letter;
                            }
                        } else {
                            section = letter;
                        }
                        sectionName = section.toUpperCase();
                    }
                }
                // Items without a first letter are skipped
                if (sectionName != null || iCUHelper != null) {
                    if (!localHashMap.containsKey(sectionName)) {
                        if (isVerticalCategory) {
                            localHashMap.put(sectionName, j);
                            j++;
                        } else {
                            localHashMap.put(sectionName, m + i);
                        }
                    }
                }
            }
            m++;
        }
        if (i > 0) {
            localHashMap.put("#", 0);
        }
        return localHashMap;
    }

    /**
     * Collects containers in child order, which is reverse page order; every child is cast to
     * CellLayout.
     */
    public ArrayList<ShortcutAndWidgetContainer> getAllShortcutAndWidgetContainers() {
        ArrayList<ShortcutAndWidgetContainer> list =
                new ArrayList<ShortcutAndWidgetContainer>();
        int screenCount = getChildCount();
        for (int screen = 0; screen < screenCount; screen++) {
            list.add(((CellLayout) getChildAt(screen)).getShortcutsAndWidgets());
        }
        return list;
    }

    /**
     * Finds the view whose tag is the same object, by identity rather than equals: in vertical
     * orientation within the first page's vertical container, otherwise across all pages. Null
     * when none matches.
     */
    public final View getViewForTag(Object tag) {
        if (SettingData.getIsVerticalOrientation(mLauncher)) {
            ViewGroup container = (ViewGroup) getVerticalGridViewContainer();
            if (container != null) {
                for (int i = 0, count = container.getChildCount(); i < count; i++) {
                    View child = container.getChildAt(i);
                    if (child.getTag() == tag)
                        return child;
                }
            }
        } else {
            for (ShortcutAndWidgetContainer container : getAllShortcutAndWidgetContainers()) {
                for (int itemIdx = 0, count = container.getChildCount(); itemIdx < count; itemIdx++) {
                    View item = container.getChildAt(itemIdx);
                    if (item.getTag() == tag) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same search restricted to Folder views whose info is the given tag and is marked opened.
     */
    public final Folder getFolderForTag(Object tag) {
        if (SettingData.getIsVerticalOrientation(mLauncher)) {
            ViewGroup container = (ViewGroup) getVerticalGridViewContainer();
            if (container != null) {
                for (int i = 0, count = container.getChildCount(); i < count; i++) {
                    View child = container.getChildAt(i);
                    if (child instanceof Folder) {
                        Folder folder = (Folder) child;
                        if (folder.getInfo() == tag && folder.getInfo().opened)
                            return folder;
                    }
                }
            }
        } else {
            for (ShortcutAndWidgetContainer container : getAllShortcutAndWidgetContainers()) {
                for (int itemIdx = 0, count = container.getChildCount(); itemIdx < count; itemIdx++) {
                    View item = container.getChildAt(itemIdx);
                    if (item instanceof Folder) {
                        Folder folder = (Folder) item;
                        if (folder.getInfo() == tag && folder.getInfo().opened)
                            return folder;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Computes the saved index once and caches it until a page move ends or reset runs; a failure
     * records 0.
     */
    public int getSaveInstanceStateIndex() {
        try {
            if (mSaveInstanceStateItemIndex == -1) {
                mSaveInstanceStateItemIndex = getMiddleComponentIndexOnCurrentPage();
            }
        } catch (Exception e) {
            mSaveInstanceStateItemIndex = 0;
        }
        return mSaveInstanceStateItemIndex;
    }

    /**
     * Negative indexes are ignored; the stored index picks the start page when onMeasure first
     * finds data.
     */
    public final void restorePageForIndex(int index) {
        if (index < 0) return;
        mSaveInstanceStateItemIndex = index;
    }

    /**
     * Estimates the index of the middle item on the current page as page * cells per page + half
     * the child count: page 2 with 20 cells and 11 children gives 40 + 5 = 45. Returns -1 with no
     * pages or an empty page.
     */
    private int getMiddleComponentIndexOnCurrentPage() {
        if (getPageCount() <= 0) {
            return -1;
        }
        int page = getCurrentPage();
        CellLayout currentPage;
        if (mContentType == AppsCustomizePagedView$ContentType.Applications) {
            currentPage = (AppsCustomizeCellLayout) getPageAt(page);
        } else {
            ErrorLogger.report("Invalid ContentType");
            return 0;
        }

        ViewGroup widgetsContainer = currentPage.getShortcutsAndWidgets();
        int numItemsPerPage = mCellCountX * mCellCountY;
        int childCount = widgetsContainer.getChildCount();
        if (childCount > 0) {
            int index = (page * numItemsPerPage) + (childCount / 2);
            return index;
        }
        return -1;
    }

    /**
     * Sets up one suggestion cell. Bottom-line flags depend on position: when suggestions fill
     * more than one row the first row gets none; otherwise (i + 1) % columns is 1 for a first
     * column, 0 for a last column and anything else in between, so with 5 columns index 5 is a
     * first column and index 9 a last.
     */
    public final void applySuggestApp(PagedViewIcon appIcon, SuggestAppInfo info, int indexInSuggestList) {
        if (indexInSuggestList < mCellCountX && mSuggestApps.size() > mCellCountX) {
            appIcon.setBottomLine(false, false, false);
        } else {
            int index = (indexInSuggestList + 1) % mCellCountX;
            if (index == 1) {
                appIcon.setBottomLine(true, true, false);
            } else if (index == 0) {
                appIcon.setBottomLine(true, false, true);
            } else {
                appIcon.setBottomLine(true, false, false);
            }
        }
        // Real apps get the usual listeners. Advertised entries drop them, get the ad corner badge
        // and a click that starts the advertisement intent, and return early; entries without an
        // intent of any other type get no listeners.
        if (info.intent != null) {
            appIcon.setOnClickListener(this);
            appIcon.setOnLongClickListener(this);
            appIcon.setOnTouchListener(this);
            appIcon.setOnKeyListener(this);
            IconCache iconCache = mIconCache;
            if (iconCache.getThemeUtil() != null && info.intent != null && info.intent.getComponent() != null && iconCache.getThemeUtil().isCalendarComponentName(info.intent.getComponent())) {
                mLauncher.addCalendarShortcut(appIcon);
            }
        } else {
            // 107: advertised app
            if (info.infoType == 107) {
                appIcon.setOnClickListener(null);
                appIcon.setOnLongClickListener(null);
                appIcon.setOnTouchListener(null);
                appIcon.setOnKeyListener(null);

                if (mAdSuggestBitmap == null) {
                    mAdSuggestBitmap = BitmapFactory.decodeResource(mLauncher.getResources(), R.drawable.ic_app_new_installed_ad);
                }
                appIcon.setCornerBitmap(mAdSuggestBitmap, true);
                appIcon.applyFromApplicationInfo(info, this);
                appIcon.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        try {
                            Intent appIntent = info.advitisementIntent;
                            mLauncher.startActivity(appIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LaunchRecorder.lastLaunchTime = System.currentTimeMillis();
                    }
                });
                return;
            } else {
                appIcon.setOnClickListener(null);
                appIcon.setOnLongClickListener(null);
                appIcon.setOnTouchListener(null);
                appIcon.setOnKeyListener(null);
            }
        }
        // 101: newly downloaded, 102: recently updated
        if (info.infoType == 101 || info.infoType == 102) {
            // Badges are decoded once and reused; 101 gets the download badge and 102 the update
            // badge. Other types clear the corner badge.
            if (mDownloadSuggestBitmap == null) {
                mDownloadSuggestBitmap = BitmapFactory.decodeResource(mLauncher.getResources(), R.drawable.ic_app_new_installed);
            }
            if (mUpdateSuggestBitmap == null) {
                mUpdateSuggestBitmap = BitmapFactory.decodeResource(mLauncher.getResources(), R.drawable.ic_app_newupdate);
            }
            appIcon.setCornerBitmap(
                    (info.infoType == 101) ? mDownloadSuggestBitmap : mUpdateSuggestBitmap,
                    false);
            appIcon.applyFromApplicationInfo(info, this);
        } else {
            appIcon.applyFromApplicationInfo(info, this);
            appIcon.setCornerBitmap(null);
        }
    }

    public int getExtraSizeCount() {
        if (mSuggestApps != null) {
            return mSuggestApps.size();
        }
        return 0;
    }

    /**
     * Applies to pages that exist now; setupPage applies the same value to pages created later.
     */
    public void setPageBackgroundsVisible(boolean visible) {
        mPageBackgroundsVisible = visible;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            Drawable background = getChildAt(i).getBackground();
            if (background != null) {
                background.setAlpha(visible ? 255 : 0);
            }
        }
    }

    /**
     * Must be called before the drawer measures or binds: it supplies the launcher and creates the
     * ruler letter toast on its drag layer.
     */
    public final void setup(Launcher launcher, DragController dragController) {
        mLauncher = launcher;
        mToast = new RulerViewTextToast(getContext(), mLauncher.getDragLayer());
    }

    /**
     * Builds the suggestion block for a grid cellCount columns wide. A destroyed launcher gets an
     * empty list, and the recent-history preference gates the rest. Entries are added in three
     * passes: recent installs and updates from the last three days, up to one row, typed 101 for
     * installType 1 and 102 otherwise; then used apps; then common apps not yet taken, the last
     * two up to two rows and typed 100.
     */
    public final void updateSuggestAppInfos(int cellCount, ArrayList appInfos, boolean isToRefresh) {
        if (Utilities.ATLEAST_JB_MR1) {
            if (mLauncher.isDestroyed()) {
                mSuggestApps = new ArrayList<AppInfo>();
                return;
            }
        }
        ArrayList<AppInfo> infos = new ArrayList<AppInfo>();
        String fileName = SettingData.THEME_FILE_PATH;
        if (PreferenceManager.getDefaultSharedPreferences(mLauncher).getBoolean("pref_drawer_enable_app_recent_history", true)) {
            try {
                if (ListUtil.isNotEmpty(appInfos)) {
                    LauncherAppState app = LauncherAppState.getInstance(getContext());
                    DynamicGrid dynamicGrid = app.getDynamicGrid();

                    // Candidates come from a copy of appInfos ordered by install time, newest
                    // first; only apps found in it can become suggestions.
                    ArrayList<AppInfo> localList = new ArrayList<AppInfo>(appInfos);
                    Collections.sort(localList, LauncherModel.APP_INSTALL_TIME_DES_COMPARATOR);
                    try {
                        sLauncherLastUpdateTime = mLauncher.getPackageManager()
                                .getPackageInfo("com.mi.launcher.cool", 0).lastUpdateTime;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    long threeDays = 259200000L;
                    long todayLastTimeStamp = System.currentTimeMillis() - threeDays;
                    ArrayList result = AppHistoryStore.getInstance(mLauncher).getRecentInstalledApps();
                    ArrayList<ComponentName> sCNCache = new ArrayList<ComponentName>();
                    for (int i = 0; i < result.size() && infos.size() < cellCount; i++) {
                        AppUsageInfo mUsageInfo = (AppUsageInfo) result.get(i);
                        // Both the history record and the app's own last update must fall within
                        // the last three days; a matched app outside that window is not added, and
                        // the search moves to the next record.
                        if (mUsageInfo.time > todayLastTimeStamp) {
                            ComponentName midTemp = mUsageInfo.componentName;
                            for (int j = 0; j < localList.size(); j++) {
                                AppInfo info = localList.get(j);
                                if (midTemp.equals(info.componentName)) {
                                    if (info.lastUpdateTime > todayLastTimeStamp) {
                                        SuggestAppInfo item = new SuggestAppInfo(info);
                                        item.infoType = (mUsageInfo.installType == 1) ? 101 : 102;
                                        infos.add(item);
                                        sCNCache.add(item.componentName);
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    List usageInfos =
                            AppHistoryStore.getInstance(mLauncher).getUsageApps(-1);
                    for (int i = 0; i < usageInfos.size() && infos.size() < cellCount * 2; i++) {
                        ComponentName midTemp = ((AppUsageInfo) usageInfos.get(i)).componentName;
                        for (int j = 0; j < localList.size(); j++) {
                            AppInfo info = localList.get(j);
                            if (midTemp.equals(info.componentName)) {
                                SuggestAppInfo item = new SuggestAppInfo(info);
                                item.infoType = 100;
                                infos.add(item);
                                sCNCache.add(item.componentName);
                                break;
                            }
                        }
                    }

                    if (LauncherModel.sCommonAppsCN.size() > 0) {
                        synchronized (LauncherModel.sCommonAppsCN) {
                            for (int i = 0; i < LauncherModel.sCommonAppsCN.size() && infos.size() < cellCount * 2; i++) {
                                for (int j = 0; j < localList.size(); j++) {
                                    AppInfo info = localList.get(j);
                                    if (!sCNCache.contains(LauncherModel.sCommonAppsCN.get(i)) && info.componentName.equals(LauncherModel.sCommonAppsCN.get(i))) {
                                        SuggestAppInfo item = new SuggestAppInfo(info);
                                        item.infoType = 100;
                                        infos.add(item);
                                        sCNCache.add(item.componentName);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Recommended entries are added only when ads are not turned off, apps have
                    // been bound and some suggestions exist. The list is cut to 2 * cellCount - 2
                    // entries, 8 for 5 columns, and the recommendations appended.
                    if (!AppUtil.isRemoveAd(mLauncher) && localList.size() > 0 && finishAllAppsBind && infos.size() > 0) {
                        ArrayList adApps = AppState.getRecommendApps(mLauncher);
                        if (adApps.size() > 0) {
                            mRecommendApps = adApps;
                        }
                        if (infos.size() > 0 && infos.size() <= cellCount * 2 && mRecommendApps != null) {
                            for (int i = infos.size() - 1; i > cellCount * 2 - 3; --i) {
                                infos.remove(i);
                            }
                            infos.addAll(mRecommendApps);
                        }
                    }
                    // Padding to whole rows: no entries means no padding, one row or less pads to
                    // one row, two rows or less to two, and more than two rows, possible after
                    // recommendations, adds none. With 5 columns, 7 entries become 10.
                    if (infos.size() <= 0) {
                        cellCount = 0;
                    } else if (infos.size() > cellCount) {
                        cellCount *= 2;
                        if (infos.size() > cellCount) {
                            cellCount = 0;
                        }
                    }
                    for (int k = infos.size(); k < cellCount; k++) {
                        infos.add(new SuggestAppInfo());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //refresh only when suggestApps row count changes
        if (mSuggestApps != null && (mSuggestApps.size() / mCellCountX)
                != (infos.size() / mCellCountX)) {
            // Reached when the full-row count differs: 7 and 12 entries on 5 columns are 1 and 2
            // rows, so the whole drawer is refreshed; 7 and 9 entries are both 1 row and take the
            // lighter path.
            mSuggestApps = infos;

            refreshAppsView();
        } else {
            mSuggestApps = infos;
            // With rows unchanged and a refresh asked for, page 0 of a horizontal grid has its
            // suggestion cells redrawn in place, reusing the icon already at each cell or
            // inflating one; a vertical grid page updates its own suggestions.
            if (mSuggestApps.size() != 0 && isToRefresh) {
                View view = getPageAt(0);
                if (view instanceof AppsCustomizeCellLayout
                        && !(view instanceof AppsCustomizeCellLayoutVertical)
                        && !(view instanceof AppsCustomizeCellLayoutList)
                        && !(view instanceof AppsCustomizeCellLayoutVerticalCategory)) {
                    AppsCustomizeCellLayout tp = (AppsCustomizeCellLayout) view;
                    boolean lastSearch = isLayoutRtl();
                    int itemPosition = 0;
                    int column;
                    int row;
                    for (int i = 0; i < mSuggestApps.size(); i++) {
                        AppInfo item = mSuggestApps.get(i);

                        LayoutInflater mLayoutInflater = this.mLayoutInflater;
                        column = itemPosition % mCellCountX;
                        row = itemPosition / mCellCountX;
                        PagedViewIcon app = null;
                        try {
                            app = (PagedViewIcon) tp.getChildAt(column, row);
                        } catch (Exception e) {
                        }

                        // Reuse the icon
                        if (app == null) {
                            app = (PagedViewIcon) mLayoutInflater.inflate(R.layout.apps_customize_application, tp, false);
                        }
                        int childPos = itemPosition;

                        if (lastSearch) {
                            column = mCellCountX - column - 1;
                        }

                        applySuggestApp(app, (SuggestAppInfo) item, i);

                        tp.addViewToCellLayout(app, -1, childPos,
                                new CellLayout.LayoutParams(column, row, 1, 1), false);

                        itemPosition++;
                    }
                } else if (view instanceof AppsCustomizeCellLayoutVertical) {
                    AppsCustomizeCellLayoutVertical tp = (AppsCustomizeCellLayoutVertical) view;
                    tp.updateSuggestAppInfos();
                }
            }
        }
    }

    static {
        INITIAL_STATE = 0;
    }

}
