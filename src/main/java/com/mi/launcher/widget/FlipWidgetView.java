/*
 * Shows a vertical, one-page-at-a-time stack of app widgets whose ids and per-entry values are
 * stored as one string in a private preferences file, followed by a page that opens the stack's
 * config sheet. configFlipWidget reads that string through getFlipWidget, builds one view and one
 * indicator dot per usable entry, and hands the list to a fresh adapter. onMeasure sizes every
 * page to the tallest one and caches that height. The indicator fades in when the workspace enters
 * this widget's page and fades out after a delay or after scrolling. Every third time the page is
 * left, the list advances to the next sub-widget.
 */
package com.mi.launcher.widget;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.mi.launcher.CellLayout;
import com.mi.launcher.ItemInfo;
import com.mi.launcher.LauncherKKWidgetHost;
import com.mi.launcher.LauncherKKWidgetHostView;
import com.mi.launcher.Workspace;
import com.mi.launcher.Workspace$OnWorkspacePageChangeListener;
import com.mi.launcher.cool.R;
import com.mi.launcher.widget.flip.FlipWidgetConfigBottomSheet;

import java.util.Objects;

import java.util.ArrayList;

public class FlipWidgetView extends OSBasicWidget implements Workspace$OnWorkspacePageChangeListener, SharedPreferences.OnSharedPreferenceChangeListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Preferences file shared by getFlipWidget, saveFlipWidget and the listener registered on sp.
     */
    public static final String PREF_NAME = "flip_widget_config_pref";
    /**
     * The stack's widgetId is appended to this prefix, and onSharedPreferenceChanged reacts only
     * to that exact key.
     */
    private static final String FLIP_WIDGET_CONFIG_KEY = "flip_widget_cfg_widget_key_";
    
    /**
     * Same file as PREF_NAME; ConfigSheetObserver registers this view on it while the config sheet
     * is started.
     */
    private final SharedPreferences sp;
    /**
     * Id of the stack itself, used in the preference key. At 0 or below, configFlipWidget reads no
     * saved entries and builds only the config page.
     */
    private final int widgetId;
    /**
     * Size code that picks the default cell spans in openFlipWidgetConfig: 1 gives 4x1, 2 gives
     * 4x2, and anything else gives 2x2.
     */
    private final int size;
    /**
     * Replaced by a new instance on every configFlipWidget.
     */
    FlipWidgetView$Adapter adapter;
    
    // Fields to store inflated widget views
    private final ArrayList<View> views = new ArrayList<>();
    /**
     * Cached tallest page height; 0 means onMeasure must measure all pages again.
     */
    private int containerHeight;
    RecyclerView rv;
    private LinearLayout pageIndicator;
    /**
     * 2.8% of the shorter screen side, used as the indicator column width and as each dot's width
     * and height.
     */
    private int paddingStartEnd;
    /**
     * Snaps flings to whole pages and also finds the page currently shown.
     */
    PagerSnapHelper pagerSnapHelper;

    /**
     * The first configFlipWidget call needs pageIndicator and rv, which init assigns. It does not
     * use sp, so sp only has to be set before ConfigSheetObserver registers on it.
     */
    public FlipWidgetView(@NonNull Context context, final int widgetId, final int size) {
        super(context);
        this.widgetId = widgetId;
        this.size = size;
        configFlipWidget();
        sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public final void init() {
        super.init();
        LayoutInflater.from(mLauncher).inflate(R.layout.flip_widget_view, mWidgetContainer, true);
        pageIndicator = findViewById(R.id.flip_widget_indicator);
        
        // 无颜色方案为 16777215
        mWidgetContainer.setStartColor(16777215);
        mWidgetContainer.setEndColor(16777215);
        
        rv = findViewById(R.id.flip_rv);
        final View blurView = findViewById(R.id.flip_blur);
        adapter = new FlipWidgetView$Adapter(this);
        // Example: a 1080 x 2340 screen gives 1080 * 0.028 = 30.24, truncated to 30 px.
        paddingStartEnd = (int) ((Math.min(getResources().getDisplayMetrics().widthPixels,
            getResources().getDisplayMetrics().heightPixels)) * 0.028f);
        MarginLayoutParams mp = (MarginLayoutParams) blurView.getLayoutParams();
        // the indicator column is as wide as one dot
        MarginLayoutParams pinLp = (MarginLayoutParams) pageIndicator.getLayoutParams();
        pinLp.width = paddingStartEnd;
        // Vertical list with one pre-built page per position; the PagerSnapHelper below makes
        // flings stop on whole pages.
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter);
        rv.addItemDecoration(new QuoteTabFragment$onCreateView$4());
        pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rv);
        // This listener scales partly hidden pages and drives the indicator dots.
        rv.addOnScrollListener(new FlipWidgetView$ScrollListener(this));
    }

    /**
     * Rebuilds the page list and the dots from the saved string. Afterwards both hold the same
     * count in the same order, with the config page and its dot last. synchronized keeps callers
     * on different threads from interleaving the clear and the refill.
     */
    public final synchronized void configFlipWidget() {
        views.clear();
        // Clearing the cache makes the next onMeasure re-measure the new pages.
        containerHeight = 0;
        ArrayList<Integer> heights = new ArrayList<>();
        ArrayList<Integer> widgetIds = new ArrayList<>();
        pageIndicator.removeAllViews();
        // read the saved sub-widgets of this stack
        if (widgetId > 0) {
            getFlipWidget(widgetId, getContext(), heights, widgetIds);
            LauncherKKWidgetHost kkWidgetHost = mLauncher.getKKWidgetHost();
            AppWidgetHost appWidgetHost = mLauncher.getAppWidgetHost();
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mLauncher);
            for (int i = 0; i < widgetIds.size(); i++) {
                int widgetId = widgetIds.get(i);
                int height = heights.get(i);
                View itemWidget = null;
                // A positive stored value goes to the launcher's own widget host as the first
                // createView argument. A value of 0 or below means a platform app widget, created
                // only when the platform still has provider info for the id.
                if (height > 0) {
                    itemWidget = kkWidgetHost.createView(height, widgetId, getContext());
                    if (itemWidget instanceof LauncherKKWidgetHostView) {
                        ((LauncherKKWidgetHostView) itemWidget).setAppWidget(widgetId);
                    }
                } else {
                    AppWidgetProviderInfo info = appWidgetManager.getAppWidgetInfo(widgetId);
                    if (info != null) {
                        itemWidget = appWidgetHost.createView(mLauncher, widgetId, info);
                    }
                }
                Objects.toString(itemWidget);
                // An entry that yields no view gets neither a page nor a dot. This keeps dot i
                // aligned with adapter position i, which the scroll listener relies on.
                if (itemWidget != null) {
                    views.add(itemWidget);
                    int indicatorSize = paddingStartEnd;
                    ImageView indicator = new ImageView(mLauncher);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
                    indicator.setImageResource(R.drawable.ic_pageindicator_current);
                    pageIndicator.addView(indicator, lp);
                }
            }
        }
        
        // add an empty configuration widget as last page
        View newConfigView = LayoutInflater.from(mLauncher).inflate(R.layout.flip_widget_empty, this, false);
        newConfigView.setOnClickListener(new FlipWidgetView$EmptyClickListener(this));
        views.add(newConfigView);
        {
            int indicatorSize = paddingStartEnd;
            ImageView indicator = new ImageView(mLauncher);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
            indicator.setImageResource(R.drawable.ic_pageindicator_current);
            pageIndicator.addView(indicator, lp);
        }
        // Setting a new adapter keeps the RecyclerView from holding on to holders that wrap views
        // from the previous list.
        adapter = new FlipWidgetView$Adapter(this);
        rv.setAdapter(adapter);
    }

    // measure all pages once and keep the tallest as the container height
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // The height is cached until updateAppWidgetSize or configFlipWidget resets it to 0. Each page is measured
        // with the parent's height spec and the tallest one wins, so pages of 300 and 420 px give
        // 420.
        if (containerHeight <= 0) {
            // Pages are measured exactly at the width inside this view's padding.
            int measureWidth = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            for (View view : views) {
                view.requestLayout();
                view.measure(measureWidth, heightMeasureSpec);
                containerHeight = Math.max(containerHeight, view.getMeasuredHeight());
            }
        }
        // If every page measured 0, containerHeight stays 0 and the next pass measures again.
        setMeasuredDimension(widthSize, containerHeight);
        // The container's params are pinned to the cached height and full width, top-centred. The
        // container and rv are then measured at exactly that size.
        FrameLayout.LayoutParams wLp = (FrameLayout.LayoutParams) mWidgetContainer.getLayoutParams();
        wLp.height = containerHeight;
        wLp.width = widthSize;
        wLp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        int measureWidth = MeasureSpec.makeMeasureSpec(widthSize - getPaddingRight() - getPaddingLeft(), MeasureSpec.EXACTLY);
        int measureHeight = MeasureSpec.makeMeasureSpec(wLp.height, MeasureSpec.EXACTLY);
        mWidgetContainer.measure(measureWidth, measureHeight);
        rv.measure(measureWidth, measureHeight);
    }

    @Override
    public void updateAppWidgetSize(Object newOptions, int minWidth, int minHeight, int maxWidth, int maxHeight) {
        // Clearing the cache forces onMeasure to re-measure every page, and the adapter refresh
        // makes rebound pages take the new height.
        containerHeight = 0;
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Parses the stored string of id;value;; pairs and appends them to the two lists in stored
     * order. Example: 12;0;;34;5;; splits into 12;0 and 34;5, since split drops the trailing empty
     * piece, giving ids 12 and 34 and values 0 and 5. A missing key yields the default, which
     * holds no pairs. Pieces without exactly two parts are skipped.
     */
    public static void getFlipWidget(final int widgetId, final Context context, final ArrayList<Integer> heights, final ArrayList<Integer> widgetIds) {
        String wIds = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(FLIP_WIDGET_CONFIG_KEY + widgetId, "");
        String[] widgets = wIds.split(";;");
        for (String widget : widgets) {
            String[] s = widget.split(";");
            if (s.length == 2) {
                try {
                    // Both numbers are parsed before either list is touched, so a malformed pair
                    // adds nothing and the lists keep equal lengths.
                    Integer id = Integer.valueOf(s[0]);
                    int height = Integer.parseInt(s[1]);
                    widgetIds.add(id);
                    heights.add(height);
                } catch (NumberFormatException ignore) {}
            }
        }
    }

    /**
     * Writes the lists back in the format getFlipWidget reads, overwriting this stack's key, and
     * writes nothing if the list lengths differ. commit writes synchronously, then listeners on
     * the file react to the key; this view does so while the config sheet is started.
     */
    public static void saveFlipWidget(final int widgetId, final Context context, final ArrayList<Integer> heights, final ArrayList<Integer> widgetIds) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        if (heights.size() != widgetIds.size())
            return;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < widgetIds.size(); i++) {
            builder.append(widgetIds.get(i));
            builder.append(";");
            builder.append(heights.get(i));
            builder.append(";;");
        }
        sharedPreferences.edit().putString(FLIP_WIDGET_CONFIG_KEY + widgetId, new String(builder)).commit();
    }

    /**
     * Starts from spans chosen by size and replaces them with the item's own spans when the tag is
     * an ItemInfo. It then opens the sheet on the snapped page, or on page 0 when no page is
     * found.
     */
    public final void openFlipWidgetConfig() {
        int cellHSpan = 4;
        int cellVspan = 1;
        Object tag = getTag();
        if (size == 1) {
            cellHSpan = 4;
            cellVspan = 1;
        } else if (size == 2) {
            cellHSpan = 4;
            cellVspan = 2;
        } else {
            cellHSpan = 2;
            cellVspan = 2;
        }
        if (tag instanceof ItemInfo) {
            ItemInfo itemInfo = (ItemInfo) tag;
            cellHSpan = itemInfo.spanX;
            cellVspan = itemInfo.spanY;
        }
        FlipWidgetConfigBottomSheet flipWidgetConfigBottomSheet = new FlipWidgetConfigBottomSheet(mLauncher, widgetId,
            cellHSpan, cellVspan, getMeasuredWidth(), getMeasuredHeight());
        View snapView = pagerSnapHelper.findSnapView(rv.getLayoutManager());
        int currPage = 0;
        if (snapView != null) {
            if (rv.getLayoutManager() != null) {
                currPage = rv.getLayoutManager().getPosition(snapView);
            }
        }
        flipWidgetConfigBottomSheet.setCurrentPage(currPage);
        flipWidgetConfigBottomSheet.show(mLauncher.getSupportFragmentManager(), "FlipWidgetFrame");
        // Adding the observer after show ties the preference listener to the sheet's start and
        // stop.
        flipWidgetConfigBottomSheet.getLifecycle().addObserver(new FlipWidgetView$ConfigSheetObserver(this, flipWidgetConfigBottomSheet));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Without a launcher or workspace, attaching registers nothing, and this view gets no
        // page-change events.
        if (mLauncher == null || mLauncher.getWorkspace() == null) {
            return;
        }
        mLauncher.getWorkspace().addOnWorkspaceChangeListener(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Resetting lets the next page change after reattaching count as a change, so entering is
        // detected again. The page is looked up again too: while detached (dragged or removed) the
        // view has no page and ignores page changes, and it may come back on another page.
        mLastWorkspacePageIndex = -1;
        mMyPageIndex = -1;
    }

    /**
     * Returns null when neither the launcher nor one of the first four ancestors supplies a
     * Workspace; onWorkspacePageChange then ignores the event.
     */
    private Workspace getWorkspace() {
        if (mLauncher != null && mLauncher.getWorkspace() != null)
            return mLauncher.getWorkspace();
        // Otherwise look for a Workspace among the nearest ancestors.
        int maxUp = 4; // avoid walking too far up
        android.view.ViewParent p = getParent();
        for (int i = 0; i < maxUp && p != null; i++, p = p.getParent()) {
            if (p instanceof com.mi.launcher.Workspace) {
                return (com.mi.launcher.Workspace) p;
            }
        }
        return null;
    }

    /**
     * Number of times the workspace has left this widget's page; every third leave advances the
     * carousel.
     */
    private int mLeaveCount = 0;
    private int mCarouselIndex = 0; // 0..views.size()-2 (exclude the trailing config view)
    private int mLastWorkspacePageIndex = -1; // 上一次 Workspace 当前页索引
    /**
     * -1 means not yet looked up. onWorkspacePageChange finds the page as the CellLayout that is
     * this view's parent's parent.
     */
    private int mMyPageIndex = -1; // 当前实例所在的页索引

    @Override
    public void onWorkspacePageChange(int currentPage) {
        com.mi.launcher.Workspace ws = getWorkspace();
        if (ws == null) {
            return;
        }
        // Repeated events for the same page are ignored, so entering or leaving fires once per
        // change.
        if (mLastWorkspacePageIndex == currentPage) {
            return;
        }
        // The current page is checked first; only if it is not the widget's page are all pages
        // scanned.
        if (mMyPageIndex < 0) {
            CellLayout currentPageCellLayout = (CellLayout) ws.getChildAt(currentPage);
            ViewParent parent = getParent();
            if (parent == null || parent.getParent() != currentPageCellLayout) {
                for (int i = 0; i < ws.getPageCount(); i++) {
                    CellLayout cellLayout = (CellLayout) ws.getChildAt(i);
                    if (parent != null && parent.getParent() == cellLayout) {
                        mMyPageIndex = i;
                        break;
                    }
                }
            } else {
                mMyPageIndex = currentPage;
            }
        }
        // When no page holds the widget, for example while detached, nothing happens, and the last
        // page index is left unchanged.
        if (mMyPageIndex < 0) {
            return;
        }
        boolean entering = (currentPage == mMyPageIndex);
        // Leaving counts only a move from this page to another one. A switch between two other
        // pages triggers nothing.
        boolean leaving = (mLastWorkspacePageIndex == mMyPageIndex && currentPage != mMyPageIndex);
        mLastWorkspacePageIndex = currentPage;
        if (entering) {
            if (pageIndicator != null) {
                pageIndicator.setVisibility(VISIBLE);
                pageIndicator.setAlpha(0f);
                // Fades in over 200 ms; scheduleHidePageIndicator then fades it out a second
                // later.
                pageIndicator.animate().alpha(1f).setDuration(200).withEndAction(() -> scheduleHidePageIndicator(this)).start();
            }
        } else if (leaving) {
            hidePageIndicatorAnimated();
            // every third time the page is left, move on to the next sub-widget
            if (++mLeaveCount % 3 == 0) {
                // The trailing config page is kept out of the rotation, and with fewer than two
                // real sub-widgets nothing moves. Example: three sub-widgets plus the config page
                // give carouselCount 3, so leaves 3, 6 and 9 scroll to positions 1, 2 and 0. The
                // index advances from its own counter, not from the page the user last scrolled
                // to.
                int carouselCount = views.size() - 1;
                if (carouselCount > 1) {
                    mCarouselIndex = (mCarouselIndex + 1) % carouselCount;
                    if (rv != null) {
                        rv.scrollToPosition(mCarouselIndex);
                    }
                }
            }
        }
    }

    private void hidePageIndicatorAnimated() {
        if (pageIndicator == null) {
            return;
        }
        // Waits 100 ms, fades over 200 ms, then hidePageIndicator sets INVISIBLE.
        pageIndicator.animate().alpha(0f).setDuration(200).setStartDelay(100).withEndAction(() -> hidePageIndicator(this)).start();
    }
    
    @Override
    public final boolean checkWidgetType(@NonNull String widgetType) {
        // Only the type string stacks matches this widget.
        boolean equals = TextUtils.equals(widgetType, "stacks");
        return equals;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The listener hears every key in the file, but only this stack's key triggers a rebuild.
        if (TextUtils.equals(key, FLIP_WIDGET_CONFIG_KEY + widgetId)) {
            configFlipWidget();
        }
    }

    /**
     * Returns the view at the first visible position, which may be the trailing config page.
     * Returns null without a layout manager or when no item is laid out, since the position is
     * then -1.
     */
    public View getCurrentSubWidget() {
        if (rv == null || rv.getLayoutManager() == null) {
            return null;
        }
        int index = ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
        if (index >= 0 && index < views.size()) {
            return views.get(index);
        }
        return null;
    }

    /**
     * Returns the stored value of the entry behind the first visible page. Returns 0 for the
     * config page, for an unmatched position, or without a layout manager.
     */
    public int getCurrentSubWidgetCustomId() {
        if (rv == null || rv.getLayoutManager() == null) {
            return 0;
        }
        int index = ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
        ArrayList<Integer> heights = new ArrayList<>();
        ArrayList<Integer> widgetIds = new ArrayList<>();
        FlipWidgetView.getFlipWidget(widgetId, getContext(), heights, widgetIds);
        // Entries skipped when the pages were built have no page, so only the others are counted.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getContext());
        int page = -1;
        // Example: stored pairs (11,0) with no provider info, (12,4) and (13,7), with first
        // visible position 1. Entry 11 is skipped and page stays -1; entry 12 makes it 0; entry 13
        // makes it 1, so 7 is returned.
        for (int i = 0; index >= 0 && i < heights.size(); i++) {
            if (heights.get(i) > 0 || appWidgetManager.getAppWidgetInfo(widgetIds.get(i)) != null) {
                page++;
            }
            if (page == index) {
                return heights.get(i);
            }
        }
        return 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ev.getAction();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean res = super.onInterceptTouchEvent(ev);
        ev.getAction();
        return res;
    }

    public static void scheduleHidePageIndicator(FlipWidgetView view) {
        // Posted on the indicator itself, so the fade-out starts one second after the fade-in
        // ends.
        view.pageIndicator.postDelayed(() -> hidePageIndicatorAnimated(view), 1000L);
    }

    public static void hidePageIndicator(FlipWidgetView view) {
        // INVISIBLE, unlike GONE, keeps the indicator column's width in the layout.
        view.pageIndicator.setVisibility(INVISIBLE);
    }

    /**
     * Static accessors like this one give the helper classes access to private state.
     */
    public static LinearLayout getPageIndicator(FlipWidgetView view) {
        return view.pageIndicator;
    }

    public static ArrayList getViews(FlipWidgetView view) {
        // The list is returned raw, so the adapter casts its elements to View.
        return view.views;
    }

    public static int getContainerHeight(FlipWidgetView view) {
        return view.containerHeight;
    }

    public static SharedPreferences getConfigPrefs(FlipWidgetView view) {
        return view.sp;
    }

    public static void hidePageIndicatorAnimated(FlipWidgetView view) {
        view.hidePageIndicatorAnimated();
    }
}
