/*
 * Runs the launcher's edit-mode picker as a paged view that shows one of four kinds of content:
 * pages of app and special entries, pages of built-in widget previews grouped into tabs, a
 * screen-grid chooser panel, or a live-effect panel. setup must run first to store the Launcher
 * and build mWidgetTabs, and setApps fills mApps with ten special entries ahead of the given apps.
 * The first onMeasure that finds both lists non-empty records the content size and calls
 * invalidatePageData. syncPages then rebuilds the page views for mContentType, and syncPageItems
 * fills one page; widget previews are decoded by AppsCustomizeAsyncTask work kept in
 * mRunningTasks, whose thread priorities follow each page's distance from the current page. Taps
 * go through onClick, which places apps, special folders, shortcuts or widgets on the workspace
 * page nearest the screen centre, while long presses start drags in beginDragging that
 * onDropCompleted later closes.
 */
package com.mi.launcher;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.select.view.BaseRecyclerViewScrubber;
import com.midelor.freestyle.FreeStyleSelectStyleActivity;
import com.mi.kkwidget.NiceClockWidgetView;
import com.mi.kkwidget.NiceWeatherWidgetView;
import com.mi.kkwidget.clock.ClockView;
import com.mi.launcher.compat.UserManagerCompat;
import com.mi.launcher.cool.R;
import com.mi.launcher.desktop.DesktopPageGridLayoutManager;
import com.mi.launcher.desktop.PagerGridSnapHelper;
import com.mi.launcher.mode.WidgetItem;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.pref.SettingsActivity;
import com.mi.launcher.util.AppUtil;
import com.mi.launcher.util.Slog;
import com.mi.launcher.widget.custom.WidgetConfigUtils;
import com.mi.launcher.widget.flip.FlipWidgetConfigBottomSheet$FlipWidgetSelectListener;
import com.mi.prime.PrimeActivity;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import unnamed.ActionRunnable;
import unnamed.AdLifecycleHelper;
import unnamed.Analytics;
import unnamed.AppCoroutineScope;
import unnamed.AppHistoryStore;
import unnamed.AppUsageRecord;
import unnamed.AttachedRunnable;
import unnamed.ClickDispatcher;
import unnamed.ClickHandler;
import unnamed.ClickHandler2;
import unnamed.ComposeGroups;
import unnamed.CoroutineLauncher;
import unnamed.DetachedRunnable;
import unnamed.DialogBuilder;
import unnamed.DialogClickListener2;
import unnamed.DialogThemeUtil;
import unnamed.DismissClickListener;
import unnamed.DispatchRunnable3;
import unnamed.DispatchRunnable7;
import unnamed.DynamicHolder;
import unnamed.ErrorLogger;
import unnamed.IndexChangeListener;
import unnamed.ListUtil;
import unnamed.MainDispatcher;
import unnamed.NoOpClickListener;
import unnamed.ReceiverUtils;
import unnamed.ScrubberIndexListener;
import unnamed.ScrubberPageHost;
import unnamed.SectionNameHelper;
import unnamed.ThemeWallpaperTask;
import unnamed.UnsafeCas;
import unnamed.VectorIconDrawable;
import unnamed.ViewTagStore;
import unnamed.WeatherWidgetHostView;
import unnamed.WidgetBroadcasts;

/**
 * Acts as the drag source for items dragged out of the picker, as the click and key listener of
 * every icon and widget cell it inflates, as the press callback for icons and the short-press
 * listener for widget cells, and as the page host the scrubber jumps through.
 */
public class EditModePagedView extends PagedViewWithDraggableItems implements
        DragSource, View.OnClickListener, View.OnKeyListener, PagedViewIcon$PressedCallback,
        PagedViewWidget.ShortPressListener, ScrubberPageHost {

    public static final int NONE = 0;

    /**
     * Inflates the icon cells and widget cells that syncPageItems puts on each page.
     */
    private final LayoutInflater mLayoutInflater;

    /**
     * Null until setup is called, and nearly every click, drag and placement path dereferences it,
     * so setup has to run before the view takes input or is measured with data.
     */
    private Launcher mLauncher;
    protected final IconCache mIconCache;
    /**
     * Shared scratch canvas for the shortcut branch of beginDragging; it gets a bitmap only while
     * drawing and is detached from it again afterwards.
     */
    private final Canvas mCanvas;

    /**
     * Holds one task per widget page whose previews are being loaded;
     * prepareLoadWidgetPreviewsTask adds and prunes entries, cancelAllTasks empties the list, and
     * snapToPage and onWidgetPreviewsLoaded retune the priorities of the tasks still in it.
     */
    final ArrayList<AppsCustomizeAsyncTask> mRunningTasks;
    /**
     * After setApps the ten special entries come first and the apps passed in follow; app pages
     * are cut from this list in runs of mCellCountX times mCellCountY entries.
     */
    ArrayList<AppInfo> mApps;

    /**
     * The one icon that currently shows a pressed look; iconPressed resets the previous one before
     * replacing it.
     */
    private PagedViewIcon mPressedIcon;

    /**
     * The list order is the page order of widget content: every page count and tab lookup in this
     * class walks the tabs from the start and sums their page counts.
     */
    final ArrayList<EditModePagedView$WidgetTab> mWidgetTabs;
    /**
     * Set through setTabHost; when it is null getTabHost looks the view up in the Launcher
     * instead.
     */
    private EditModeTabHost editModeTabHost;

    /**
     * Found in the parent on attach; syncPages reads its visibility without a null check, so the
     * view has to be attached before app pages are built.
     */
    private BaseRecyclerViewScrubber mBaseRecyclerViewScrubber;
    /**
     * These three panels are looked up in the parent on attach; the visibility setters skip them
     * while they are still null.
     */
    private View mWidgetConfigColorView;
    private View mScreenGridLayout;

    private View mLiveEffectContainerLayout;

    /**
     * Filled once in the first onMeasure that has data: the measured size minus this view's
     * padding; every page is measured with these as AT_MOST limits.
     */
    private int mContentWidth;
    private int mContentHeight;

    /**
     * Both page counts are recomputed by updatePageCounts whenever apps or tabs change and decide
     * how many pages syncPages creates.
     */
    private int mNumAppsPages;
    private int mNumWidgetPages;

    /**
     * Widget pages hold a 2 by 2 grid, set in setup; the gap values come from the device profile's
     * edge margin.
     */
    private int mWidgetCountX;
    private int mWidgetCountY;
    private int mWidgetWidthGap;
    private int mWidgetHeightGap;
    /**
     * A measuring layout only: onMeasure pads and measures it with the content size, and it is not
     * added as a page.
     */
    private final PagedViewCellLayout mWidgetSpacingLayout;

    /**
     * When set, a tap on a built-in widget hands the entry to this listener instead of placing it,
     * the colour config bar stays hidden, and setup leaves out the stacks tab if the listener is
     * already set at that time.
     */
    FlipWidgetConfigBottomSheet$FlipWidgetSelectListener flipWidgetSelectListener;
    /**
     * Decides what syncPages builds and syncPageItems fills; setContentType is the only place in
     * this class that changes it.
     */
    EditModePagedView$ContentType mContentType = EditModePagedView$ContentType.APP;
    /**
     * Tag of the widget tab in view; onClick switches on it, and notifyPageSwitchListener keeps it
     * in step with the page being shown.
     */
    String mWidgetTab = "";
    /**
     * Item index whose page should be shown first; -1 means none. Only the first data-ready
     * onMeasure reads it, and onPageEndMoving sets it back to -1.
     */
    private int mSaveInstanceStateItemIndex = -1;

    /**
     * The bind and inflate steps posted by onShortPress; cleanupWidgetPreloading removes them from
     * the queue when the press ends without a drop.
     */
    private Runnable mInflateWidgetRunnable = null;
    private Runnable mBindWidgetRunnable = null;
    /**
     * Tells cleanupWidgetPreloading what to undo: -1 nothing, 0 both runnables still posted, 1 an
     * id allocated and inflation still posted, 2 an id allocated and a bound view placed on the
     * drag layer.
     */
    int mWidgetCleanupState = -1;
    /**
     * App widget id held by the preloading steps; -1 means no id is held, and
     * cleanupWidgetPreloading only deletes the id when it differs from -1.
     */
    int mWidgetLoadingId = -1;
    /**
     * The private copy of a provider widget's pending entry made by onShortPress; beginDragging
     * refuses to drag such a widget while this is null.
     */
    PendingAddWidgetInfo mCreateWidgetInfo = null;
    /**
     * True from the start of a widget drag until onDropCompleted, so cleanUpShortPress leaves the
     * preloaded widget alone while it is being dragged.
     */
    private boolean mDraggingWidget = false;

    /**
     * The built-in widget entry waiting for a set-up screen to finish; addPendingWidget places it
     * and clears it only when the widget id it receives matches.
     */
    PendingAddKKWidgetInfo mPendingAddKKWidgetInfo;

    // Deferred load tasks
    private final ArrayList<AsyncTaskPageData> mDeferredSyncWidgetPageItems =
            new ArrayList<AsyncTaskPageData>();
    /**
     * Both deferred lists are emptied in cancelAllTasks together with the running tasks.
     */
    private final ArrayList<Runnable> mDeferredPrepareLoadWidgetPreviewsTasks =
            new ArrayList<Runnable>();
    /**
     * Scratch rectangle that getWidgetSizeRanges fills in onShortPress with the minimum and
     * maximum widget sizes.
     */
    private final Rect mTmpRect = new Rect();

    /**
     * Receiver object registered by registerSelectWidgetReceiver for three actions and removed by
     * unregisterSelectWidgetReceiver.
     */
    private final BroadcastReceiver selectWidget = new Launcher$91(1, this);

    /**
     * Created lazily in the first data-ready onMeasure; background preview loading calls it, so
     * previews must not be requested before that measure.
     */
    WidgetPreviewLoader mWidgetPreviewLoader;
    /**
     * Preview bitmaps keyed by the widget entry's appWidgetId; the background loader writes it
     * under a lock on the map itself.
     */
    private final HashMap<Integer, Bitmap> mBitmapCache = new HashMap<>();

    /**
     * Needs a Context that LauncherAppState can resolve; mLauncher stays null until setup.
     */
    public EditModePagedView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mLayoutInflater = LayoutInflater.from(context);
        context.getPackageManager();
        mIconCache = LauncherAppState.getInstance(getContext()).getIconCache();
        mCanvas = new Canvas();

        mRunningTasks = new ArrayList<AppsCustomizeAsyncTask>();
        mApps = new ArrayList<AppInfo>();
        mWidgetTabs = new ArrayList<>();

        mWidgetSpacingLayout = new PagedViewCellLayout(getContext(), null);

        // Only a view left on automatic accessibility importance is raised to important, so a
        // value set in the layout stays as it is.
        if (getImportantForAccessibility() == IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    /**
     * Stops preview loading for every page and marks each such page dirty, so the next page sync
     * rebuilds it instead of showing half-loaded cells.
     */
    private void cancelAllTasks() {
        Iterator<AppsCustomizeAsyncTask> iterator = mRunningTasks.iterator();
        while (iterator.hasNext()) {
            AppsCustomizeAsyncTask task = iterator.next();
            // cancel(false) does not interrupt the worker; loadWidgetPreviewsInBackground checks
            // isCancelled before each item and stops at the next check.
            task.cancel(false);
            iterator.remove();

            // task.page is an index, so getPageAt maps it through indexToPage to the right child
            // before its views are removed.
            mDirtyPageContent.set(task.page, true);
            View child = getPageAt(task.page);
            if (child instanceof PagedViewGridLayout) {
                ((PagedViewGridLayout) child).removeAllViewsOnPage();
            }
        }
        // Clearing these together keeps queued work from running against pages that are being
        // removed.
        mDeferredSyncWidgetPageItems.clear();
        mDeferredPrepareLoadWidgetPreviewsTasks.clear();
    }

    /**
     * Returns false to refuse the drag. App icons are handed to the workspace; widget cells need a
     * loaded preview, and provider widgets also need the copy that onShortPress prepared. Shortcut
     * cells are dragged as 1 by 1 items, and every accepted widget or shortcut drag locks the
     * screen orientation until onDropCompleted.
     */
    @Override
    public final boolean beginDragging(View v) {
        // The base class decides first whether a drag may begin at all; nothing here runs when it
        // refuses.
        if (!super.beginDragging(v))
            return false;

        // Icon drags are handed over entirely: the workspace is told the item is being dragged and
        // starts a shared drag with this view as the source.
        if (v instanceof PagedViewIcon) {
            mLauncher.mWorkspace.onDragStartedWithItem(v);
            mLauncher.mWorkspace.beginDragShared(v, this);
        } else if (v instanceof PagedViewWidget) {
            // Set before the checks below and reset on each refusal, so it is true only when the
            // method goes on to return true.
            mDraggingWidget = true;
            PendingAddItemInfo createItemInfo = (PendingAddItemInfo) v.getTag();

            ImageView image = (ImageView) v.findViewById(R.id.widget_preview);
            // onWidgetPreviewsLoaded puts the drawable in place, so a cell whose page has not
            // finished loading has nothing to drag yet.
            if (image.getDrawable() == null) {
                mDraggingWidget = false; // Preview not loaded yet
                return false;
            }

            if (createItemInfo instanceof PendingAddWidgetInfo) {
                // The tag is replaced by the copy made in onShortPress; when no short press
                // prepared one, or it was cleaned up already, the drag is refused.
                createItemInfo = mCreateWidgetInfo;
                if (createItemInfo == null) {
                    mDraggingWidget = false;
                    return false;
                }

                int spanX = createItemInfo.spanX;
                int spanY = createItemInfo.spanY;

                // Pixel size that spanX by spanY cells take on the workspace; the preview scaled
                // by 1.25 is capped to it, e.g. a 200 px wide preview becomes 250 px unless the
                // area is narrower.
                int[] size = mLauncher.mWorkspace.estimateItemSize(spanX, spanY, true);

                final FastBitmapDrawable previewDrawable = (FastBitmapDrawable) image
                        .getDrawable();
                final float scale = 1.25f;
                int scaledWidthFromSpan = Math.min(
                        (int) (previewDrawable.getIntrinsicWidth() * scale), size[0]);
                int scaledHeightFromSpan = Math.min(
                        (int) (previewDrawable.getIntrinsicHeight() * scale), size[1]);

                int[] previewSizeBeforeScale = new int[1];

                Slog.logdebug("apply_widget", "apply_widget_00");
                final int textureWidth = Math.min(previewSizeBeforeScale[0],
                        mWidgetPreviewLoader.maxWidthForWidgetPreview(spanX));

                if (textureWidth < previewDrawable.getIntrinsicWidth()) {
                    int padding = (previewDrawable.getIntrinsicWidth() - textureWidth) / 2;
                    Point imageDragViewOffset = new Point(padding, 0);
                }

            } else if (createItemInfo instanceof PendingAddKKWidgetInfo) {
                final PendingAddKKWidgetInfo createItemInfo1 = (PendingAddKKWidgetInfo) v
                        .getTag();

                int spanX = createItemInfo.spanX;
                int spanY = createItemInfo.spanY;

                int[] size = mLauncher.mWorkspace.estimateItemSize(spanX, spanY, true);

                final FastBitmapDrawable previewDrawable = (FastBitmapDrawable) image
                        .getDrawable();
                final float scale = 1.25f;
                int scaledWidthFromSpan = Math.min(
                        (int) (previewDrawable.getIntrinsicWidth() * scale), size[0]);
                int scaledHeightFromSpan = Math.min(
                        (int) (previewDrawable.getIntrinsicHeight() * scale), size[1]);

                int[] previewSizeBeforeScale = new int[1];

                Slog.logdebug("apply_widget", "apply_widget_00");
                final int textureWidth = Math.min(previewSizeBeforeScale[0],
                        mWidgetPreviewLoader.maxWidthForWidgetPreview(spanX));

                if (textureWidth < previewDrawable.getIntrinsicWidth()) {
                    int padding = (previewDrawable.getIntrinsicWidth() - textureWidth) / 2;
                    Point imageDragViewOffset = new Point(padding, 0);
                }

            } else {
                // Shortcut entries have no preview, so the activity's full-resolution icon is
                // drawn into a new bitmap of the icon's own size.
                PendingAddShortcutInfo createShortcutInfo = (PendingAddShortcutInfo) v.getTag();
                Drawable icon = mIconCache.getFullResIcon(createShortcutInfo.shortcutActivityInfo);
                Bitmap b = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas c = mCanvas;
                // The shared canvas draws into the new bitmap only between these calls;
                // setBitmap(null) afterwards detaches it so the canvas does not keep the bitmap.
                c.setBitmap(b);
                c.save();
                WidgetPreviewLoader.renderDrawableToBitmap(icon, b, 0, 0,
                        icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                c.restore();
                c.setBitmap(null);

                // Shortcuts always take a single cell, whatever the tag held before.
                createItemInfo.spanY = 1;
                createItemInfo.spanX = 1;
            }

            if (createItemInfo instanceof PendingAddWidgetInfo) {
                int previewId = ((PendingAddWidgetInfo) createItemInfo).previewImage;
            }

            // The lock is released in onDropCompleted through unlockScreenOrientation, so each
            // accepted widget or shortcut drag has to end there.
            mLauncher.lockScreenOrientation();
        }

        return true;
    }

    /**
     * While a widget is being dragged the preload belongs to the drop, and onDropCompleted cleans
     * it up with the drop's result instead.
     */
    @Override
    public final void cleanUpShortPress() {
        if (!mDraggingWidget)
            cleanupWidgetPreloading(false);
    }

    /**
     * Cancels all preview loads, then empties every page; only grid (widget) pages are marked
     * dirty, while app pages are only emptied.
     */
    public final void clearAllWidgetPages() {
        cancelAllTasks();
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View v = getPageAt(i);
            if (v instanceof PagedViewGridLayout) {
                ((PagedViewGridLayout) v).removeAllViewsOnPage();
                // i is an index, and getPageAt maps it to the same page that mDirtyPageContent
                // slot i stands for.
                mDirtyPageContent.set(i, true);
            } else if (v instanceof AppsCustomizeCellLayout) {
                ((AppsCustomizeCellLayout) v).removeAllViewsOnPage();
            }
        }
    }

    /**
     * Undoes whatever onShortPress set up when no widget was added, based on mWidgetCleanupState,
     * then resets the state, the id, the copy and the static short-press target in every case.
     * After a successful add the bound widget and its id are kept, since they now belong to the
     * placed widget.
     */
    private void cleanupWidgetPreloading(boolean widgetWasAdded) {

        // The copy is read before the field is cleared because state 2 still needs its
        // boundWidget.
        if (!widgetWasAdded) {
            PendingAddWidgetInfo createWidgetInfo = mCreateWidgetInfo;
            mCreateWidgetInfo = null;
            // State 0: the posted runnables have not run yet, so taking them off the queue is
            // enough.
            if (mWidgetCleanupState == 0) {
                removeCallbacks(mBindWidgetRunnable);
                removeCallbacks(mInflateWidgetRunnable);
            } else if (mWidgetCleanupState == 1) {
                if (mWidgetLoadingId != -1)
                    mLauncher.getAppWidgetHost().deleteAppWidgetId(mWidgetLoadingId);
                removeCallbacks(mInflateWidgetRunnable);
            } else if (mWidgetCleanupState == 2) {
                if (mWidgetLoadingId != -1)
                    mLauncher.getAppWidgetHost().deleteAppWidgetId(mWidgetLoadingId);
                AppWidgetHostView widget = createWidgetInfo.boundWidget;
                mLauncher.getDragLayer().removeView(widget);
            }
        }
        // Reset on every path, so a following short press starts from a clean state.
        mWidgetCleanupState = -1;
        mWidgetLoadingId = -1;
        mCreateWidgetInfo = null;
        PagedViewWidget.sShortpressTarget = null;
    }

    /**
     * Places a built-in widget on the workspace page nearest the screen centre and returns whether
     * the Launcher added it; false when that page has no screen id.
     */
    private boolean createCustomWidget(LauncherAppWidgetInfo widgetInfo, Object createItemInfo, int[] cellXY) {
        int[] span = {widgetInfo.spanX, widgetInfo.spanY};

        final Workspace workspace = mLauncher.mWorkspace;
        // -1 means no page is nearest the centre, e.g. while scrolling, so the page the workspace
        // is heading to is used.
        int page = workspace.getPageNearestToCenterOfScreen();
        if (page == -1) {
            page = workspace.getNextPage();
        }

        // A negative id means the child at that page is not a stored screen, and nothing is added.
        long screenId = workspace.getIdForScreen((CellLayout) workspace.getChildAt(page));
        if (screenId < 0)
            return false;

        // Callers that pass no cell get {-1, -1}, which is handed on as it is to
        // addKKWidgetFromDrop.
        if (cellXY == null) {
            cellXY = new int[]{-1, -1};
        }

        final int[] dragOffset = new int[2];
        // Only the x offset is filled, with half the content width, e.g. 540 for a content width
        // of 1080; the y offset stays 0.
        dragOffset[0] = mContentWidth / 2;// x offset
        return mLauncher.addKKWidgetFromDrop((PendingAddKKWidgetInfo) createItemInfo, -100L, screenId, cellXY,
                span, dragOffset);
    }

    /**
     * Keeps hardware layers on the visible pages and always on at least two pages when there are
     * two or more, and turns them off on all others. When only one page is visible the neighbour
     * to the right is added, or the one to the left at the last page, e.g. with five pages and
     * [4,4] visible the range becomes [3,4] with page 3 as the extra page.
     */
    private void enableHwLayersOnVisiblePages() {
        final int childCount = getChildCount();
        int[] pageRange = mTempVisiblePagesRange;
        getVisiblePages(pageRange);
        int leftScreen = pageRange[0];
        int rightScreen = pageRange[1];
        int offScreenPage;
        // A single page with no neighbour, such as one page out of one, leaves offScreenPage at -1
        // and caches only that page.
        if (leftScreen == rightScreen) {
            // make sure we're caching at least two pages always
            if (rightScreen < childCount - 1) {
                rightScreen = rightScreen + 1;
                offScreenPage = rightScreen;
            } else if (leftScreen > 0) {
                leftScreen = leftScreen - 1;
                offScreenPage = leftScreen;
            } else {
                offScreenPage = -1;
            }
        } else {
            // With two or more visible pages the one after the left edge is kept even if it does
            // not draw this frame.
            offScreenPage = leftScreen + 1;
        }

        // The first pass drops layers outside the wanted set; the second adds them inside it,
        // skipping pages that already have one so their layer is not rebuilt.
        for (int i = 0; i < childCount; i++) {
            View layout = getPageAt(i);

            if (!(leftScreen <= i && i <= rightScreen && (i == offScreenPage || shouldDrawChild(layout)))) {
                layout.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        }

        for (int i = 0; i < childCount; i++) {
            View layout = getPageAt(i);
            if (leftScreen <= i && i <= rightScreen && (i == offScreenPage || shouldDrawChild(layout))) {
                if (layout.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                    layout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
            }
        }
    }

    /**
     * Builds the picker entry of a special folder: title and icon from resources and no intent, so
     * onClick recognises it only by its specialTag.
     */
    private AppInfo createFolderAppInfo(int titleResId, int iconId, int tag) {
        AppInfo folderInfo = new AppInfo();

        String title = getResources().getString(titleResId);
        folderInfo.title = title;
        folderInfo.iconBitmap = BitmapFactory.decodeResource(getResources(), iconId);
        folderInfo.specialTag = tag;
        return folderInfo;
    }

    private AppInfo createShortcutAppInfo(String action, int titleResId, int iconId, int tag) {
        AppInfo shortcutInfo = new AppInfo();
        String title = getResources().getString(titleResId);
        shortcutInfo.title = title;

        Bitmap icon = BitmapFactory.decodeResource(getResources(), iconId);
        Intent intent = null;

        String pkg = mLauncher.getPackageName();
        if (pkg != null) {
            // Intent.parseUri with flags 0 treats this as a plain data URI, and the intent gets
            // FLAG_ACTIVITY_NEW_TASK.
            String uri = pkg + "://" + action + "/";
            try {
                intent = Intent.parseUri(uri, 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }

        shortcutInfo.intent = intent;
        shortcutInfo.componentName = new ComponentName("com.mi.launcher.cool", action);
        shortcutInfo.iconBitmap = icon;
        // Marked as using a low-resolution icon, since the bitmap comes straight from a resource
        // rather than the icon cache.
        shortcutInfo.usingLowResIcon = true;
        shortcutInfo.specialTag = tag;
        return shortcutInfo;
    }

    /**
     * Opens SettingsActivity from the Launcher; a failure to start it is swallowed, and the dialog
     * is dismissed in either case.
     */
    public static void openSettingsFromDialog(EditModePagedView editModePagedView, DialogInterface dialog) {
        Context context = editModePagedView.mLauncher;
        Intent intent = new Intent(context, SettingsActivity.class);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
        }
        dialog.dismiss();
    }

    /**
     * Can return null when no tab host was set and none is found; notifyPageSwitchListener checks
     * for that.
     */
    private EditModeTabHost getTabHost() {
        if (editModeTabHost != null) {
            return editModeTabHost;
        }

        return (EditModeTabHost) mLauncher.findViewById(R.id.edit_mode_tabhost);
    }

    /**
     * Returns how far a page's loading should be pushed back: the page's distance from the page
     * being scrolled to (or the current page) minus a distance taken from mRunningTasks, and never
     * below 0. Callers turn 0 into thread priority 1 and anything higher into 19, the lowest, and
     * prepareLoadWidgetPreviewsTask multiplies it by 200 ms for a start delay.
     */
    private int getWidgetPageLoadPriority(int page) {
        int curPage = mCurrentPage;
        // During a scroll mNextPage is the target, so loading follows where the user is going
        // rather than where they were.
        if (mNextPage > -1)
            curPage = mNextPage;

        // minPageDiff ends as the distance of the last task in the list, or Integer.MAX_VALUE when
        // there is none; with no tasks, page 5 seen from page 3 gives 2 - min(2, MAX) = 0.
        int minPageDiff = Integer.MAX_VALUE;
        Iterator<AppsCustomizeAsyncTask> iterator = mRunningTasks.iterator();
        while (iterator.hasNext()) {
            AppsCustomizeAsyncTask task = iterator
                    .next();
            minPageDiff = Math.abs(task.page - curPage);
        }

        // With a last task on page 4 and current page 3, page 5 gives 2 - min(2, 1) = 1, so it is
        // delayed 200 ms and loaded at priority 19.
        int maxPageDiff = Math.abs(page - curPage);
        return maxPageDiff - Math.min(maxPageDiff, minPageDiff);
    }

    /**
     * Throws away the grid the user was previewing, leaves overview mode, sets the overview edit
     * mode value to 2 and opens the desktop page of settings; nothing happens while the Launcher
     * is not set.
     */
    public static void resetScreenGridAndOpenSettings(EditModePagedView view) {
        Launcher launcher = view.mLauncher;
        if (launcher != null) {
            launcher.showScreenGrid = false;
            // The grid is reset before overview mode is left, so the workspace leaves with its
            // stored grid rather than the previewed one.
            launcher.mWorkspace.resetScreenGrid();
            view.mLauncher.mWorkspace.exitOverviewMode(-1, true);
            Launcher launcher1 = view.mLauncher;
            launcher1.mCurOverviewEditMode = 2;
            launcher1.mWorkspace.setOverviewConfig();
            SettingsActivity.startActivity(view.mLauncher, "Desktop");
        }
    }

    /**
     * Unregistering a receiver that is not registered throws; the exception is swallowed so this
     * can be called more than once.
     */
    public static void unregisterSelectWidgetReceiver(EditModePagedView view) {
        try {
            view.mLauncher.unregisterReceiver(view.selectWidget);
        } catch (Exception e) {
        }
    }

    /**
     * The widget a set-up screen made (the free-style pattern picker) is placed as a tapped one,
     * when it is the pending entry: its id is the next item id handed to the screen.
     */
    static void addPendingWidget(EditModePagedView view, int widgetId) {
        PendingAddKKWidgetInfo pending = view.mPendingAddKKWidgetInfo;
        // The set-up screen is started with getNextNewItemId as its widget id, so the entry is
        // placed only when the id coming back is that same value; the field is cleared first, so a
        // repeated call with the same id adds nothing more.
        if (pending != null && widgetId == (int) LauncherAppState.getLauncherProvider().getNextNewItemId()) {
            view.mPendingAddKKWidgetInfo = null;
            view.createCustomWidget(pending.info, pending, null);
        }
    }

    /**
     * Registers selectWidget for three actions, asking for a receiver that is not exported; any
     * failure is swallowed, so the view then simply gets no such broadcasts.
     */
    public static void registerSelectWidgetReceiver(EditModePagedView view) {
        try {
            IntentFilter filter = new IntentFilter();
            int flag = WidgetBroadcasts.flag;
            filter.addAction("com.xmodel.rahmen.ACTION_SELECT_RAHMEN_TO_PHOTO");
            filter.addAction("com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE");
            filter.addAction("action_clock_view_update");
            // The receiver is registered on this view's Context, while
            // unregisterSelectWidgetReceiver goes through mLauncher; both have to be the same
            // Context for the pair to match.
            ReceiverUtils.registerReceiver(view.getContext(), view.selectWidget, filter, Context.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
        }
    }

    /**
     * Keeps the previewed grid by committing it, then leaves overview mode with the same mode
     * value and config as resetScreenGridAndOpenSettings, but without opening settings.
     */
    public static void applyScreenGrid(EditModePagedView view) {
        Launcher launcher = view.mLauncher;
        if (launcher != null) {
            launcher.showScreenGrid = false;
            launcher.mWorkspace.commitScreenGrid();
            view.mLauncher.mWorkspace.exitOverviewMode(-1, true);
            Launcher launcher1 = view.mLauncher;
            launcher1.mCurOverviewEditMode = 2;
            launcher1.mWorkspace.setOverviewConfig();
        }
    }

    /**
     * These static accessors let the companion classes reach private state of a given view without
     * extra instance methods.
     */
    public static Launcher getLauncher(EditModePagedView view) {
        return view.mLauncher;
    }

    public static int getWidgetCountX(EditModePagedView view) {
        return view.mWidgetCountX;
    }

    public static int getWidgetCountY(EditModePagedView view) {
        return view.mWidgetCountY;
    }

    public static PagedViewCellLayout getWidgetSpacingLayout(EditModePagedView view) {
        return view.mWidgetSpacingLayout;
    }

    public static boolean callCreateCustomWidget(EditModePagedView view, LauncherAppWidgetInfo widgetInfo,
                                                 Object createItemInfo, int[] cellXY) {
        return view.createCustomWidget(widgetInfo, createItemInfo, cellXY);
    }

    /**
     * Runs on the executor's worker thread: decodes one preview per item on the page, appending to
     * data.generatedImages in item order. The priority is set again before each item, so a change
     * made on the UI thread takes effect halfway through a page. A cancelled task stops before its
     * next item.
     */
    public static void loadWidgetPreviewsInBackground(EditModePagedView view, AppsCustomizeAsyncTask task,
                                                      AsyncTaskPageData data) {
        android.os.Process.setThreadPriority(task.threadPriority);
        ArrayList<Object> items = data.items;
        ArrayList<Integer> previewIds = data.previewIds;
        ArrayList<Bitmap> images = data.generatedImages;
        int count = items.size();
        // Each loop step rechecks isCancelled, which is what cancel(false) in cancelAllTasks and
        // the pruning step rely on.
        for (int i = 0; i < count && !task.isCancelled(); i++) {
            android.os.Process.setThreadPriority(task.threadPriority);
            Object rawInfo = items.get(i);
            if (rawInfo instanceof LauncherAppWidgetInfo) {
                LauncherAppWidgetInfo info = (LauncherAppWidgetInfo) rawInfo;
                int previewId;
                if (previewIds.size() > i) {
                    previewId = previewIds.get(i).intValue();
                } else {
                    previewId = 0;
                }
                // The preview id lists run in step with the item lists; a missing entry or a 0
                // falls back to the id LauncherKKWidgetHost derives from the widget itself.
                if (previewId == 0) {
                    previewId = LauncherKKWidgetHost.getPreviewImage(info);
                }
                Bitmap preview = view.mWidgetPreviewLoader.getKKWidgetPreview(view.mLauncher.getPackageManager(),
                        view.mLauncher.getPackageName(), previewId);
                // The cache is written from this worker thread, hence the lock on the map itself.
                synchronized (view.mBitmapCache) {
                    view.mBitmapCache.put(info.appWidgetId, preview);
                }
                images.add(preview);
            } else if (rawInfo instanceof WidgetItem) {
                images.add(null);
            }
        }
    }

    /**
     * Runs after a page's previews are decoded: sets each cell's preview, refreshes hardware
     * layers, and reprioritises the remaining tasks. The page data is cleaned up in finally, even
     * when the page is gone.
     */
    public static void onWidgetPreviewsLoaded(EditModePagedView view, AsyncTaskPageData data) {
        try {
            View page = view.getPageAt(data.page);
            // After a content switch or rebuild the index may point at an app page or past the
            // last page, and the result is then dropped.
            if (!(page instanceof PagedViewGridLayout)) {
                return;
            }
            ViewGroup layout = (PagedViewGridLayout) page;
            int count = data.items.size();
            view.mLauncher.getResources();
            for (int i = 0; i < count; i++) {
                PagedViewWidget widget = (PagedViewWidget) layout.getChildAt(i);
                if (widget != null) {
                    Bitmap preview = data.generatedImages.get(i);
                    FastBitmapDrawable previewDrawable = new FastBitmapDrawable(preview);
                    PagedViewWidgetImageView image = (PagedViewWidgetImageView) widget.findViewById(R.id.widget_preview);
                    // Layout requests are blocked while the drawable is swapped, so putting images
                    // in place does not relayout the page for every cell.
                    image.mAllowRequestLayout = false;
                    image.setImageDrawable(previewDrawable);
                    image.setAlpha(1.0F);
                    image.mAllowRequestLayout = true;
                    widget.setWidgetNameColor(-10066330);
                }
            }
            view.enableHwLayersOnVisiblePages();
            // One page fewer is loading now, so every remaining task gets a fresh priority from
            // its distance to the current page.
            for (AppsCustomizeAsyncTask task : view.mRunningTasks) {
                task.threadPriority = view.getWidgetPageLoadPriority(task.page) <= 0 ? 1 : 19;
            }
        } finally {
            // cleanup(false) runs on every path, including the early return above.
            data.cleanup(false);
        }
    }

    /**
     * Starts decoding previews for one widget page, first dropping tasks whose pages fall outside
     * the load window around the current page. The new task is delayed by its load priority times
     * 200 ms, runs on AsyncTask.THREAD_POOL_EXECUTOR so several pages can load in parallel, and is
     * recorded in mRunningTasks.
     */
    public static void prepareLoadWidgetPreviewsTask(EditModePagedView view, int page, ArrayList<Object> widgets,
                                                     ArrayList<Integer> previewIds) {
        ArrayList<AppsCustomizeAsyncTask> runningTasks = view.mRunningTasks;

        // Prune all tasks that are no longer needed
        Iterator<AppsCustomizeAsyncTask> iterator = runningTasks.iterator();
        while (iterator.hasNext()) {
            AppsCustomizeAsyncTask task = iterator.next();
            int taskPage = task.page;
            // Example: 12 pages with current page 6 give the window 4 to 8, so a task for page 2
            // is cancelled and removed while a task for page 7 only gets a new priority.
            if (taskPage < view.getAssociatedLowerPageBound(view.mCurrentPage)
                    || taskPage > view.getAssociatedUpperPageBound(view.mCurrentPage)) {
                task.cancel(false);
                iterator.remove();
            } else {
                task.threadPriority = view.getWidgetPageLoadPriority(taskPage) <= 0 ? 1 : 19;
            }
        }

        // Delay the loading of side pages by their distance from the current page
        final int sidePageHoverIndicatorDelay = 200;
        // Example: priority 2 gives a 400 ms delay; the current page has priority 0 and starts at
        // once.
        final int delay = Math.max(0, view.getWidgetPageLoadPriority(page) * sidePageHoverIndicatorDelay);

        // The delay goes into the background callback and the post-execute callback is built on
        // this view; both are stored in the page data the task runs with.
        EditModePagedView$5 backgroundCallback = new EditModePagedView$5(view, delay);
        Folder$4 postExecuteCallback = new Folder$4(view);

        AsyncTaskPageData pageData = new AsyncTaskPageData();
        pageData.page = page;
        pageData.items = widgets;
        pageData.previewIds = previewIds;
        pageData.generatedImages = new ArrayList<>();
        pageData.doInBackgroundCallback = backgroundCallback;
        pageData.postExecuteCallback = postExecuteCallback;

        AppsCustomizeAsyncTask task = new AppsCustomizeAsyncTask();
        task.page = page;
        task.threadPriority = 0;
        // The first assignment is overwritten at once; the task starts at priority 1 when its page
        // is not pushed back, otherwise at 19.
        task.threadPriority = view.getWidgetPageLoadPriority(page) <= 0 ? 1 : 19;
        // The task is added to mRunningTasks only after it has started, on the same UI thread that
        // prunes the list.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new AsyncTaskPageData[]{pageData});
        runningTasks.add(task);
    }

    /**
     * Measures a widget page with the content size as upper limits; for widget content the height
     * loses the colour config bar, the same height syncPages sets as the top inset.
     */
    private void setupLayoutPage(View layout) {
        int contentWidthSpec = MeasureSpec.makeMeasureSpec(mContentWidth, MeasureSpec.AT_MOST);

        int contentHeightSpec;
        // Only widget content has the colour config bar above its pages.
        if (mContentType == EditModePagedView$ContentType.WIDGET) {
            contentHeightSpec = MeasureSpec.makeMeasureSpec(mContentHeight
                    - (int) getResources().getDimension(R.dimen.widget_color_cfg_height),
                    MeasureSpec.AT_MOST);
        } else {
            contentHeightSpec = MeasureSpec.makeMeasureSpec(mContentHeight, MeasureSpec.AT_MOST);
        }

        layout.setMinimumWidth(getPageContentWidth());

        layout.measure(contentWidthSpec, contentHeightSpec);

    }

    /**
     * The bar shows only when asked and no flip listener is set; INVISIBLE keeps the space it
     * takes in the layout.
     */
    public void setWidgetConfigColorViewVisibility(boolean predicate) {
        if (mWidgetConfigColorView != null) {
            mWidgetConfigColorView.setVisibility((predicate && flipWidgetSelectListener == null) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Full opacity marks the bar as usable; notifyPageSwitchListener passes true only on the clock
     * and weather tabs, and every other tab shows it at 0.3.
     */
    public void setWidgetConfigColorViewAlpha(boolean predicate) {
        if (mWidgetConfigColorView != null) {
            mWidgetConfigColorView.setAlpha(predicate ? 1 : 0.3f);
        }
    }

    public void setScreenGridViewVisibility(boolean predicate) {
        if (mScreenGridLayout != null) {
            mScreenGridLayout.setVisibility(predicate ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
    }

    public void setLiveEffectViewVisibility(boolean predicate) {
        if (mLiveEffectContainerLayout != null) {
            com.mi.launcher.liveeffect.LiveEffectContainerView list = mLiveEffectContainerLayout.findViewById(R.id.live_effect_list);
            if (predicate && list != null) {
                // The wallpaper tab's effects, with the stored choice marked, also after a pick in
                // the emoji tab below it (which stores its pick in the same place).
                list.setItems(com.mi.launcher.liveeffect.LiveEffectContainerView.DEFAULT_TAB, unnamed.StreamUtils.getLiveEffectItems());
                // Assigned on every show, so only the latest list receives change callbacks from
                // the Launcher's live effects.
                mLauncher.getLiveEffects().onChange = () -> list.setItems(
                        com.mi.launcher.liveeffect.LiveEffectContainerView.DEFAULT_TAB, unnamed.StreamUtils.getLiveEffectItems());
            }
            mLiveEffectContainerLayout.setVisibility(predicate ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
    }

    public void setTabHost(EditModeTabHost editModeTabHost) {
        this.editModeTabHost = editModeTabHost;
    }

    /**
     * Changes the visibility of every cell except the delete container, which keeps its own
     * visibility.
     */
    private static void setVisibilityOnChildren(AppsCustomizeCellLayout layout, int visibility) {
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            if(layout.getChildAt(i).getId() != R.id.celllayout_delete_container) {
                layout.getChildAt(i).setVisibility(visibility);
            }
        }
    }

    private void setupPage(AppsCustomizeCellLayout layout) {
        layout.setGridSize(mCellCountX, mCellCountY);

        // Hide the children while the page is measured with the known content size.
        setVisibilityOnChildren(layout, GONE);

        int contentWidthSpec = MeasureSpec.makeMeasureSpec(mContentWidth, MeasureSpec.AT_MOST);
        int contentHeightSpec = MeasureSpec.makeMeasureSpec(mContentHeight, MeasureSpec.AT_MOST);
        layout.getLayoutParams();
        layout.setMinimumWidth(getPageContentWidth());

        layout.measure(contentWidthSpec, contentHeightSpec);

        setVisibilityOnChildren(layout, VISIBLE);
    }

    /**
     * Page count of apps is ceil(entries / cells per page): 37 entries on a 4 by 4 grid give
     * ceil(37 / 16) = 3 pages; widget pages are the sum of each tab's page count.
     */
    private void updatePageCounts() {
        mNumWidgetPages = 0;
        for (int i = 0; i < mWidgetTabs.size(); i++) {
            mNumWidgetPages += EditModePagedView$WidgetTab.getPageCount(mWidgetTabs.get(i));
        }
        // The float division makes a partly filled last page count as a whole page.
        mNumAppsPages = (int) Math.ceil((float) mApps.size() / (mCellCountX * mCellCountY));
    }

    /**
     * Turns on child drawing caches for a range of child positions, used when pages move without
     * hardware acceleration; the two ends may be given in either order and are clamped to the
     * existing children.
     */
    public final void enableChildrenCache(int fromPage, int toPage) {
        if (fromPage > toPage) {
            int temp = toPage;
            toPage = fromPage;
            fromPage = temp;
        }
        // Works on raw child positions with getChildAt, not on page indexes through getPageAt.
        final int childCount = getChildCount();
        int start = Math.max(fromPage, 0);
        int end = Math.min(toPage, childCount - 1);
        for (; start <= end; start++) {
            View child = getChildAt(start);
            if (child instanceof CellLayout) {
                CellLayout cl = (CellLayout) child;
                cl.setChildrenDrawnWithCacheEnabled(true);
                cl.setChildrenDrawingCacheEnabled(true);
            } else if (child instanceof PagedViewGridLayout) {
                PagedViewGridLayout cl = (PagedViewGridLayout) child;
                cl.setChildrenDrawnWithCacheEnabled(true);
                cl.setChildrenDrawingCacheEnabled(true);
            }
        }
    }

    /**
     * App content keeps every page associated; other content keeps a window of at most five pages
     * around the given page, shifted to stay inside the pages that exist.
     */
    @Override
    public final int getAssociatedLowerPageBound(int page) {
        if (mContentType == EditModePagedView$ContentType.APP) {
            return 0;
        } else {
            final int totalPageCount = getChildCount();
            int windowSize = Math.min(totalPageCount, 5);

            // Example: ten pages and page 8 give min(6, 5) = 5, so the window starts at page 5
            // rather than 6.
            int windowMinIndex = Math.min(page - 2, totalPageCount - windowSize);
            windowMinIndex = Math.max(windowMinIndex, 0);
            return windowMinIndex;
        }
    }

    /**
     * Pairs with the lower bound: with ten pages, page 8 gives max(10, 4) = 10, capped to 9, so
     * the window is 5 to 9; page 1 gives 0 to 4.
     */
    @Override
    public final int getAssociatedUpperPageBound(int page) {
        if (mContentType == EditModePagedView$ContentType.APP) {
            return getPageCount() - 1;
        } else {
            final int totalPageCount = getChildCount();
            int windowSize = Math.min(totalPageCount, 5);

            // At the start the window is widened to windowSize pages, e.g. page 0 still reaches
            // page 4 when five or more pages exist.
            int windowMaxIndex = Math.max(page + 2, windowSize - 1);
            windowMaxIndex = Math.min(windowMaxIndex, totalPageCount - 1);
            return windowMaxIndex;
        }
    }

    /**
     * Returns a new page each call; syncPages calls it once per app page.
     */
    public AppsCustomizeCellLayout getAppsCustomizeCellLayout() {
        return new AppsCustomizeCellLayout(mLauncher, this, null);
    }

    public void setFlipWidgetSelect(FlipWidgetConfigBottomSheet$FlipWidgetSelectListener listener) {
        flipWidgetSelectListener = listener;
    }

    public EditModePagedView$ContentType getContentType() {
        return mContentType;
    }

    /**
     * Builds the page text for accessibility with a 1-based page number; for example the third of
     * seven widget pages gives 3 and 7. Screen-layout and live-effect content keep the default
     * format with a count of 0.
     */
    @Override
    public String getCurrentPageDescription() {
        int page = (mNextPage != -1) ? mNextPage : mCurrentPage;
        int stringId = R.string.default_scroll_format;
        int count = 0;

        if (mContentType == EditModePagedView$ContentType.APP) {
            stringId = R.string.apps_customize_apps_scroll_format;
            count = mNumAppsPages;
        } else if (mContentType == EditModePagedView$ContentType.WIDGET) {
            stringId = R.string.apps_customize_widgets_scroll_format;
            count = mNumWidgetPages;
        }

        // During a scroll the target page is reported rather than the one being left.
        return String.format(getContext().getString(stringId), page + 1, count);
    }

    /**
     * All page access by index in this class goes through indexToPage, so page 0 is the last
     * child.
     */
    @Override
    public final View getPageAt(int index) {
        return getChildAt(indexToPage(index));
    }

    public int getPageContentWidth() {
        return mContentWidth;
    }

    public String getWidgetTab() {
        return mWidgetTab;
    }

    /**
     * Example: with four children, index 0 is child 3 and index 3 is child 0.
     */
    @Override
    public final int indexToPage(int index) {
        return getChildCount() - index - 1;
    }

    /**
     * Only one icon keeps a pressed look; the previous one is reset before the new one is stored.
     */
    @Override
    public final void iconPressed(PagedViewIcon icon) {
        if (mPressedIcon != null) {
            mPressedIcon.resetDrawableState();
        }
        mPressedIcon = icon;
    }

    /**
     * Pages are top-aligned instead of being centred vertically.
     */
    @Override
    public final void init() {
        super.init();
        mCenterPagesVertically = false;
    }

    /**
     * On widget content, finds the tab whose page range holds the current page, marks it in the
     * tab host and in mWidgetTab, and sets the colour bar's opacity for it.
     */
    @Override
    public final void notifyPageSwitchListener() {
        super.notifyPageSwitchListener();

        if (mContentType == EditModePagedView$ContentType.WIDGET) {
            EditModeTabHost tabs = getTabHost();
            if (tabs == null)
                return;

            String tag = "";
            int pageStart = 0;
            int pageEnd = 0;
            // Ranges come from summing page counts: with counts 3, 2, 1, 2, page 4 lies in the
            // second tab's range 3 to 5 (end excluded).
            for (int j = 0; j < mWidgetTabs.size(); j++) {
                EditModePagedView$WidgetTab t = mWidgetTabs.get(j);
                pageEnd = pageStart + EditModePagedView$WidgetTab.getPageCount(t);
                if (getCurrentPage() >= pageStart
                        && getCurrentPage() < pageEnd) {
                    tag = t.widgetTab;
                    break;
                } else {
                    pageStart = pageEnd;
                }
            }
            // A page past every tab's range leaves the tag empty, and nothing is changed.
            if (TextUtils.isEmpty(tag) == false) {
                tabs.setCurrentTabByTagNoListener(tag);
                mWidgetTab = tag;
                setWidgetConfigColorViewAlpha((TextUtils.equals("clock", tag) || TextUtils.equals("weather", tag)));
            }
        }
    }

    /**
     * Wires up the views that live in the parent: scrubber, index indicator, colour bar,
     * screen-grid panel and live-effect panel. It also builds the screen-grid chooser with the
     * current grid preselected and starts the theme wallpaper task that pairs with the one in
     * onDetachedFromWindow. The parent has to contain the screen-grid panel, since it is used
     * without a null check.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        mBaseRecyclerViewScrubber = (BaseRecyclerViewScrubber) ((ViewGroup) getParent())
                .findViewById(R.id.base_scrubber);
        TextView txtIndex = (TextView) ((ViewGroup) getParent())
                .findViewById(R.id.scrubberIndicator);
        VectorIconDrawable b = VectorIconDrawable.create(getResources(),
                R.drawable.app_select_letter_indicator, null);
        if (b != null) {
            txtIndex.setBackgroundDrawable(b);
        }
        mBaseRecyclerViewScrubber.setScrubberIndicator(txtIndex);
        BaseRecyclerViewScrubber baseRecyclerViewScrubber = mBaseRecyclerViewScrubber;
        // Cells per page at attach time; syncPages sets the same two fields again when app pages
        // are rebuilt.
        int appsPerPage = mCellCountX * mCellCountY;
        baseRecyclerViewScrubber.pageHost = this;
        baseRecyclerViewScrubber.itemsPerPage = appsPerPage;

        setOnChangeListener(new ScrubberIndexListener(baseRecyclerViewScrubber, appsPerPage));

        mWidgetConfigColorView = ((ViewGroup) getParent())
                .findViewById(R.id.widget_config_color_layout);
        mScreenGridLayout = ((ViewGroup) getParent()).findViewById(R.id.edit_mode_screen_layout);
        mLiveEffectContainerLayout = ((ViewGroup) getParent()).findViewById(R.id.effect_container_view);

        // The chooser's adapter preselects the entry whose column and row counts equal the device
        // profile's; when none matches, the adapter's own default selection stays.
        RecyclerView gridRecyclerView = (RecyclerView) mScreenGridLayout.findViewById(R.id.grid_rv);
        EditModePagedView$ScreenGridAdapter screenGridAdapter = new EditModePagedView$ScreenGridAdapter(EditModePagedView.this);
        DeviceProfile grid = LauncherAppState.getInstance(getContext()).getDynamicGrid()
                .getDeviceProfile();
        for (int i = 0; i < EditModePagedView$ScreenGridAdapter.getGrids(screenGridAdapter).length; i++) {
            if (EditModePagedView$ScreenGridAdapter.getGrids(screenGridAdapter)[i][0] == grid.numColumns
                    && EditModePagedView$ScreenGridAdapter.getGrids(screenGridAdapter)[i][1] == grid.numRows) {
                EditModePagedView$ScreenGridAdapter.setSelectedIndex(screenGridAdapter, i);
                break;
            }
        }
        gridRecyclerView.setAdapter(screenGridAdapter);

        // Landscape gets a single horizontal row; portrait gets a paged grid with snapping.
        if (grid.isLandscape) {
            gridRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
        } else {
            DesktopPageGridLayoutManager gridLayoutManager = new DesktopPageGridLayoutManager();
            gridRecyclerView.setLayoutManager(gridLayoutManager);
            // A snap helper cannot be attached to a RecyclerView that already has a fling
            // listener, so re-attaching the view does not add a second one.
            if (gridRecyclerView.getOnFlingListener() == null) {
                PagerGridSnapHelper snapHelper = new PagerGridSnapHelper();
                snapHelper.attachToRecyclerView(gridRecyclerView);
            }
        }

        View cancelTv = mScreenGridLayout.findViewById(R.id.cancel_tv);
        if (cancelTv != null) {
            cancelTv.setOnClickListener(new ClickHandler(4, EditModePagedView.this));
        }
        View okTv = mScreenGridLayout.findViewById(R.id.ok_tv);
        if (okTv != null) {
            okTv.setOnClickListener(new ClickDispatcher(6, EditModePagedView.this));
        }
        // A click listener on the panel itself takes taps on its empty space, so they do not reach
        // the views behind it.
        mScreenGridLayout.setOnClickListener(new NoOpClickListener(1));

        // The task is launched on the main dispatcher with a runnable tied to this view;
        // onDetachedFromWindow launches the same kind of task with its own runnable.
        AttachedRunnable attachedRunnable = new AttachedRunnable(0, EditModePagedView.this);
        CoroutineLauncher.launch(AppCoroutineScope.INSTANCE, MainDispatcher.INSTANCE,
                new ThemeWallpaperTask(attachedRunnable, null, 0));
    }

    /**
     * Both ViewGroup callbacks end up in the one-argument overload.
     */
    @Override
    public final void onChildViewAdded(View parent, View child) {
        onChildViewAdded(child);
    }

    /**
     * Handles taps on picker cells. Icons either run a special entry by its specialTag or place a
     * normal app in a free cell of the page nearest the screen centre. Built-in widget cells are
     * handed to the flip listener, gated for non-prime users, or placed by their widget id, and
     * every widget tap that gets past the first two checks plays a short bounce on the preview.
     */
    @Override
    public final void onClick(final View v) {
        if (v instanceof PagedViewIcon) {
            AppInfo app = (AppInfo) v.getTag();
            // Special entries carry the tags given in setApps: 256 folder, 257 super folder, 258
            // private folder, 259 most used folder, 261 tool box, 262 points, 263 settings, 264
            // theme, 272 emoji and 273 add icons.
            if (app.itemType == 1) {
                int specialTag = app.specialTag;
                if (specialTag == 256) {
                    // The plain folder entry goes straight to the app chooser with the hidden-app
                    // packages and the folder's title.
                    com.welrovan.select.activities.ChoseAppsActivity.startChooseApps(mLauncher, new ArrayList<>(),
                            SettingData.getHideAppsPkg(mLauncher),
                            mLauncher.getString(R.string.select_drawer_folder_apps_title), 35, Integer.MAX_VALUE);
                } else if (specialTag == 257) {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.mLauncher);
                    // Until the stored flag is true the intro dialog is shown instead of the
                    // chooser; the dialog cannot be cancelled, so it ends through its button,
                    // whose handler receives the preferences.
                    boolean hasShownIntro = preferences.getBoolean("KEY_EVER_INTRO_SUPER_FOLDER", false);
                    if (!hasShownIntro) {
                        DialogBuilder builder = new DialogBuilder(this.mLauncher, DialogThemeUtil.getThemeResId(this.mLauncher));
                        builder.setTitle(R.string.editmode_super_folder_title);
                        builder.setMessage(R.string.super_folder_intro_text);
                        builder.params.cancelable = false;
                        builder.setNegativeButton(R.string.got_it, new ClickHandler2(this, preferences));
                        builder.show();
                    } else {
                        // After the intro the helper may take the tap itself; the chooser opens
                        // only when it does not.
                        if (!AdLifecycleHelper.interceptSuperFolder(mLauncher)) {
                            com.welrovan.select.activities.ChoseAppsActivity.startChooseApps(mLauncher, new ArrayList<>(),
                                    SettingData.getHideAppsPkg(mLauncher),
                                    mLauncher.getString(R.string.select_drawer_folder_apps_title), 36,
                                    Integer.MAX_VALUE);
                        }
                    }

                } else if (specialTag == 258) {
                    String themeFilePath = SettingData.THEME_FILE_PATH;
                    // A private folder needs the preference on; with it off, a dialog offers a way
                    // to settings or a later choice.
                    boolean isEnable = PreferenceManager.getDefaultSharedPreferences(mLauncher)
                            .getBoolean("pref_common_enable_private_folder", false);

                    if (!isEnable) {
                        DialogBuilder builder = new DialogBuilder(this.mLauncher, DialogThemeUtil.getThemeResId(this.mLauncher));
                        builder.setTitle(R.string.notice);
                        builder.setMessage(R.string.private_folder_enable_dialog_msg);
                        DialogClickListener2 openSettingsListener = new DialogClickListener2(3, EditModePagedView.this);
                        builder.setPositiveButton(R.string.go_to_set, openSettingsListener);
                        builder.setNegativeButton(R.string.later, new DismissClickListener(0));
                        builder.show();
                    } else {
                        HandlerThread workerThread = LauncherModel.sWorkerThread;
                        LauncherAppState appState = LauncherAppState.INSTANCE.getNoCreate();
                        boolean hasPrivateFolder = false;
                        if (appState != null) {
                            // A folder with itemType -4 counts as the private folder; when one
                            // exists a notice is shown instead of a second chooser.
                            for (FolderInfo folderInfo : appState.getModel().mBgDataModel.folders) {
                                if (folderInfo.itemType == -4) {
                                    hasPrivateFolder = true;
                                    break;
                                }
                            }
                        }
                        // Without model data (no LauncherAppState yet) no folder is found, and the
                        // chooser opens.
                        if (hasPrivateFolder) {
                            DialogBuilder builder = new DialogBuilder(this.mLauncher, DialogThemeUtil.getThemeResId(this.mLauncher));
                            builder.setTitle(R.string.notice);
                            builder.setMessage(R.string.private_folder_ishave_dialog_msg);
                            builder.setPositiveText(this.mLauncher.getString(R.string.got_it), null);
                            builder.show();
                        } else {
                            Launcher activity = mLauncher;
                            ArrayList<ComponentName> componentNames = AppUtil.getComponentNameList(SettingData.getCommonPrivateFolderApps(mLauncher));
                            String title = mLauncher.getString(R.string.pref_common_select_application_title);
                            ChoseAppsActivity.startActivityForComponentNameResult(activity, componentNames, null, title, 69);
                        }
                    }
                } else if (specialTag == 259) {
                    HandlerThread workerThread = LauncherModel.sWorkerThread;
                    LauncherAppState appState = LauncherAppState.INSTANCE.getNoCreate();
                    boolean isMostUseFolder = false;
                    if (appState != null) {
                        for (FolderInfo folderInfo : appState.getModel().mBgDataModel.folders) {
                            if (folderInfo.isMostusefolder) {
                                isMostUseFolder = true;
                                break;
                            }
                        }
                    }
                    if (isMostUseFolder) {
                        DialogBuilder builder = new DialogBuilder(mLauncher, DialogThemeUtil.getThemeResId(mLauncher));
                        builder.setTitle(R.string.notice);
                        builder.setMessage(R.string.mostuse_folder_ishave_dialog_msg);
                        builder.setPositiveText(mLauncher.getString(R.string.got_it), null);
                        builder.show();
                    } else {
                        // Builds a most-used folder in a free 1 by 1 cell on the page nearest the
                        // centre, filled from the usage records walked from the end of the list
                        // back.
                        ArrayList usageStatsList = AppHistoryStore.getInstance(mLauncher).getUsageRecords();
                        Workspace workspace = this.mLauncher.mWorkspace;
                        int page = workspace.getPageNearestToCenterOfScreen();
                        if (page == -1) {
                            page = workspace.getNextPage();
                        }
                        CellLayout cellLayout = (CellLayout) workspace.getChildAt(page);
                        long screenId = workspace.getIdForScreen(cellLayout);
                        if (screenId >= 0) {
                            int[] cellXY = new int[2];
                            // Without a free cell only the out-of-space message appears, and no
                            // folder is made.
                            boolean found = cellLayout.getVacantCell(1, 1, cellXY);
                            if (!found) {
                                this.mLauncher.showOutOfSpaceMessage(false);
                            } else {
                                Launcher activity = mLauncher;
                                long intoScreen = screenId;
                                int x = cellXY[0];
                                int y = cellXY[1];
                                FolderIcon folderIcon = activity.addMostUseFolder(cellLayout, intoScreen, x, y);
                                String hideAppsPackages = SettingData.getHideAppsPkg(mLauncher);
                                String privateFolderPackages = SettingData.getCommonPrivateFolderApps(mLauncher);
                                ArrayList<ComponentName> mostUseFolderAppList = new ArrayList<>();
                                // All matching records are added; the cap of four below only
                                // limits the top-up.
                                for (int i = usageStatsList.size() - 1; i >= 0; i--) {
                                    AppUsageRecord usageStats = (AppUsageRecord) usageStatsList.get(i);
                                    ComponentName componentName = usageStats.componentName;
                                    // The leading ";" lets the first hidden package match too:
                                    // with hidden "a.b;c.d;" package c.d matches ";c.d;", while
                                    // package b does not match inside a.b.
                                    if (!(";" + hideAppsPackages).contains(";" + componentName.getPackageName() + ";") &&
                                            !privateFolderPackages.contains(componentName.flattenToString() + ";")) {
                                        ShortcutInfo shortcutInfo = new ShortcutInfo(componentName, mIconCache);
                                        folderIcon.addItem(shortcutInfo);
                                        mostUseFolderAppList.add(componentName);
                                    }
                                }
                                // Fewer than four apps are topped up from
                                // LauncherModel.sCommonAppsCN, under a lock on that list, skipping
                                // apps already added, e.g. one usage app gets up to three more.
                                if (mostUseFolderAppList.size() < 4) {
                                    ArrayList<ComponentName> sCommonAppsCN = LauncherModel.sCommonAppsCN;
                                    if (sCommonAppsCN.size() > 0) {
                                        synchronized (sCommonAppsCN) {
                                            for (int i = 0; (i < LauncherModel.sCommonAppsCN.size()) && (mostUseFolderAppList.size() < 4); ++i) {
                                                if (!mostUseFolderAppList.contains(LauncherModel.sCommonAppsCN.get(i))) {
                                                    ComponentName componentName = LauncherModel.sCommonAppsCN.get(i);
                                                    ShortcutInfo shortcutInfo = new ShortcutInfo(componentName, mIconCache);
                                                    folderIcon.addItem(shortcutInfo);
                                                    mostUseFolderAppList.add(componentName);
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }

                    }
                } else if (specialTag == 274) {
                    // Each special shortcut tag is added to the workspace the same way, as a
                    // ShortcutInfo built from the entry with the intent made in
                    // createShortcutAppInfo.
                    ShortcutInfo shortcutInfo = new ShortcutInfo(app);
                    mLauncher.addItem(shortcutInfo);
                } else if (specialTag == 261) {
                    ShortcutInfo shortcutInfo = new ShortcutInfo(app);
                    mLauncher.addItem(shortcutInfo);
                } else if (specialTag == 263) {
                    ShortcutInfo shortcutInfo = new ShortcutInfo(app);
                    mLauncher.addItem(shortcutInfo);
                } else if (specialTag == 264) {
                    ShortcutInfo shortcutInfo = new ShortcutInfo(app);
                    mLauncher.addItem(shortcutInfo);
                } else if (specialTag == 262) {
                    ShortcutInfo shortcutInfo = new ShortcutInfo(app);
                    mLauncher.addItem(shortcutInfo);
                } else if (specialTag == 272) {
                    ShortcutInfo shortcutInfo = new ShortcutInfo(app);
                    mLauncher.addItem(shortcutInfo);
                } else if (specialTag == 273) {
                    ShortcutInfo shortcutInfo = new ShortcutInfo(app);
                    mLauncher.addItem(shortcutInfo);
                }

            } else {

                // Normal apps are placed at a free 1 by 1 cell with their own intent.
                Intent launchIntent = app.intent;

                final Workspace workspace = this.mLauncher.mWorkspace;
                int page = workspace.getPageNearestToCenterOfScreen();
                if (page == -1) {
                    page = workspace.getNextPage();
                }
                CellLayout cl = (CellLayout) workspace.getChildAt(page);
                long screenId = workspace.getIdForScreen(cl);
                // A page without a stored screen id ends the tap without any message.
                if (screenId < 0) {
                    return;
                }

                int[] cellXY = new int[2];
                // The out-of-space message is called with false here, as it is for the other
                // placements in this method.
                boolean found = cl.getVacantCell(1, 1, cellXY);
                if (!found) {
                    this.mLauncher.showOutOfSpaceMessage(false);
                } else {
                    this.mLauncher.completeAddApplication(launchIntent,
                            -100L, screenId,
                            cellXY[0], cellXY[1]);
                }
            }
        } else if (v instanceof PagedViewWidget) {
            Object createItemInfo = v.getTag();

            // Only built-in widget entries act on a tap; provider widget and shortcut cells go
            // straight to the bounce.
            if (createItemInfo instanceof PendingAddKKWidgetInfo) {
                if (flipWidgetSelectListener != null) {
                    flipWidgetSelectListener.onSelect((PendingAddKKWidgetInfo) createItemInfo);
                    return;
                }
                // Entries marked primeWidget open PrimeActivity for users who are not prime, and
                // nothing is placed.
                if (!AppUtil.isPrimeUser(mLauncher)) {
                    LauncherAppWidgetInfo primeInfo = ((PendingAddKKWidgetInfo) createItemInfo).info;
                    if (primeInfo != null && primeInfo.primeWidget) {
                        PrimeActivity.launch(mLauncher);
                        return;
                    }
                }

                switch (mWidgetTab) {
                //时钟
                case "clock":
                //天气
                case "weather":
                //堆叠
                case "stacks": {
                    // Remove this tab's widgets from the current screen before adding the new one
                    Workspace workspace = mLauncher.mWorkspace;
                    // On these tabs the screen keeps one set of the tab's widgets: each existing
                    // one is deleted from the database and taken out of its layout, before the new
                    // one is placed.
                    if (workspace != null) {
                        ArrayList<LauncherKKWidgetHostView> widgetList = workspace.getCurrentWidgetForTab(mWidgetTab);
                        if (ListUtil.isNotEmpty(widgetList)) {
                            for (LauncherKKWidgetHostView widget : widgetList) {
                                ItemInfo info = (ItemInfo) widget.getTag();
                                // The widget's grandparent is cast to CellLayout, so the host view
                                // has to sit in a container inside the cell layout.
                                LauncherModel.deleteItemFromDatabase(getContext(), info);
                                ((CellLayout) widget.getParent().getParent()).removeViewInLayout(widget);
                            }
                        }
                    }
                    break;
                }
                // 其他
                default:
                    break;
                }

                // appWidgetId chooses the path: -1000 opens the system widget list, 8091 goes
                // through the style picker, the clock ids place and set a theme, and any other id
                // goes through createCustomWidget first, so entries of every tab are placed and
                // only the weather tab gets a theme step after that. Any exception is swallowed.
                try {
                    LauncherAppWidgetInfo widgetInfo = ((PendingAddKKWidgetInfo) createItemInfo).info;
                    int appWidgetId = widgetInfo.appWidgetId;

                    if (appWidgetId == -1000) {
                        mLauncher.showWidgetsView(true);
                    } else if (appWidgetId == 8091) {
                        int[] cellXY = new int[2];
                        // The entry waits in mPendingAddKKWidgetInfo until addPendingWidget
                        // receives the id handed to the picker.
                        mPendingAddKKWidgetInfo = (PendingAddKKWidgetInfo) createItemInfo;
                        int spanX = cellXY[0] = mPendingAddKKWidgetInfo.spanX;
                        int spanY = cellXY[1] = mPendingAddKKWidgetInfo.spanY;
                        final Workspace workspace = mLauncher.mWorkspace;
                        int page = workspace.getPageNearestToCenterOfScreen();
                        if (page == -1) {
                            page = workspace.getNextPage();
                        }
                        CellLayout cellLayout = (CellLayout) workspace.getChildAt(page);
                        long screenId = workspace.getIdForScreen(cellLayout);
                        if (screenId >= 0) {
                            CellLayout layout = mLauncher.getCellLayout(-100L, screenId);
                            if (layout != null) {
                                // cellXY first holds the spans and is then overwritten by
                                // findCellForSpan, which only checks that room exists before the
                                // picker opens.
                                boolean found = layout.findCellForSpan(spanX, spanY, cellXY);
                                if (!found) {
                                    mLauncher.showOutOfSpaceMessage(mLauncher.isHotseatLayout(layout));
                                } else {
                                    // This id is what addPendingWidget compares against when the
                                    // picker reports back.
                                    int widgetId = (int) LauncherAppState.getLauncherProvider().getNextNewItemId();
                                    int textureSize = Utilities.sIconTextureWidth;
                                    FreeStyleSelectStyleActivity.launch(mLauncher, widgetId, textureSize);
                                }
                            }
                        }
                    } else if (appWidgetId == 8090 || appWidgetId == 8093 || appWidgetId == 8102) {  //clock
                        mPendingAddKKWidgetInfo = (PendingAddKKWidgetInfo) createItemInfo;
                        if (createCustomWidget(widgetInfo, createItemInfo, null)) {
                            // The theme string is stored against the new item's id, and only when
                            // createCustomWidget succeeded.
                            UserManagerCompat.setClockWidgetTheme(getContext(), (int) widgetInfo.id, widgetInfo.extraStr);

                            View customView = widgetInfo.customView;
                            if (customView instanceof ClockView) {
                                ClockView clockView = (ClockView) customView;
                                ActionRunnable clockTimeTask = clockView.timeTask;
                                Handler handler = clockView.handler;
                                // Removing the clock's time task before posting it again leaves
                                // one pending copy, which runs at once to show the new theme; the
                                // info then drops its customView reference.
                                if (handler != null) {
                                    handler.removeCallbacks(clockTimeTask);
                                    handler.post(clockTimeTask);
                                }
                                widgetInfo.customView = null;
                            } else if (customView instanceof NiceClockWidgetView) {
                                NiceClockWidgetView nc = (NiceClockWidgetView) customView;
                                nc.post(new DispatchRunnable3(26, nc));
                                widgetInfo.customView = null;
                            }
                        }
                    } else if (createCustomWidget(widgetInfo, createItemInfo, null)
                            && TextUtils.equals(mWidgetTab, "weather")) {
                        // set last selected weather theme
                        UserManagerCompat.setWeatherWidgetTheme(getContext(), (int) widgetInfo.id, widgetInfo.extraStr);
                        View customView = widgetInfo.customView;
                        if (customView instanceof WeatherWidgetHostView) {
                            WeatherWidgetHostView weatherWidgetHostView = (WeatherWidgetHostView) customView;
                            weatherWidgetHostView.updateView();
                            widgetInfo.customView = null;
                        } else if (customView instanceof NiceWeatherWidgetView) {
                            NiceWeatherWidgetView nl = (NiceWeatherWidgetView) customView;
                            nl.post(new DispatchRunnable7(21, nl));
                            widgetInfo.customView = null;
                        }

                    }
                } catch (Exception e) {
                }
            }

            // The bounce moves the preview by the drag offset over 125 ms and back to 0 over 100
            // ms; it also runs when the placement above threw, since that exception is caught.
            float dragViewOffsetY = getResources().getDimensionPixelSize(R.dimen.dragViewOffsetY);
            ImageView image = (ImageView) v.findViewById(R.id.widget_preview);
            final AnimatorSet bounce = LauncherAnimUtils.createAnimatorSet();
            final ValueAnimator tyuAnim = LauncherAnimUtils.ofFloat(
                    image, "translationY", dragViewOffsetY);
            tyuAnim.setDuration(125);
            final ValueAnimator tydAnim = LauncherAnimUtils.ofFloat(
                    image, "translationY", 0f);
            tydAnim.setDuration(100);

            bounce.play(tyuAnim).before(tydAnim);
            bounce.setInterpolator(new AccelerateInterpolator());
            bounce.start();
        }
    }

    /**
     * Cancels all preview loads so no worker result is applied to the detached pages, and launches
     * the theme wallpaper task with a detached-state runnable.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAllTasks();

        DetachedRunnable detachedRunnable = new DetachedRunnable(0, this);
        CoroutineLauncher.launch(AppCoroutineScope.INSTANCE, MainDispatcher.INSTANCE,
                new ThemeWallpaperTask(detachedRunnable, null, 0));
    }

    /**
     * Ends a drag that began here: leaves spring-loaded mode unless the item landed on the
     * workspace or a delete target, releases the orientation lock from beginDragging, shows the
     * out-of-space message when a failed workspace drop had no room, and settles the widget
     * preload with the drop's result.
     */
    @Override
    public final void onDropCompleted(View target, DropTarget$DragObject d, boolean isFlingToDelete, boolean success) {
        // A fling to delete returns before any of this cleanup runs.
        if (isFlingToDelete)
            return;

        // A successful drop on the workspace or a delete target leaves spring-loaded mode to be
        // ended by that target.
        if (!success || (target != mLauncher.mWorkspace && !(target instanceof DeleteDropTarget))) {
            // Exit spring loaded mode if we have not successfully dropped or have not handled the
            // drop in Workspace
            mLauncher.exitSpringLoadedDragMode();
        }
        mLauncher.unlockScreenOrientation(false);

        if (!success) {
            boolean showOutOfSpaceMessage = false;
            if (target instanceof Workspace) {
                int currentScreen = mLauncher.getCurrentWorkspaceScreen();
                Workspace workspace = (Workspace) target;
                CellLayout layout = (CellLayout) workspace.getChildAt(currentScreen);
                ItemInfo itemInfo = (ItemInfo) d.dragInfo;
                if (layout != null) {
                    layout.calculateSpans(itemInfo);
                    // The message appears only when no cell on the current screen fits the item's
                    // spans after calculateSpans; a failure for another reason stays silent.
                    showOutOfSpaceMessage = !layout.findCellForSpan(itemInfo.spanX,
                            itemInfo.spanY, null);
                }
            }
            if (showOutOfSpaceMessage) {
                mLauncher.showOutOfSpaceMessage(false);
            }

            d.deferDragViewCleanupPostAnimation = false;
        }
        // success decides whether the preloaded widget and its id are kept or given back.
        cleanupWidgetPreloading(success);
        mDraggingWidget = false;
    }

    /**
     * Pads the view by the device's edge margin: the margin on the sides, twice the margin on top,
     * and twice the margin plus the page indicator offset at the bottom; e.g. a margin of 16 gives
     * 16, 32, 16 and 32 plus the offset.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        DeviceProfile grid = LauncherAppState.getInstance(getContext()).getDynamicGrid()
                .getDeviceProfile();

        int padding = grid.edgeMarginPx;
        setPadding(padding, padding * 2, padding, padding * 2 + (int) getResources().getDimension(R.dimen.apps_customize_page_indicator_offset));
    }

    @Override
    public final void onFlingToDeleteCompleted() {
    }

    /**
     * Key handling is the same as the app drawer's.
     */
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        return FocusHelper.handleAppsCustomizeKeyEvent(v, keyCode, event);
    }

    /**
     * Does one-time setup on the first measure that has both apps and widget tabs: marks data
     * ready, creates the preview loader, fixes the app grid at 4 by 4, records the content size
     * and opens the page holding the saved item. The base measure runs on every call.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);

        // Both setApps and setup have to have run; setup also sets the widget grid counts that the
        // saved-index step divides by.
        if (!mIsDataReady && !mApps.isEmpty() && !mWidgetTabs.isEmpty()) {

            mIsDataReady = true;
            // The measured size is set first because the content size below is read back from
            // getMeasuredWidth and getMeasuredHeight.
            setMeasuredDimension(width, height);

            if (mWidgetPreviewLoader == null) {
                LauncherAppState app = LauncherAppState.getInstance(getContext());
                mWidgetPreviewLoader = new WidgetPreviewLoader(mLauncher, app.getIconCache());
            }

            int right = mPageLayoutPaddingRight;
            int bottom = mPageLayoutPaddingBottom;

            PagedViewCellLayout widgetSpacingLayout = mWidgetSpacingLayout;
            int paddingLeft = mPageLayoutPaddingLeft;
            widgetSpacingLayout.setPadding(paddingLeft, mPageLayoutPaddingTop, right, bottom);
            // App pages always use 4 by 4 cells, so the page counts are recomputed right after.
            mCellCountX = 4;
            mCellCountY = 4;
            updatePageCounts();

            mContentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            mContentHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            widgetSpacingLayout.measure(
                    MeasureSpec.makeMeasureSpec(mContentWidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(mContentHeight, MeasureSpec.AT_MOST));

            // Example with 37 entries: index 20 gives page 20 / 16 = 1; index 40 is past the apps,
            // so (40 - 37) / 4 = 0.
            int index = mSaveInstanceStateItemIndex;
            int page = 0;
            if (index < 0) {
                page = 0;
            } else {
                if (index < mApps.size()) {
                    page = index / (mCellCountX * mCellCountY);
                } else {
                    index -= mApps.size();
                    page = index / (mWidgetCountX * mWidgetCountY);
                }
            }

            page = Math.max(0, page);
            // From here the base class builds the pages for this start page.
            invalidatePageData(page, false);
        }

        // Runs every time, whether or not the setup above was done.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Gets ready for a page move: hardware layers on visible pages when accelerated, or child
     * drawing caches otherwise.
     */
    @Override
    public final void onPageBeginMoving() {
        if (isHardwareAccelerated()) {
            enableHwLayersOnVisiblePages();
        } else {
            int nextPage = mNextPage;
            int currPage = mCurrentPage;
            if (nextPage != -1) {
                enableChildrenCache(currPage, nextPage);
            } else {
                // Without a target the current page and both its neighbours are cached: current
                // page 3 gives pages 2 to 4.
                currPage -= 1;
                enableChildrenCache(currPage, currPage + 2);
            }
        }
    }

    /**
     * After a move, hardware layers follow the visible pages if a move is still going on, and are
     * dropped from every page otherwise; without acceleration the caches are turned off again. All
     * children are then drawn on the next frame.
     */
    @Override
    public final void onPageEndMoving() {
        if (isHardwareAccelerated()) {
            // A new move can start before the last one ended, and then layers stay on the pages
            // now in view.
            if (mIsPageMoving) {
                enableHwLayersOnVisiblePages();
            } else {
                int childCount = getPageCount();
                for (int i = 0; i < childCount; ++i) {
                    View layout = getChildAt(i);
                    if (layout instanceof CellLayout) {
                        CellLayout cl = (CellLayout) layout;
                        cl.enableHardwareLayer(false);
                    } else if (layout instanceof PagedViewGridLayout) {
                        (layout).setLayerType(View.LAYER_TYPE_NONE, null);
                    }
                }
            }
        } else {
            final int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View layout = getChildAt(i);
                if (layout instanceof CellLayout) {
                    CellLayout cl = (CellLayout) layout;
                    cl.setChildrenDrawnWithCacheEnabled(false);

                    if (!isHardwareAccelerated()) {
                        cl.setChildrenDrawingCacheEnabled(false);
                    }
                } else if (layout instanceof PagedViewGridLayout) {
                    PagedViewGridLayout cl = (PagedViewGridLayout) layout;
                    cl.setChildrenDrawnWithCacheEnabled(false);

                    if (!isHardwareAccelerated()) {
                        cl.setChildrenDrawingCacheEnabled(false);
                    }
                }
            }
        }

        mForceDrawAllChildrenNextFrame = true;
        // Once the user has moved, the item index restored from saved state no longer decides the
        // page.
        mSaveInstanceStateItemIndex = -1;
    }

    /**
     * Starts preloading for a provider widget on short press: any earlier preload is undone first,
     * a private copy of the pending entry is made, and size options for its spans are prepared.
     * Widgets with a configure activity only keep the options; others get bind and inflate steps
     * posted.
     */
    @Override
    public final void onShortPress(View v) {
        // A new press always starts from scratch, giving back whatever the previous preload held.
        if (mCreateWidgetInfo != null) {
            cleanupWidgetPreloading(false);
        }

        PendingAddItemInfo createItemInfo = (PendingAddItemInfo) v
                .getTag();
        // Only provider widgets are preloaded; built-in widgets and shortcuts need no binding.
        if (createItemInfo instanceof PendingAddWidgetInfo) {
            PendingAddWidgetInfo createWidgetInfo = (PendingAddWidgetInfo) v
                    .getTag();
            // Working on a copy keeps bindOptions and boundWidget changes off the tag the cell
            // shares with later presses.
            PendingAddWidgetInfo createWidgetInfo1 = new PendingAddWidgetInfo();
            createWidgetInfo1.bindOptions = null;
            createWidgetInfo1.minWidth = createWidgetInfo.minWidth;
            createWidgetInfo1.minHeight = createWidgetInfo.minHeight;
            createWidgetInfo1.previewImage = createWidgetInfo.previewImage;
            createWidgetInfo1.info = createWidgetInfo.info;
            createWidgetInfo1.boundWidget = createWidgetInfo.boundWidget;
            createWidgetInfo1.componentName = createWidgetInfo.componentName;
            createWidgetInfo1.itemType = createWidgetInfo.itemType;
            createWidgetInfo1.spanX = createWidgetInfo.spanX;
            createWidgetInfo1.spanY = createWidgetInfo.spanY;
            createWidgetInfo1.minSpanX = createWidgetInfo.minSpanX;
            createWidgetInfo1.minSpanY = createWidgetInfo.minSpanY;
            // The options bundle is cloned, so a change to one copy does not reach the other.
            createWidgetInfo1.bindOptions = createWidgetInfo.bindOptions == null ? null : (Bundle) createWidgetInfo.bindOptions
                    .clone();
            createWidgetInfo = createWidgetInfo1;
            mCreateWidgetInfo = createWidgetInfo;

            // Determine the widget size ranges for its spans.
            AppWidgetResizeFrame.getWidgetSizeRanges(mLauncher, createWidgetInfo.spanX,
                    createWidgetInfo.spanY, mTmpRect);

            // Default widget padding, in dp
            Rect padding = AppWidgetHostView.getDefaultPaddingForWidget(mLauncher,
                    createWidgetInfo.componentName, null);
            // Padding in pixels is turned into dp: 32 px of left plus right padding at density 2
            // gives 16 dp taken off both widths.
            float density = getResources().getDisplayMetrics().density;
            int hSpanPadding = (int) ((padding.left + padding.right) / density);
            int vSpanPadding = (int) ((padding.top + padding.bottom) / density);

            // Size options used when binding the widget
            Bundle b = new Bundle();
            // mTmpRect holds minimum width, minimum height, maximum width and maximum height, each
            // reduced by the widget's padding.
            b.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, mTmpRect.left - hSpanPadding);
            b.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, mTmpRect.top - vSpanPadding);
            b.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, mTmpRect.right - hSpanPadding);
            b.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, mTmpRect.bottom - vSpanPadding);
            final AppWidgetProviderInfo info = createWidgetInfo.info;
            // A widget with a configure activity keeps these options on the copy for later, and
            // nothing is posted.
            if (info.configure != null) {
                createWidgetInfo.bindOptions = b;
                return;
            }

            // State 0 tells cleanupWidgetPreloading to remove the two runnables if the press ends
            // without a drop.
            mWidgetCleanupState = 0;
            mBindWidgetRunnable = new EditModePagedView$1(this, b, createWidgetInfo);
            post(mBindWidgetRunnable);

            mInflateWidgetRunnable = new EditModePagedView$2(this, info, createWidgetInfo);
            post(mInflateWidgetRunnable);
        }
    }

    /**
     * Overscroll uses the accelerated rubber-band effect of the base class.
     */
    @Override
    public final void overScroll(float amount) {
        acceleratedOverScroll(amount);
    }

    @Override
    public final void screenScrolled(int screenCenter) {
    }

    /**
     * Replaces the app list with the given apps and puts the special entries in front; a null list
     * is ignored. Because each entry is inserted at position 0, the final order is the reverse of
     * the calls: folder, super folder, private folder, most used, tool box, settings, theme,
     * points, emoji, add icons, then the apps.
     */
    public void setApps(ArrayList<AppInfo> list) {
        if (list == null) {
            return;
        }
        // The list's contents are replaced rather than the list itself, and a repeated call does
        // not duplicate the special entries.
        if (mApps != null) {
            mApps.clear();
            mApps.addAll(list);
        } else {
            mApps = new ArrayList<>(list);
        }

        // Tags tie each entry to its branch in onClick.
        AppInfo shortcutInfo = createShortcutAppInfo(
                "jump_add_icons", R.string.ic_add_icons, R.drawable.ic_add_icons, 273);
        mApps.add(0, shortcutInfo);

        shortcutInfo = createShortcutAppInfo(
                "emoji_share", R.string.ic_emoji, R.drawable.ic_emoji, 272);
        mApps.add(0, shortcutInfo);

        shortcutInfo = createShortcutAppInfo(
                "prime_points", R.string.app_prime_points, R.drawable.desktop_points, 262);
        mApps.add(0, shortcutInfo);

        shortcutInfo = createShortcutAppInfo(
                "kk_theme", R.string.menu_theme, R.drawable.desktop_theme, 264);
        mApps.add(0, shortcutInfo);

        shortcutInfo = createShortcutAppInfo(
                "kk_setting", R.string.kk_setting, R.mipmap.launcher_setting, 263);
        mApps.add(0, shortcutInfo);

        boolean showNewFeature = Utilities.ATLEAST_S;
        AppInfo toolBox = createShortcutAppInfo(
                "tool_box", R.string.kk_tool_box_widget_title, R.drawable.desktop_tool_box, 261);
        mApps.add(0, toolBox);

        AppInfo info = createFolderAppInfo(R.string.editmode_mostuse_folder_title,
                R.drawable.edit_mode_most_use_folder_preview, 259);
        mApps.add(0, info);

        info = createFolderAppInfo(R.string.editmode_private_folder_title,
                R.drawable.edit_mode_private_folder_preview, 258);
        mApps.add(0, info);

        info = createFolderAppInfo(R.string.editmode_super_folder_title,
                R.drawable.edit_mode_super_folder_preview, 257);
        mApps.add(0, info);

        info = createFolderAppInfo(R.string.pref_folder_title, R.drawable.edit_mode_folder_preview,
                256);
        mApps.add(0, info);

        // Page counts have to include the ten special entries before any page is built.
        updatePageCounts();

        // Once data is ready the pages are rebuilt at once; before that, requestLayout leads to
        // the onMeasure that finishes setup.
        if (mIsDataReady) {
            cancelAllTasks();
            invalidatePageData(-1, false);
        } else {
            requestLayout();
        }

    }

    /**
     * Switches content and picks a start page: the current page when the type stays the same, else
     * 0; for widget content, the first page of the given tab. Scrubber and page indicator
     * visibility are set only once the scrubber has been found.
     */
    public final void setContentType(EditModePagedView$ContentType type, String tab) {
        int j = getCurrentPage();
        // Switching between app and widget content would leave the old page number pointing into
        // unrelated pages.
        if (mContentType != type) {
            j = 0;
        }
        mWidgetTab = tab;
        mContentType = type;

        if (mBaseRecyclerViewScrubber != null) {
            if (this.mPageIndicator != null) {
                mPageIndicator.setVisibility(View.GONE);
            }
            // The alphabetical scrubber replaces the page indicator only for apps with the sort
            // setting at 0.
            if (mContentType == EditModePagedView$ContentType.APP
                    && SettingData.getAppsSort(mLauncher) == 0) {
                mBaseRecyclerViewScrubber.setVisibility(View.VISIBLE);
            } else {
                if (mContentType == EditModePagedView$ContentType.SCREEN_LAYOUT) {
                    mBaseRecyclerViewScrubber.setVisibility(View.GONE);
                } else if (mContentType == EditModePagedView$ContentType.LIVE_EFFECT) {
                    mBaseRecyclerViewScrubber.setVisibility(View.GONE);
                } else {
                    mBaseRecyclerViewScrubber.setVisibility(View.GONE);
                    if (this.mPageIndicator != null) {
                        this.mPageIndicator.setVisibility(View.VISIBLE);
                        mPageIndicator.setmIndicatorType(1);
                    }
                    if (mContentType == EditModePagedView$ContentType.WIDGET) {

                        if (this.mPageIndicator != null) {
                            mPageIndicator.setDrawerLightStyleColor(Color.BLACK);
                        }

                        // The start page is the sum of page counts of the tabs before the named
                        // one: counts 3, 2 and 1 with tag "stacks" third give 5; an unknown tag
                        // gives the total page count.
                        j = 0;
                        for (int i = 0; i < mWidgetTabs.size(); i++) {
                            EditModePagedView$WidgetTab t = mWidgetTabs.get(i);
                            if (TextUtils.equals(t.widgetTab, mWidgetTab))
                                break;
                            j += EditModePagedView$WidgetTab.getPageCount(t);
                        }
                    }
                }
            }
        }

        // Called on every path, including when the scrubber was not found and the page was not
        // changed above.
        invalidatePageData(j, false);
    }

    /**
     * Ignores the listener it is given; the scrubber is reached through its pageHost and
     * itemsPerPage fields instead.
     */
    @Override
    public void setOnChangeListener(final IndexChangeListener indexListener) {
    }

    /**
     * Stores the Launcher and builds the widget tabs in page order: clock, weather, stacks when no
     * flip listener is set yet, then other. Each entry is a LauncherAppWidgetInfo with its spans,
     * minimum spans, an optional theme string in extraStr and a primeWidget flag, and each tab's
     * preview id list runs in step with its entries. mWidgetTabs is not cleared here, so each call
     * appends another set of tabs.
     */
    public final void setup(Launcher launcher, DragController dragController) {
        mLauncher = launcher;
		/*
		 * Load up our AppWidget categories
		 */
        final Point minSpan2x2 = LauncherKKWidgetHost.MINSPAN_2x2;
        // Minimum spans come from fixed points in LauncherKKWidgetHost, chosen to match each
        // entry's span.
        final Point minSpan4x2 = LauncherKKWidgetHost.MINSPAN_4x2;
        final Point minSpan4x1 = LauncherKKWidgetHost.MINSPAN_4x1;
        // 时钟
        {
            final ArrayList<Object> widgets1 = new ArrayList<Object>();
            final ArrayList<Integer> previewIds = new ArrayList<Integer>();
            LauncherAppWidgetInfo launcherWidgetInfo = null;
            // The clock tab has eight entries with id 8102 and strings Clock1 to Clock8, eight
            // with id 8090 and theme keys, and one 8093 entry at 4 by 1 without a string; onClick
            // treats all three ids as clocks.
            launcherWidgetInfo = new LauncherAppWidgetInfo(8102, 5);
            launcherWidgetInfo.spanX = 2;
            launcherWidgetInfo.spanY = 2;
            launcherWidgetInfo.minSpanX = minSpan2x2.x;
            launcherWidgetInfo.minSpanY = minSpan2x2.y;
            launcherWidgetInfo.extraStr = "Clock1";
            previewIds.add(R.drawable.clock_ic_1);
            widgets1.add(launcherWidgetInfo);

            launcherWidgetInfo = new LauncherAppWidgetInfo(8102, 5);
            launcherWidgetInfo.spanX = 2;
            launcherWidgetInfo.spanY = 2;
            launcherWidgetInfo.minSpanX = minSpan2x2.x;
            launcherWidgetInfo.minSpanY = minSpan2x2.y;
            launcherWidgetInfo.extraStr = "Clock2";
            previewIds.add(R.drawable.clock_ic_2);
            widgets1.add(launcherWidgetInfo);

            launcherWidgetInfo = new LauncherAppWidgetInfo(8102, 5);
            launcherWidgetInfo.spanX = 2;
            launcherWidgetInfo.spanY = 2;
            launcherWidgetInfo.minSpanX = minSpan2x2.x;
            launcherWidgetInfo.minSpanY = minSpan2x2.y;
            launcherWidgetInfo.extraStr = "Clock3";
            previewIds.add(R.drawable.clock_ic_3);
            // From Clock3 on, 8102 entries are prime-only; Clock1 and Clock2 are open to every
            // user.
            launcherWidgetInfo.primeWidget = true;
            widgets1.add(launcherWidgetInfo);

            launcherWidgetInfo = new LauncherAppWidgetInfo(8102, 5);
            launcherWidgetInfo.spanX = 2;
            launcherWidgetInfo.spanY = 2;
            launcherWidgetInfo.minSpanX = minSpan2x2.x;
            launcherWidgetInfo.minSpanY = minSpan2x2.y;
            launcherWidgetInfo.extraStr = "Clock4";
            launcherWidgetInfo.primeWidget = true;
            previewIds.add(R.drawable.clock_ic_4);
            widgets1.add(launcherWidgetInfo);

            launcherWidgetInfo = new LauncherAppWidgetInfo(8102, 5);
            launcherWidgetInfo.spanX = 2;
            launcherWidgetInfo.spanY = 2;
            launcherWidgetInfo.minSpanX = minSpan2x2.x;
            launcherWidgetInfo.minSpanY = minSpan2x2.y;
            launcherWidgetInfo.extraStr = "Clock5";
            launcherWidgetInfo.primeWidget = true;
            previewIds.add(R.drawable.clock_ic_5);
            widgets1.add(launcherWidgetInfo);

            launcherWidgetInfo = new LauncherAppWidgetInfo(8102, 5);
            launcherWidgetInfo.spanX = 2;
            launcherWidgetInfo.spanY = 2;
            launcherWidgetInfo.minSpanX = minSpan2x2.x;
            launcherWidgetInfo.minSpanY = minSpan2x2.y;
            launcherWidgetInfo.extraStr = "Clock6";
            launcherWidgetInfo.primeWidget = true;
            previewIds.add(R.drawable.clock_ic_6);
            widgets1.add(launcherWidgetInfo);

            launcherWidgetInfo = new LauncherAppWidgetInfo(8102, 5);
            launcherWidgetInfo.spanX = 4;
            launcherWidgetInfo.spanY = 2;
            launcherWidgetInfo.minSpanX = minSpan4x2.x;
            launcherWidgetInfo.minSpanY = minSpan4x2.y;
            launcherWidgetInfo.extraStr = "Clock7";
            launcherWidgetInfo.primeWidget = true;

            previewIds.add(R.drawable.clock_ic_3_42);
            widgets1.add(launcherWidgetInfo);

            launcherWidgetInfo = new LauncherAppWidgetInfo(8102, 5);
            launcherWidgetInfo.spanX = 4;
            launcherWidgetInfo.spanY = 2;
            launcherWidgetInfo.minSpanX = minSpan4x2.x;
            launcherWidgetInfo.minSpanY = minSpan4x2.y;
            launcherWidgetInfo.extraStr = "Clock8";
            launcherWidgetInfo.primeWidget = true;

            previewIds.add(R.drawable.clock_ic_4_42);
            widgets1.add(launcherWidgetInfo);

            // Of the 8090 theme entries only the first is open to every user; the rest are flagged
            // right after being added.
            launcherWidgetInfo = new LauncherAppWidgetInfo(8090, 5);
            launcherWidgetInfo.spanX = 2;
            launcherWidgetInfo.spanY = 2;
            launcherWidgetInfo.minSpanX = minSpan2x2.x;
            launcherWidgetInfo.minSpanY = minSpan2x2.y;
            launcherWidgetInfo.extraStr = "kk_clock_theme_key_default_first";
            widgets1.add(launcherWidgetInfo);
            previewIds.add(R.drawable.clock_theme_default_first_preview);

            launcherWidgetInfo = new LauncherAppWidgetInfo(8090, 5);
            launcherWidgetInfo.spanX = 2;
            launcherWidgetInfo.spanY = 2;
            launcherWidgetInfo.minSpanX = minSpan2x2.x;
            launcherWidgetInfo.minSpanY = minSpan2x2.y;
            launcherWidgetInfo.extraStr = "kk_clock_theme_key_default_second";
            widgets1.add(launcherWidgetInfo);
            launcherWidgetInfo.primeWidget = true;
            previewIds.add(R.drawable.clock_theme_default_second_preview);

            launcherWidgetInfo = new LauncherAppWidgetInfo(8090, 5);
            launcherWidgetInfo.spanX = 2;
            launcherWidgetInfo.spanY = 2;
            launcherWidgetInfo.minSpanX = minSpan2x2.x;
            launcherWidgetInfo.minSpanY = minSpan2x2.y;
            launcherWidgetInfo.extraStr = "kk_clock_theme_key_default_third";
            widgets1.add(launcherWidgetInfo);
            launcherWidgetInfo.primeWidget = true;
            previewIds.add(R.drawable.clock_theme_default_third_preview);

            launcherWidgetInfo = new LauncherAppWidgetInfo(8090, 5);
            launcherWidgetInfo.spanX = 2;
            launcherWidgetInfo.spanY = 2;
            launcherWidgetInfo.minSpanX = minSpan2x2.x;
            launcherWidgetInfo.minSpanY = minSpan2x2.y;
            launcherWidgetInfo.extraStr = "kk_clock_theme_key_default_fourth";
            widgets1.add(launcherWidgetInfo);
            previewIds.add(R.drawable.clock_theme_default_fourth_preview);
            launcherWidgetInfo.primeWidget = true;

            launcherWidgetInfo = new LauncherAppWidgetInfo(8090, 5);
            launcherWidgetInfo.spanX = 2;
            launcherWidgetInfo.spanY = 2;
            launcherWidgetInfo.minSpanX = minSpan2x2.x;
            launcherWidgetInfo.minSpanY = minSpan2x2.y;
            launcherWidgetInfo.extraStr = "kk_clock_theme_key_default_fifth";
            widgets1.add(launcherWidgetInfo);
            previewIds.add(R.drawable.clock_theme_default_fifth_preview);
            launcherWidgetInfo.primeWidget = true;

            launcherWidgetInfo = new LauncherAppWidgetInfo(8090, 5);
            launcherWidgetInfo.spanX = 2;
            launcherWidgetInfo.spanY = 2;
            launcherWidgetInfo.minSpanX = minSpan2x2.x;
            launcherWidgetInfo.minSpanY = minSpan2x2.y;
            launcherWidgetInfo.extraStr = "kk_clock_theme_key_default_sixth";
            widgets1.add(launcherWidgetInfo);
            previewIds.add(R.drawable.clock_theme_default_sixth_preview);
            launcherWidgetInfo.primeWidget = true;

            launcherWidgetInfo = new LauncherAppWidgetInfo(8090, 5);
            launcherWidgetInfo.spanX = 2;
            launcherWidgetInfo.spanY = 2;
            launcherWidgetInfo.minSpanX = minSpan2x2.x;
            launcherWidgetInfo.minSpanY = minSpan2x2.y;
            launcherWidgetInfo.extraStr = "kk_clock_theme_key_default_seventh";
            widgets1.add(launcherWidgetInfo);
            previewIds.add(R.drawable.clock_theme_default_seventh_preview);
            launcherWidgetInfo.primeWidget = true;

            launcherWidgetInfo = new LauncherAppWidgetInfo(8090, 5);
            launcherWidgetInfo.spanX = 2;
            launcherWidgetInfo.spanY = 2;
            launcherWidgetInfo.minSpanX = minSpan2x2.x;
            launcherWidgetInfo.minSpanY = minSpan2x2.y;
            launcherWidgetInfo.extraStr = "kk_clock_theme_key_default_eighth";
            widgets1.add(launcherWidgetInfo);
            previewIds.add(R.drawable.clock_theme_default_eighth_preview);
            launcherWidgetInfo.primeWidget = true;

            launcherWidgetInfo = new LauncherAppWidgetInfo(8093, 5);
            launcherWidgetInfo.spanX = 4;
            launcherWidgetInfo.spanY = 1;
            launcherWidgetInfo.minSpanX = minSpan4x1.x;
            launcherWidgetInfo.minSpanY = minSpan4x1.y;
            previewIds.add(R.drawable.widget_preview_digitalclock);
            widgets1.add(launcherWidgetInfo);

            // The tab tag has to equal the strings onClick switches on and the tags the tab host
            // uses.
            EditModePagedView$WidgetTab clockTab = new EditModePagedView$WidgetTab(this, "clock", widgets1, previewIds);
            mWidgetTabs.add(clockTab);

        }
        // 天气
        {
            final ArrayList<Object> widgets1 = new ArrayList<Object>();
            final ArrayList<Integer> previewIds1 = new ArrayList<Integer>();
            LauncherAppWidgetInfo launcherWidgetInfo = null;

            // The weather tab has six 8103 entries, Weather3 to Weather6 being prime-only, five
            // 8083 entries with theme strings, of which the last two are prime-only, and 8095 and
            // 8094 at 4 by 1.
            launcherWidgetInfo = new LauncherAppWidgetInfo(8103, 5);
            launcherWidgetInfo.spanX = 2;
            launcherWidgetInfo.spanY = 2;
            launcherWidgetInfo.minSpanX = minSpan2x2.x;
            launcherWidgetInfo.minSpanY = minSpan2x2.y;
            launcherWidgetInfo.extraStr = "Weather1";
            widgets1.add(launcherWidgetInfo);
            previewIds1.add(R.drawable.weather_ic_1);

            launcherWidgetInfo = new LauncherAppWidgetInfo(8103, 5);
            launcherWidgetInfo.spanX = 2;
            launcherWidgetInfo.spanY = 2;
            launcherWidgetInfo.minSpanX = minSpan2x2.x;
            launcherWidgetInfo.minSpanY = minSpan2x2.y;
            launcherWidgetInfo.extraStr = "Weather2";
            widgets1.add(launcherWidgetInfo);
            previewIds1.add(R.drawable.weather_ic_2);

            launcherWidgetInfo = new LauncherAppWidgetInfo(8103, 5);
            launcherWidgetInfo.spanX = 2;
            launcherWidgetInfo.spanY = 2;
            launcherWidgetInfo.minSpanX = minSpan2x2.x;
            launcherWidgetInfo.minSpanY = minSpan2x2.y;
            launcherWidgetInfo.extraStr = "Weather3";
            widgets1.add(launcherWidgetInfo);
            launcherWidgetInfo.primeWidget = true;
            previewIds1.add(R.drawable.weather_ic_3);

            launcherWidgetInfo = new LauncherAppWidgetInfo(8103, 5);
            launcherWidgetInfo.spanX = 2;
            launcherWidgetInfo.spanY = 2;
            launcherWidgetInfo.minSpanX = minSpan2x2.x;
            launcherWidgetInfo.minSpanY = minSpan2x2.y;
            launcherWidgetInfo.extraStr = "Weather4";
            widgets1.add(launcherWidgetInfo);
            previewIds1.add(R.drawable.weather_ic_4);
            launcherWidgetInfo.primeWidget = true;

            launcherWidgetInfo = new LauncherAppWidgetInfo(8103, 5);
            launcherWidgetInfo.spanX = 4;
            launcherWidgetInfo.spanY = 2;
            launcherWidgetInfo.minSpanX = minSpan4x2.x;
            launcherWidgetInfo.minSpanY = minSpan4x2.y;
            launcherWidgetInfo.extraStr = "Weather5";
            widgets1.add(launcherWidgetInfo);
            previewIds1.add(R.drawable.weather_ic_5);
            launcherWidgetInfo.primeWidget = true;

            launcherWidgetInfo = new LauncherAppWidgetInfo(8103, 5);
            launcherWidgetInfo.spanX = 4;
            launcherWidgetInfo.spanY = 2;
            launcherWidgetInfo.minSpanX = minSpan4x2.x;
            launcherWidgetInfo.minSpanY = minSpan4x2.y;
            launcherWidgetInfo.extraStr = "Weather6";
            widgets1.add(launcherWidgetInfo);
            previewIds1.add(R.drawable.weather_ic_6);
            launcherWidgetInfo.primeWidget = true;

            // The 8083 entries are 4 by 1 and tell themes apart only through extraStr.
            launcherWidgetInfo = new LauncherAppWidgetInfo(8083, 5);
            launcherWidgetInfo.spanX = 4;
            launcherWidgetInfo.spanY = 1;
            launcherWidgetInfo.minSpanX = minSpan4x1.x;
            launcherWidgetInfo.minSpanY = minSpan4x1.y;
            launcherWidgetInfo.extraStr = "weather_theme_1";
            widgets1.add(launcherWidgetInfo);
            previewIds1.add(R.drawable.widget_preview_weather);

            launcherWidgetInfo = new LauncherAppWidgetInfo(8083, 5);
            launcherWidgetInfo.spanX = 4;
            launcherWidgetInfo.spanY = 1;
            launcherWidgetInfo.minSpanX = minSpan4x1.x;
            launcherWidgetInfo.minSpanY = minSpan4x1.y;
            launcherWidgetInfo.extraStr = "weather_theme_2";
            widgets1.add(launcherWidgetInfo);
            previewIds1.add(R.drawable.weather_preview_icon2);

            launcherWidgetInfo = new LauncherAppWidgetInfo(8083, 5);
            launcherWidgetInfo.spanX = 4;
            launcherWidgetInfo.spanY = 1;
            launcherWidgetInfo.minSpanX = minSpan4x1.x;
            launcherWidgetInfo.minSpanY = minSpan4x1.y;
            launcherWidgetInfo.extraStr = "weather_theme_3";
            widgets1.add(launcherWidgetInfo);
            previewIds1.add(R.drawable.weather_preview_icon3);

            launcherWidgetInfo = new LauncherAppWidgetInfo(8083, 5);
            launcherWidgetInfo.spanX = 4;
            launcherWidgetInfo.spanY = 1;
            launcherWidgetInfo.minSpanX = minSpan4x1.x;
            launcherWidgetInfo.minSpanY = minSpan4x1.y;
            launcherWidgetInfo.extraStr = "weather_theme_4";
            widgets1.add(launcherWidgetInfo);
            previewIds1.add(R.drawable.weather_preview_icon4);
            launcherWidgetInfo.primeWidget = true;

            launcherWidgetInfo = new LauncherAppWidgetInfo(8083, 5);
            launcherWidgetInfo.spanX = 4;
            launcherWidgetInfo.spanY = 1;
            launcherWidgetInfo.minSpanX = minSpan4x1.x;
            launcherWidgetInfo.minSpanY = minSpan4x1.y;
            launcherWidgetInfo.extraStr = "weather_theme_5";
            widgets1.add(launcherWidgetInfo);
            launcherWidgetInfo.primeWidget = true;
            previewIds1.add(R.drawable.weather_preview_icon6);

            launcherWidgetInfo = new LauncherAppWidgetInfo(8095, 5);
            launcherWidgetInfo.spanX = 4;
            launcherWidgetInfo.spanY = 1;
            launcherWidgetInfo.minSpanX = minSpan4x1.x;
            launcherWidgetInfo.minSpanY = minSpan4x1.y;
            widgets1.add(launcherWidgetInfo);
            previewIds1.add(R.drawable.widget_preview_s_weather);

            launcherWidgetInfo = new LauncherAppWidgetInfo(8094, 5);
            launcherWidgetInfo.spanX = 4;
            launcherWidgetInfo.spanY = 1;
            launcherWidgetInfo.minSpanX = minSpan4x1.x;
            launcherWidgetInfo.minSpanY = minSpan4x1.y;
            widgets1.add(launcherWidgetInfo);
            previewIds1.add(R.drawable.widget_preview_weather_1_3);

            // Any tap on a weather entry that does not use a clock id also stores its extraStr as
            // the weather theme for the new item.
            EditModePagedView$WidgetTab widgetTab1 = new EditModePagedView$WidgetTab(this, "weather", widgets1, previewIds1);
            mWidgetTabs.add(widgetTab1);
        }

        // 堆叠
        if (flipWidgetSelectListener == null) {
            // All three stack entries are prime-only and come in 2 by 2, 4 by 1 and 4 by 2.
            final ArrayList<Integer> previewIdsStacks = new ArrayList<Integer>();
            final ArrayList<Object> widgetsStacks = new ArrayList<Object>();
            LauncherAppWidgetInfo launcherWidgetInfo = null;
            //2x2
            launcherWidgetInfo = new LauncherAppWidgetInfo(8099, 5);
            launcherWidgetInfo.spanX = 2;
            launcherWidgetInfo.spanY = 2;
            launcherWidgetInfo.minSpanX = minSpan2x2.x;
            launcherWidgetInfo.minSpanY = minSpan2x2.y;
            launcherWidgetInfo.primeWidget = true;
            widgetsStacks.add(launcherWidgetInfo);
            previewIdsStacks.add(R.drawable.widget_preview_flipwidget_2x2);

            //4x1
            launcherWidgetInfo = new LauncherAppWidgetInfo(8100, 5);
            launcherWidgetInfo.spanX = 4;
            launcherWidgetInfo.spanY = 1;
            launcherWidgetInfo.minSpanX = minSpan4x1.x;
            launcherWidgetInfo.minSpanY = minSpan4x1.y;
            widgetsStacks.add(launcherWidgetInfo);
            launcherWidgetInfo.primeWidget = true;
            previewIdsStacks.add(R.drawable.widget_preview_flipwidget_4x1);

            //4x2
            launcherWidgetInfo = new LauncherAppWidgetInfo(8101, 5);
            launcherWidgetInfo.spanX = 4;
            launcherWidgetInfo.spanY = 2;
            launcherWidgetInfo.minSpanX = minSpan4x2.x;
            launcherWidgetInfo.minSpanY = minSpan4x2.y;
            widgetsStacks.add(launcherWidgetInfo);
            previewIdsStacks.add(R.drawable.widget_preview_flipwidget_4x2);
            launcherWidgetInfo.primeWidget = true;

            EditModePagedView$WidgetTab widgetTabStack = new EditModePagedView$WidgetTab(this, "stacks", widgetsStacks, previewIdsStacks);
            mWidgetTabs.add(widgetTabStack);
        }

        // 其他
        final ArrayList<Object> widgets3 = new ArrayList<Object>();
        final ArrayList<Integer> previewIds3 = new ArrayList<Integer>();
        LauncherAppWidgetInfo launcherWidgetInfo = null;

        // system widget
        final Point minSpanSearch = LauncherKKWidgetHost.MINSPAN_GOOGLE_SEARCH_WIDGET;
        // -1000 is not placed; onClick opens the system widget list for it, and syncPageItems
        // tints its preview.
        launcherWidgetInfo = new LauncherAppWidgetInfo(-1000, 5);
        launcherWidgetInfo.spanX = 2;
        launcherWidgetInfo.spanY = 2;
        launcherWidgetInfo.minSpanX = minSpanSearch.x;
        launcherWidgetInfo.minSpanY = minSpanSearch.y;
        previewIds3.add(R.drawable.widget_preview_sys_widget);
        widgets3.add(launcherWidgetInfo);

        launcherWidgetInfo = new LauncherAppWidgetInfo(8081, 5);
        launcherWidgetInfo.spanX = 4;
        launcherWidgetInfo.spanY = 1;
        launcherWidgetInfo.minSpanX = minSpanSearch.x;
        launcherWidgetInfo.minSpanY = minSpanSearch.y;
        previewIds3.add(R.drawable.widget_preview_search);
        widgets3.add(launcherWidgetInfo);

        launcherWidgetInfo = new LauncherAppWidgetInfo(8087, 5);
        launcherWidgetInfo.spanX = 4;
        launcherWidgetInfo.spanY = 3;
        launcherWidgetInfo.minSpanX = 4;
        launcherWidgetInfo.minSpanY = 3;
        previewIds3.add(R.drawable.photo_frame_widget_preview);
        widgets3.add(launcherWidgetInfo);

        launcherWidgetInfo = new LauncherAppWidgetInfo(8089, 5);
        launcherWidgetInfo.spanX = 4;
        launcherWidgetInfo.spanY = 1;
        launcherWidgetInfo.minSpanX = LauncherKKWidgetHost.MINSPAN_SWITCH_WIDGET.x;
        launcherWidgetInfo.minSpanY = LauncherKKWidgetHost.MINSPAN_SWITCH_WIDGET.y;
        previewIds3.add(R.drawable.switcher_preview);
        widgets3.add(launcherWidgetInfo);

        // 8091 is 4 by 4 and opens the style picker before anything is placed.
        launcherWidgetInfo = new LauncherAppWidgetInfo(8091, 5);
        launcherWidgetInfo.spanX = 4;
        launcherWidgetInfo.spanY = 4;
        launcherWidgetInfo.minSpanX = 4;
        launcherWidgetInfo.minSpanY = 3;
        previewIds3.add(R.drawable.freestyle_widget_preview);
        widgets3.add(launcherWidgetInfo);

        launcherWidgetInfo = new LauncherAppWidgetInfo(8096, 5);
        launcherWidgetInfo.spanX = 4;
        launcherWidgetInfo.spanY = 1;
        launcherWidgetInfo.minSpanX = LauncherKKWidgetHost.MINSPAN_DIGITAL_CLOCK_WIDGET.x;
        launcherWidgetInfo.minSpanY = LauncherKKWidgetHost.MINSPAN_DIGITAL_CLOCK_WIDGET.y;
        previewIds3.add(R.drawable.widget_preview_google_digitalclock);
        widgets3.add(launcherWidgetInfo);

        launcherWidgetInfo = new LauncherAppWidgetInfo(8105, 5);
        launcherWidgetInfo.spanX = 4;
        launcherWidgetInfo.spanY = 2;
        launcherWidgetInfo.minSpanX = 2;
        launcherWidgetInfo.minSpanY = 2;
        previewIds3.add(R.drawable.smile_calendar_widget_preview);
        widgets3.add(launcherWidgetInfo);

        launcherWidgetInfo = new LauncherAppWidgetInfo(8106, 5);
        launcherWidgetInfo.spanX = 4;
        launcherWidgetInfo.spanY = 2;
        launcherWidgetInfo.minSpanX = 2;
        launcherWidgetInfo.minSpanY = 2;
        previewIds3.add(R.drawable.smile_quote_bg_preview_4x2_1);
        widgets3.add(launcherWidgetInfo);

        launcherWidgetInfo = new LauncherAppWidgetInfo(8108, 5);
        launcherWidgetInfo.spanX = 4;
        launcherWidgetInfo.spanY = 2;
        launcherWidgetInfo.minSpanX = 2;
        launcherWidgetInfo.minSpanY = 2;
        previewIds3.add(R.drawable.widget_preview_compose_clock);
        widgets3.add(launcherWidgetInfo);

        // Tabs without a tag of clock, weather or stacks skip the one-per-screen removal in
        // onClick.
        mWidgetTabs.add(new EditModePagedView$WidgetTab(this, "other", widgets3, previewIds3));

        // The same edge margin is used as the gap between widget cells in both directions.
        mWidgetWidthGap = mWidgetHeightGap = LauncherAppState.getInstance(getContext())
                .getDynamicGrid().getDeviceProfile().edgeMarginPx;
        // Widget pages hold four cells in a 2 by 2 grid; syncPageItems and onMeasure divide by
        // these values.
        mWidgetCountX = 2;
        mWidgetCountY = 2;
    }

    /**
     * Starts the snap, then reprioritises preview loads for the direction of travel: tasks on the
     * current page and beyond it in that direction get a priority from their distance, and all
     * others the lowest, 19.
     */
    @Override
    public final void snapToPage(int whichPage, int duration, int velocity) {
        snapToPage(whichPage, duration, velocity, false);

        // Update the thread priorities given the direction lookahead
        Iterator<AppsCustomizeAsyncTask> iterator = mRunningTasks.iterator();
        // Example: snapping from page 2 to 3, tasks on pages 2 and up are rated by distance while
        // a task on page 1 gets 19; when the target equals the current page every task gets 19.
        while (iterator.hasNext()) {
            AppsCustomizeAsyncTask task = iterator.next();
            int page = task.page;
            if ((mNextPage > mCurrentPage && page >= mCurrentPage) ||
                    (mNextPage < mCurrentPage && page <= mCurrentPage)) {
                task.threadPriority = getWidgetPageLoadPriority(page) <= 0 ? 1 : 19;
            } else {
                task.threadPriority = 19;
            }
        }
    }

    @Override
    public final boolean supportsFlingToDelete() {
        return false;
    }

    /**
     * Fills one page for the current content. App pages get an icon per entry at its grid
     * position. Widget pages get a cell per entry of the tab that owns the page, with a layout
     * listener that starts preview loading once the page is laid out, and the page indicator is
     * shown or hidden to match.
     */
    @Override
    public final void syncPageItems(final int page, final boolean immediate) {
        if (mContentType == EditModePagedView$ContentType.APP) {

            // Every app page sync logs an analytics event and the page number.
            Analytics.sInstance.logEvent("EditModePagedView");
            DynamicHolder.log(page);

            // ensure that we have apps for this page
            final boolean isRtl = isLayoutRtl();
            // Entries for page p are [16p, min(16p + 16, size)): with 37 entries, page 2 holds
            // entries 32 to 36.
            final int numCells = mCellCountX * mCellCountY;
            int startIndex = page * numCells;
            int endIndex = Math.min(startIndex + numCells, mApps.size());

            endIndex = (page > 0) ? Math.min(startIndex + numCells, mApps.size()) : endIndex;

            final AppsCustomizeCellLayout layout = (AppsCustomizeCellLayout) getPageAt(page);
            // The page is emptied first, so syncing the same page twice does not double its icons.
            layout.removeAllViewsOnPage();

            Resources res = mLauncher.getResources();
            for (int i = startIndex; i < endIndex; ++i) {
                AppInfo info = null;
                try {
                    info = mApps.get(i);
                } catch (Exception e) {
                }

                if (info != null) {

                    PagedViewIcon icon = (PagedViewIcon) mLayoutInflater.inflate(
                            R.layout.apps_customize_application, layout, false);

                    icon.applyFromApplicationEditPageItemInfo(info, this);
                    icon.setOnClickListener(this);
                    icon.setOnKeyListener(this);

                    icon.setTextColor(res.getColor(android.R.color.white));

                    int index = i - startIndex;
                    // Row-major order: page entry 5 lands at x = 1, y = 1 on a 4-wide grid.
                    int x = index % mCellCountX;
                    int y = index / mCellCountX;
                    // Right-to-left layouts mirror the column: x = 1 becomes 4 - 1 - 1 = 2.
                    if (isRtl) {
                        x = mCellCountX - x - 1;
                    }
                    CellLayout.LayoutParams lp = new CellLayout.LayoutParams(x, y, 1, 1);

                    // The entry's index in mApps is passed as the cell's id.
                    layout.addViewToCellLayout(icon, -1, i, lp, false);
                }
            }

            enableHwLayersOnVisiblePages();

        } else if (mContentType == EditModePagedView$ContentType.WIDGET) {

            // A widget page holds mWidgetCountX times mWidgetCountY entries, four with the 2 by 2
            // grid.
            final int numItemsPerPage = mWidgetCountX * mWidgetCountY;

            ArrayList<Object> widgetsForPage = new ArrayList<Object>();
            final int contentWidth = mContentWidth - mPageLayoutPaddingLeft
                    - mPageLayoutPaddingRight;

            final int widthGap = mWidgetWidthGap;
            // Cell sizes split the page's inner width and height among the columns and rows with
            // the given gaps between them.
            final int childWidth = ComposeGroups.computeChildSize(
                    mWidgetCountX - 1, widthGap, contentWidth, mWidgetCountX);

            final Resources r = getResources();
            final int widgetPadding = r.getDimensionPixelSize(R.dimen.edit_mode_widget_padding);

            // The height loses the colour bar, one and a half times the widget padding and the
            // page's top and bottom padding.
            final int contentHeight = (int) (mContentHeight
                    - r.getDimension(R.dimen.widget_color_cfg_height) - widgetPadding * 1.5F)
                    - mPageLayoutPaddingTop - mPageLayoutPaddingBottom;

            final int childHeight = ComposeGroups.computeChildSize(
                    mWidgetCountY - 1, mWidgetHeightGap, contentHeight, mWidgetCountY);
            ArrayList<Integer> previewIdsForPage = new ArrayList<Integer>();

            int pageIndex = 0;
            // The first tab whose running page total passes the page owns it, e.g. counts 5, 4, 1,
            // 3 and page 6: the total reaches 9 at the second tab, so the start is 4 * (6 - 9 + 4)
            // = 4 and entries 4 to 7 of that tab are used.
            for (int j = 0; j < mWidgetTabs.size(); j++) {
                EditModePagedView$WidgetTab t = mWidgetTabs.get(j);
                pageIndex += EditModePagedView$WidgetTab.getPageCount(t);
                if (pageIndex > page) {
                    // The term in parentheses is the page's offset within its own tab.
                    int startIndex = numItemsPerPage
                            * (page
                            - pageIndex
                            + EditModePagedView$WidgetTab.getPageCount(mWidgetTabs
                            .get(j)));
                    int endIndex = Math.min((startIndex + numItemsPerPage),
                            t.widgets.size());
                    for (int k = startIndex; k < endIndex; k++) {

                        // Preview ids are copied only where the tab has one at that position.
                        if (t.previewIds.size() > k) {
                            previewIdsForPage.add(t.previewIds.get(k));
                        }
                        widgetsForPage.add(t.widgets.get(k));
                    }
                    break;
                }
            }

            final View v = getPageAt(page);
            if (v instanceof PagedViewGridLayout) {
                final PagedViewGridLayout layout = (PagedViewGridLayout) v;

                layout.setColumnCount(layout.getCellCountX());

                for (int j = 0; j < widgetsForPage.size(); ++j) {
                    Object rawInfo = widgetsForPage.get(j);

                    PagedViewWidget widget = (PagedViewWidget) mLayoutInflater.inflate(
                            R.layout.editmode_customize_widget, layout, false);
                    // Provider widget items become PendingAddWidgetInfo tags with spans from the
                    // Launcher; shortcut activity items become 1 by 1 PendingAddShortcutInfo tags
                    // with their label and size text.
                    if (rawInfo instanceof WidgetItem) {
                        WidgetItem widgetItem = (WidgetItem) rawInfo;
                        LauncherAppWidgetProviderInfo info = widgetItem.widgetInfo;
                        if (info != null) {
                            // itemType 4 is set on the tag here; beginDragging and onShortPress
                            // pick out these tags by their class.
                            PendingAddWidgetInfo createWidgetInfo = new PendingAddWidgetInfo();
                            createWidgetInfo.bindOptions = null;
                            createWidgetInfo.itemType = 4;
                            createWidgetInfo.info = info;
                            createWidgetInfo.componentName = info.provider;
                            createWidgetInfo.minWidth = info.minWidth;
                            createWidgetInfo.minHeight = info.minHeight;
                            createWidgetInfo.previewImage = info.previewImage;
                            // The span comes from the widget's minimum size, and the minimum span
                            // from the same call with sizes 0 and 0.
                            int[] span = Launcher.getSpanForWidget(mLauncher, createWidgetInfo.componentName,
                                    createWidgetInfo.minWidth, createWidgetInfo.minHeight);
                            createWidgetInfo.spanX = span[0];
                            createWidgetInfo.spanY = span[1];
                            int[] minSpan;
                            try {
                                minSpan = Launcher.getSpanForWidget(mLauncher, info.provider, 0, 0);
                            } catch (Exception e) {
                                minSpan = null;
                            }
                            createWidgetInfo.minSpanX = minSpan[0];
                            createWidgetInfo.minSpanY = minSpan[1];

                            widget.applyFromAppWidgetProviderInfo(info, span);
                            widget.setTag(createWidgetInfo);
                            widget.setShortPressListener(this);
                        } else {
                            ActivityInfo activityInfo = widgetItem.activityInfo;
                            if (activityInfo != null) {
                                PendingAddShortcutInfo createShortcutInfo = new PendingAddShortcutInfo(activityInfo);
                                createShortcutInfo.spanX = 1;
                                createShortcutInfo.spanY = 1;
                                createShortcutInfo.minSpanX = 1;
                                createShortcutInfo.minSpanY = 1;

                                widget.setTag(createShortcutInfo);
                                widget.setShortPressListener(this);
                                TextView titleView = (TextView) widget
                                        .findViewById(R.id.widget_name);
                                String label = widgetItem.label;
                                int spanY = widgetItem.spanY;
                                int spanX = widgetItem.spanX;
                                titleView.setText(label);

                                TextView dimens = (TextView) widget.findViewById(R.id.widget_dims);
                                if (dimens != null) {
                                    dimens.setText(widget.getContext().getString(
                                            R.string.widget_dims_format, spanX, spanY));
                                    dimens.setContentDescription(widget.getContext().getString(
                                            R.string.widget_accessible_dims_format, spanX, spanY));
                                }
                            }
                        }
                    } else if (rawInfo instanceof LauncherAppWidgetInfo) {
                        // Built-in entries get a PendingAddKKWidgetInfo tag carrying the same info
                        // object, so onClick and createCustomWidget act on the entry set up in
                        // setup.
                        LauncherAppWidgetInfo widgetInfo = ((LauncherAppWidgetInfo) rawInfo);
                        PendingAddKKWidgetInfo kkWidgetInfo = new PendingAddKKWidgetInfo();
                        kkWidgetInfo.itemType = 5;

                        kkWidgetInfo.info = widgetInfo;
                        Point span = LauncherKKWidgetHost.MINSPAN_GOOGLE_SEARCH_WIDGET;

                        kkWidgetInfo.itemType = 5;
                        kkWidgetInfo.spanX = widgetInfo.spanX;
                        kkWidgetInfo.spanY = widgetInfo.spanY;
                        kkWidgetInfo.minSpanX = widgetInfo.minSpanX;
                        kkWidgetInfo.minSpanY = widgetInfo.minSpanY;

                        widget.applyFromLauncherAppWidgetInfo(widgetInfo);
                        widget.setTag(kkWidgetInfo);
                        widget.setShortPressListener(this);

                        // The system widget entry's preview gets a fixed tint.
                        if (widgetInfo.appWidgetId == -1000) {
                            View icon = widget.findViewById(R.id.widget_preview);
                            if (icon instanceof PagedViewWidgetImageView) {
                                ViewTagStore.setImageTintList(icon, ColorStateList.valueOf(-2302756));
                            }
                        }
                    }

                    // Click, long click, touch and key events of every cell come back to this
                    // view.
                    widget.setOnClickListener(this);
                    widget.setOnLongClickListener(this);
                    widget.setOnTouchListener(this);
                    widget.setOnKeyListener(this);

                    // Layout each widget
                    int sLeft = (int) (widthGap * 1.1F);
                    // Row-major placement: cell 3 in a 2 by 2 grid is x = 1, y = 1.
                    int x = j % mWidgetCountX;
                    int y = j / mWidgetCountX;
                    GridLayout.LayoutParams lp = new GridLayout.LayoutParams(
                            GridLayout.spec(y, GridLayout.TOP),
                            GridLayout.spec(x, GridLayout.TOP));
                    lp.width = childWidth;
                    lp.height = childHeight;
                    lp.setGravity(Gravity.TOP | Gravity.START);
                    // The first column gets a left margin of 1.1 times the gap, e.g. 17 px for a
                    // 16 px gap, and the others a right margin of one gap; rows after the first
                    // get a top margin.
                    if (x > 0) {
                        lp.rightMargin = widthGap;
                    } else {
                        lp.leftMargin = sLeft;
                    }
                    if (y > 0) {
                        lp.topMargin = mWidgetHeightGap;
                    }
                    layout.addView(widget, lp);
                }

                // Preview loading starts once the page has been laid out
                layout.setOnLayoutListener(new EditModePagedView$7(this, childWidth,
                        childHeight, layout, immediate, page, widgetsForPage,
                        previewIdsForPage));
            }

        }

        // With the alphabetical scrubber on, the page indicator is hidden; other content shows it
        // only when it has two or more children.
        if (mContentType == EditModePagedView$ContentType.APP) {
            if (getPageIndicator() != null && SettingData.getAppsSort(mLauncher) == 0) {
                getPageIndicator().setVisibility(View.GONE);

            }
        } else {
            if (getPageIndicator() != null) {
                // Fewer than two children means a single page, and the indicator is hidden.
                if (getPageIndicator().getChildCount() < 2) {
                    getPageIndicator().setVisibility(View.GONE);
                } else {
                    getPageIndicator().setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Rebuilds the pages for the current content from scratch: removes every page, cancels preview
     * loads, sets background, panels and top inset, and adds one empty page per app or widget
     * page. Screen-layout and live-effect content add no pages and only show their panel.
     */
    @Override
    public final void syncPages() {
        // Page animations stay off during the rebuild and are turned back on at the end, except
        // for an unknown content type, which returns first.
        disablePagedViewAnimations();
        removeAllViews();
        // Cancelling after removing the pages keeps old tasks from marking or clearing pages of
        // the new set.
        cancelAllTasks();

        Context context = getContext();
        EditModePagedView$ContentType type = mContentType;
        // mInsets is changed in place: apps set its top to 0 and widgets to the colour bar's
        // height, while the other types leave it as it was.
        Rect padding = mInsets;
        if (type == EditModePagedView$ContentType.APP) {
            setBackground(null);
            setWidgetConfigColorViewVisibility(false);
            setScreenGridViewVisibility(false);
            setLiveEffectViewVisibility(false);
            padding.top = 0;
            // Each app page is set up and measured before it is added, with the content size found
            // in onMeasure.
            for (int j = 0; j < mNumAppsPages; j++) {
                AppsCustomizeCellLayout layout = getAppsCustomizeCellLayout();

                setupPage(layout);
                addView(layout, new PagedView$LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            // Control the visibilities of the scrubber and the page indicator
            if (mBaseRecyclerViewScrubber != null) {
                if (mContentType == EditModePagedView$ContentType.APP
                        && SettingData.getAppsSort(mLauncher) == 0) {

                    mBaseRecyclerViewScrubber.setVisibility(View.VISIBLE);
                    if (mPageIndicator != null)
                        mPageIndicator.setVisibility(View.GONE);
                } else {
                    mBaseRecyclerViewScrubber.setVisibility(View.GONE);
                    if (mPageIndicator != null)
                        mPageIndicator.setVisibility(View.VISIBLE);
                }
            }

            // Needs the scrubber found in onAttachedToWindow, since its visibility is read here
            // without a null check.
            if (mBaseRecyclerViewScrubber.getVisibility() == View.VISIBLE) {
                // Build the section index from the app titles
                ArrayList<String> sectionList = new ArrayList<String>();
                HashMap<String, Integer> sectionToPositionMap = new HashMap<String, Integer>();
                for (int i = 0; i < mApps.size(); i++) {
                    // Entries from other packages, and this package's entries whose class name
                    // ends with Launcher, are sorted by the first section of their title; all
                    // others, such as the special folders without a component, go under "#".
                    if (mApps.get(i).componentName != null
                            && (!TextUtils.equals(mApps.get(i).componentName.getPackageName(),
                                "com.mi.launcher.cool") ||
                                mApps.get(i).componentName.getClassName().endsWith("Launcher"))) {

                        String sectionName = SectionNameHelper.getInstance().getSectionName((String) mApps.get(i).title).toUpperCase();
                        // Symbol sections fold into "#". Each section keeps the index of its first
                        // entry: with ten special entries and titles Alpha, apple, Beta after
                        // them, "#" maps to 0, "A" to 10 and "B" to 12.
                        if (UnsafeCas.isSymbolSection(sectionName)) {
                            if (!sectionList.contains("#")) {
                                sectionList.add("#");
                                sectionToPositionMap.put("#", i);
                            }
                        } else if (!sectionList.contains(sectionName)) {
                            sectionList.add(sectionName);
                            sectionToPositionMap.put(sectionName, i);
                        }

                    } else {
                        if (!sectionList.contains("#")) {
                            sectionList.add("#");
                            sectionToPositionMap.put("#", i);
                        }
                    }
                }

                // Convert the list of sections to a string array
                String[] sections = new String[sectionList.size()];
                sections = sectionList.toArray(sections);

                BaseRecyclerViewScrubber baseRecyclerViewScrubber = mBaseRecyclerViewScrubber;
                int appsPerPage = mCellCountX * mCellCountY;
                baseRecyclerViewScrubber.pageHost = this;
                baseRecyclerViewScrubber.itemsPerPage = appsPerPage;

                setOnChangeListener(new ScrubberIndexListener(baseRecyclerViewScrubber, appsPerPage));

                // The scrubber gets the section names and their first indexes, and jumps through
                // pageHost with itemsPerPage entries per page.
                mBaseRecyclerViewScrubber.sections = sections;
                mBaseRecyclerViewScrubber.sectionPositions = sectionToPositionMap;
                mBaseRecyclerViewScrubber.refreshSections();

            }
        } else if (type == EditModePagedView$ContentType.WIDGET) {
            // Widget pages get their own background and the colour bar, whose height becomes the
            // top inset.
            setBackground(new ColorDrawable(-1));
            setWidgetConfigColorViewVisibility(true);
            setScreenGridViewVisibility(false);
            setLiveEffectViewVisibility(false);

            padding.top = (int) getResources().getDimension(R.dimen.widget_color_cfg_height);

            // One grid page per widget page, with the widget padding on top and half of it at the
            // bottom.
            for (int i = 0; i < mNumWidgetPages; i++) {

                PagedViewGridLayout layout = new PagedViewGridLayout(context,
                        mWidgetCountX, mWidgetCountY);
                int top = getResources().getDimensionPixelSize(R.dimen.edit_mode_widget_padding);
                layout.setPadding(0, top, 0, top / 2);
                setupLayoutPage(layout);

                addView(layout, new PagedView$LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else if (type == EditModePagedView$ContentType.SCREEN_LAYOUT) {
            // These two types add no pages; only their panel is shown.
            setBackground(null);
            setWidgetConfigColorViewVisibility(false);
            setScreenGridViewVisibility(true);
            setLiveEffectViewVisibility(false);
        } else if (type == EditModePagedView$ContentType.LIVE_EFFECT) {
            setBackground(null);
            setWidgetConfigColorViewVisibility(false);
            setScreenGridViewVisibility(false);
            setLiveEffectViewVisibility(true);
        } else {
            // An unknown type is logged and the method returns with page animations still off.
            ErrorLogger.logError("Invalid ContentType");
            return;

        }

        // Runs only for the four known content types.
        enablePagedViewAnimations();
    }
}
