package com.mi.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.mi.launcher.cool.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The home screen: a row of pages ({@link CellLayout}s, each with a screen id stored with its
 * items) that the user swipes through. Items are dragged out of it and dropped back on any free
 * cell of the current page or of the dock; held over taken cells, the items there make room.
 */
public class Workspace extends PagedView implements DropTarget, DragSource, DragController.DragListener {
    public final Launcher mLauncher;
    private DragController mDragController;
    private final HashMap<Long, CellLayout> mWorkspaceScreens = new HashMap<>();
    private final ArrayList<Long> mScreenOrder = new ArrayList<>();
    /** The page the home key and the back key return to. */
    private int mDefaultPage;
    /** Where the item being dragged out of the workspace or the dock came from. */
    private CellLayout.CellInfo mDragInfo;
    public Workspace$State mState = Workspace$State.NORMAL;
    /** Set while the pages animate from one state to another. */
    public boolean mIsSwitchingState = false;
    /** The cell a dragged item would land on (x, y), as the last reorder search found it. */
    public int[] mTargetCell = new int[2];
    /** Set when a drag changed the drawer's contents: the drawer reloads its apps after the drag. */
    public boolean isNeedRefreshDrawer = false;
    public boolean mIsDragOccuring = false;
    public boolean mAnimatingViewIntoPlace = false;
    private final int[] mTempXY = new int[2];
    /**
     * Whether a gesture of each kind has an action bound (set by the gesture settings), so the
     * home screen only watches for the gestures that do something.
     */
    public static boolean mSwipeGestureOn;
    public static boolean mPinchGestureOn;
    public static boolean mDoubleTapGestureOn;
    public static boolean sTwoFingersUpDownOn;
    public static boolean sTwoFingersRotateOn;
    /** Part of the width at each side where a dragged item makes the pages turn. */
    private static final float DRAG_EDGE_ZONE = 0.1f;
    private final SpringLoadedDragController mSpringLoadedDragController;
    /** The page the spring loaded alarm was set for, or null. */
    private CellLayout mSpringLoadedTarget;
    private final Rect mTempRect = new Rect();
    /** Page scale in the overview (edit) mode. */
    private float mOverviewShrinkFactor = 0.7f;
    /** Scroll, page offset and rotation kept by setFinalScrollForPageChange. */
    private int mSavedScrollX;
    private float mSavedTranslationX;
    private float mSavedRotationY;
    /** Watches the home screen's touches for a double tap (Workspace$5). */
    private final android.view.GestureDetector mGestureDetector;
    /** The quick-action menu open over a home-screen item, or null. */
    public com.mi.launcher.widget.QuickAction mQuickAction;
    /** Where that menu points to: the item's bounds on the screen. */
    private final Rect mQuickActionRect = new Rect();
    /** Set when the pages stand upright, so the dock is one row (its icons counted along x). */
    public boolean mVertical = true;
    /** While set, dock changes are left to the one who set it (it updates the dock itself). */
    private boolean mIgnoreHotseatUpdate = true;

    public Workspace(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Workspace(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLauncher = (Launcher) context;
        mDefaultPage = 0;
        mCurrentPage = mDefaultPage;
        setMotionEventSplittingEnabled(false);
        mSpringLoadedDragController = new SpringLoadedDragController(mLauncher);
        mGestureDetector = new android.view.GestureDetector(context, new Workspace$5(this));
        // The double tap action saved by the gesture settings holds after a restart.
        mDoubleTapGestureOn = !"0".equals(android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_guesture_desktop_double_tap", "0"));
        mPinchGestureOn = com.mi.launcher.setting.data.SettingData.getGuesturePinchIn(context) != 0
                || com.mi.launcher.setting.data.SettingData.getGuesturePinchOut(context) != 0;
        mPinchDetector = new android.view.ScaleGestureDetector(context, new PinchListener());
        // Fling directions 3 and 4 are the gesture settings' swipe up and swipe down.
        mSwipeGesture.setListener(direction -> {
            if (direction == com.mi.launcher.gesture.FlingGesture.FLING_UP
                    || direction == com.mi.launcher.gesture.FlingGesture.FLING_DOWN) {
                com.mi.launcher.util.UIUtil.startGestureAction(direction, mLauncher, 0, null, null, null);
            }
        });
    }

    /** The page transition effect of the desktop settings (pref_desktop_transition_effect). */
    private String mEffectStr = "Standard";
    private unnamed.TransitionEffect mEffect;

    /** A swipe starts: the effect chosen in the settings is taken up, pages start from rest. */
    @Override
    public void onPageBeginMoving() {
        super.onPageBeginMoving();
        mEffectStr = android.preference.PreferenceManager.getDefaultSharedPreferences(getContext())
                .getString("pref_desktop_transition_effect", "Standard");
        mEffect = unnamed.TransitionEffectFactory.getInstance(false)
                .create(com.mi.launcher.setting.data.SettingData.getTransitionEffect(mEffectStr));
        if (mState == Workspace$State.NORMAL) {
            mEffect.screenScrolled(this, getScrollX() + getViewportWidth() / 2);
        }
    }

    /** "Standard" slides the pages side by side; the edit mode keeps its shrunken pages. */
    @Override
    public void screenScrolled(int screenCenter) {
        if (mEffect != null && !"Standard".equals(mEffectStr) && mState == Workspace$State.NORMAL) {
            mEffect.screenScrolled(this, screenCenter);
        }
    }

    /** A double tap counts on the home screen at rest: nothing dragged, the pages still, no folder open. */
    static boolean canHandleDoubleTap(Workspace workspace) {
        return workspace.mState == Workspace$State.NORMAL && Launcher.mState == Launcher$State.WORKSPACE
                && !workspace.mLauncher.mDragController.isDragging() && !workspace.isPageMoving()
                && workspace.mLauncher.getOpenFolder() == null;
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    /** Watches two fingers moving together or apart on the pages. */
    private final android.view.ScaleGestureDetector mPinchDetector;
    /** Watches for a swipe up or down over the pages at rest, which runs the action bound to it. */
    private final com.mi.launcher.gesture.FlingGesture mSwipeGesture = new com.mi.launcher.gesture.FlingGesture();
    /** How far the fingers' distance changed over the pinch so far (1: not at all). */
    private float mPinchScale = 1f;

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        if (mPinchGestureOn && mState == Workspace$State.NORMAL && !mIsDragOccuring) {
            mPinchDetector.onTouchEvent(ev);
        }
        if (canHandleDoubleTap(this) && ev.getPointerCount() == 1) {
            mSwipeGesture.ForwardTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A pinch that ends with the fingers at most 0.8 of their first distance is a pinch in, at
     * least 1.25 a pinch out: it runs the action the gesture settings bind to it (gesture 5, pinch
     * in, opens the edit mode unless set otherwise; gesture 6 is pinch out).
     */
    private final class PinchListener extends android.view.ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(android.view.ScaleGestureDetector detector) {
            mPinchScale = 1f;
            return true;
        }

        @Override
        public boolean onScale(android.view.ScaleGestureDetector detector) {
            mPinchScale *= detector.getScaleFactor();
            return true;
        }

        @Override
        public void onScaleEnd(android.view.ScaleGestureDetector detector) {
            if (mPinchScale <= 0.8f) {
                com.mi.launcher.util.UIUtil.startGestureAction(5, mLauncher, 0, null, null, null);
            } else if (mPinchScale >= 1.25f) {
                com.mi.launcher.util.UIUtil.startGestureAction(6, mLauncher, 0, null, null, null);
            }
        }
    }

    public void setup(DragController dragController) {
        mDragController = dragController;
        mVertical = !Hotseat.hasVerticalHotseat();
    }

    /** Adds an empty page for the screen id at the end. */
    public CellLayout insertNewWorkspaceScreen(long screenId) {
        return insertNewWorkspaceScreen(screenId, getChildCount());
    }

    /** Adds an empty page for the screen id at the given position. */
    public CellLayout insertNewWorkspaceScreen(long screenId, int insertIndex) {
        if (mWorkspaceScreens.containsKey(screenId)) {
            throw new RuntimeException("Screen id " + screenId + " already exists!");
        }
        CellLayout newScreen = new CellLayout(getContext());
        // The grid the desktop settings saved, as DeviceProfile reads it.
        android.content.SharedPreferences prefs =
                android.preference.PreferenceManager.getDefaultSharedPreferences(getContext());
        newScreen.setGridSize(prefs.getInt("pref_desktop_grid_cloumn_size", prefs.getInt("pref_desktop_grid_cloumn_size_default",
                        getResources().getInteger(R.integer.config_desktop_grid_column))),
                prefs.getInt("pref_desktop_grid_row_size", prefs.getInt("pref_desktop_grid_row_size_default",
                        getResources().getInteger(R.integer.config_desktop_grid_row))));
        int padding = getResources().getDimensionPixelSize(R.dimen.workspace_cell_layout_padding);
        newScreen.setPadding(padding, padding, padding, padding);
        newScreen.setOnLongClickListener(mLauncher);
        newScreen.setSoundEffectsEnabled(false);
        mWorkspaceScreens.put(screenId, newScreen);
        mScreenOrder.add(insertIndex, screenId);
        addView(newScreen, insertIndex, new PagedView$LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLauncher.onWorkspacePagesChanged();
        return newScreen;
    }

    /**
     * Adds an empty page after the last one at once (on the calling thread) and saves it with its
     * rank in the page order table; returns the new page's id.
     */
    public long addExtraEmptyScreenSync() {
        long screenId = nextScreenId();
        insertNewWorkspaceScreen(screenId);
        saveScreen(screenId);
        return screenId;
    }

    /** Drops every page (before the model binds the home screen again). */
    public void removeAllWorkspaceScreens() {
        removeAllViews();
        mWorkspaceScreens.clear();
        mScreenOrder.clear();
        mCurrentPage = 0;
        mLauncher.onWorkspacePagesChanged();
    }

    public CellLayout getScreenWithId(long screenId) {
        return mWorkspaceScreens.get(screenId);
    }

    public long getIdForScreen(CellLayout layout) {
        for (java.util.Map.Entry<Long, CellLayout> e : mWorkspaceScreens.entrySet()) {
            if (e.getValue() == layout) {
                return e.getKey();
            }
        }
        return -1;
    }

    public int getPageIndexForScreenId(long screenId) {
        return indexOfChild(mWorkspaceScreens.get(screenId));
    }

    public long getScreenIdForPageIndex(int index) {
        if (0 <= index && index < mScreenOrder.size()) {
            return mScreenOrder.get(index);
        }
        return -1;
    }

    public ArrayList<Long> getScreenOrder() {
        return mScreenOrder;
    }

    /** The page the home and back keys return to. */
    public int getDefaultPage() {
        return mDefaultPage;
    }

    /** Makes the current page the one the home and back keys return to. */
    public void setDefaultPage() {
        mDefaultPage = getCurrentPage();
    }

    /** The default page, the one home goes back to (the flag is not used here). */
    public int getWorkspaceMDefaultPage(boolean inOrder) {
        return mDefaultPage;
    }

    /** No change of state (normal, overview) is being animated. */
    public boolean isFinishedSwitchingState() {
        return !mIsSwitchingState;
    }

    /** Scrolls back to the default page. */
    public void moveToDefaultScreen() {
        moveToDefaultScreen(true);
    }

    /**
     * Shows the pages as an overview (the page editing mode); a drag dropped meanwhile goes
     * back to the normal state.
     */
    public void enterOverviewMode(boolean animated) {
        if (mState == Workspace$State.OVERVIEW) {
            return;
        }
        mState = Workspace$State.OVERVIEW;
        mLauncher.showEditModePanel(true);
        fadeDock(0f, animated);
        fadePageBackgrounds(1f, animated);
        float scale = mOverviewShrinkFactor;
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            if (animated) {
                mIsSwitchingState = true;
                page.animate().scaleX(scale).scaleY(scale).setDuration(250)
                        .withEndAction(() -> mIsSwitchingState = false).start();
            } else {
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        }
    }

    /** Each page's card alpha when the last edit mode change began, and where it goes. */
    private float[] mOldBackgroundAlphas = new float[0];
    private float[] mNewBackgroundAlphas = new float[0];
    /** How much the home screen is dimmed behind its pages (in the edit mode). */
    private float mBackgroundAlpha;

    static float[] getOldBackgroundAlphas(Workspace workspace) {
        return workspace.mOldBackgroundAlphas;
    }

    static float[] getNewBackgroundAlphas(Workspace workspace) {
        return workspace.mNewBackgroundAlphas;
    }

    public void setBackgroundAlpha(float alpha) {
        mBackgroundAlpha = alpha;
        if (getBackground() == null) {
            setBackground(new android.graphics.drawable.ColorDrawable(0x66000000));
        }
        getBackground().setAlpha((int) (alpha * 255));
        invalidate();
    }

    public float getBackgroundAlpha() {
        return mBackgroundAlpha;
    }

    /**
     * The pages' cards and the dim behind them come in the edit mode (alpha 1) and go after it
     * (alpha 0).
     */
    private void fadePageBackgrounds(float alpha, boolean animated) {
        int count = getChildCount();
        mOldBackgroundAlphas = new float[count];
        mNewBackgroundAlphas = new float[count];
        android.animation.AnimatorSet fade = LauncherAnimUtils.createAnimatorSet();
        for (int i = 0; i < count; i++) {
            CellLayout cl = (CellLayout) getChildAt(i);
            mOldBackgroundAlphas[i] = cl.getBackgroundAlpha();
            mNewBackgroundAlphas[i] = alpha;
            if (animated) {
                android.animation.ValueAnimator step = android.animation.ValueAnimator.ofFloat(0f, 1f);
                step.addUpdateListener(alpha > 0 ? new Workspace$13(this, i, cl) : new Workspace$15(this, i, cl));
                fade.play(step);
            } else {
                cl.setBackgroundAlpha(alpha);
            }
        }
        if (animated) {
            android.animation.ValueAnimator dim = android.animation.ValueAnimator.ofFloat(mBackgroundAlpha, alpha);
            dim.addUpdateListener(new Workspace$6(this, 0));
            fade.play(dim);
            fade.setDuration(250).start();
        } else {
            setBackgroundAlpha(alpha);
        }
    }

    /** Whether views faded out go GONE rather than INVISIBLE (with accessibility on). */
    private static boolean sAccessibilityEnabled;

    static boolean shouldHideInvisibleViews() {
        return sAccessibilityEnabled;
    }

    /** The dock fades out while the pages are edited and back afterwards, leaving the screen when clear. */
    private void fadeDock(float alpha, boolean animated) {
        Hotseat dock = mLauncher.getHotseat();
        if (dock == null) {
            return;
        }
        android.view.accessibility.AccessibilityManager am = (android.view.accessibility.AccessibilityManager)
                getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        sAccessibilityEnabled = am != null && am.isEnabled();
        if (animated) {
            android.animation.ObjectAnimator fade = LauncherAnimUtils.ofFloat(dock, "alpha", alpha);
            Workspace$AlphaUpdateListener listener = new Workspace$AlphaUpdateListener(dock);
            fade.addUpdateListener(listener);
            fade.addListener(listener);
            fade.setDuration(250).start();
        } else {
            dock.setAlpha(alpha);
            Workspace$AlphaUpdateListener.updateVisibility(dock);
        }
    }

    /**
     * Leaves the overview (page editing) mode back to the normal state, scaling the pages back.
     * snapPage is the page to show afterwards, or -1 to stay on the current one.
     */
    public void exitOverviewMode(int snapPage, boolean animated) {
        if (mState != Workspace$State.OVERVIEW) {
            return;
        }
        mState = Workspace$State.NORMAL;
        mLauncher.showEditModePanel(false);
        post(new Workspace$4(this, 0));
        fadeDock(1f, animated);
        fadePageBackgrounds(0f, animated);
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            if (animated) {
                mIsSwitchingState = true;
                page.animate().scaleX(1f).scaleY(1f).setDuration(250)
                        .setInterpolator(new Workspace$InverseZInterpolator())
                        .withEndAction(() -> mIsSwitchingState = false).start();
            } else {
                page.setScaleX(1f);
                page.setScaleY(1f);
            }
        }
        if (snapPage >= 0 && snapPage < getChildCount()) {
            if (animated) {
                snapToPage(snapPage);
            } else {
                setCurrentPage(snapPage);
            }
        }
    }

    /**
     * Applies the desktop grid chosen in the screen grid panel (the columns and rows it saved in
     * the default preferences) to every home screen page.
     */
    public void commitScreenGrid() {
        android.content.SharedPreferences prefs =
                android.preference.PreferenceManager.getDefaultSharedPreferences(getContext());
        for (CellLayout page : mWorkspaceScreens.values()) {
            int columns = prefs.getInt("pref_desktop_grid_cloumn_size", page.getCountX());
            int rows = prefs.getInt("pref_desktop_grid_row_size", page.getCountY());
            if (columns != page.getCountX() || rows != page.getCountY()) {
                page.setGridSize(columns, rows);
                page.requestLayout();
            }
        }
    }

    /**
     * The built-in widgets on the current page that belong to the edit mode's widget tab
     * ("clock", "weather", "stacks": each widget says which tab is its own).
     */
    public ArrayList<LauncherKKWidgetHostView> getCurrentWidgetForTab(String tab) {
        ArrayList<LauncherKKWidgetHostView> widgets = new ArrayList<>();
        View page = getChildAt(getCurrentPage());
        if (!(page instanceof CellLayout)) {
            return widgets;
        }
        ViewGroup items = ((CellLayout) page).getShortcutsAndWidgets();
        for (int i = 0; i < items.getChildCount(); i++) {
            View child = items.getChildAt(i);
            if (child instanceof LauncherKKWidgetHostView
                    && ((LauncherKKWidgetHostView) child).checkWidgetType(tab)) {
                widgets.add((LauncherKKWidgetHostView) child);
            }
        }
        return widgets;
    }

    /**
     * Puts the columns and rows the pages have now back into the default preferences, so a grid
     * picked in the screen grid panel but not applied (commitScreenGrid) is forgotten.
     */
    public void resetScreenGrid() {
        CellLayout page = (CellLayout) getChildAt(0);
        if (page == null) {
            return;
        }
        android.preference.PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                .putInt("pref_desktop_grid_cloumn_size", page.getCountX())
                .putInt("pref_desktop_grid_row_size", page.getCountY())
                .apply();
    }

    /**
     * Takes the page scale of the overview (edit) mode from the configuration
     * (config_workspaceOverviewEditModeShrinkPercentage); the next enterOverviewMode uses it.
     */
    public void setOverviewConfig() {
        mOverviewShrinkFactor = getResources().getInteger(
                R.integer.config_workspaceOverviewEditModeShrinkPercentage) / 100f;
    }

    /**
     * The size in pixels (width, height) an item of spanX by spanY cells takes on a page: whole
     * cells plus the gaps between them. With springLoaded, the size as the pages show now (scaled
     * down in the overview). Without pages, both are Integer.MAX_VALUE.
     */
    public int[] estimateItemSize(int spanX, int spanY, boolean springLoaded) {
        int[] size = new int[2];
        CellLayout page = (CellLayout) getChildAt(0);
        if (page == null) {
            size[0] = Integer.MAX_VALUE;
            size[1] = Integer.MAX_VALUE;
            return size;
        }
        size[0] = spanX * page.getCellWidth() + (spanX - 1) * page.getWidthGap();
        size[1] = spanY * page.getCellHeight() + (spanY - 1) * page.getHeightGap();
        if (springLoaded) {
            size[0] = (int) (size[0] * page.getScaleX());
            size[1] = (int) (size[1] * page.getScaleY());
        }
        return size;
    }

    /**
     * Scrolls at once to where the page will rest and takes away the page's own offset and
     * rotation of a page effect, so its bounds can be measured while the page may still be
     * moving; resetFinalScrollForPageChange puts everything back.
     */
    public void setFinalScrollForPageChange(int pageIndex) {
        View page = getChildAt(pageIndex);
        if (page == null) {
            return;
        }
        mSavedScrollX = getScrollX();
        mSavedTranslationX = page.getTranslationX();
        mSavedRotationY = page.getRotationY();
        setScrollX(getScrollForPage(pageIndex));
        page.setTranslationX(0f);
        page.setRotationY(0f);
    }

    /** Undoes setFinalScrollForPageChange for the same page. */
    public void resetFinalScrollForPageChange(int pageIndex) {
        View page = getChildAt(pageIndex);
        if (page == null) {
            return;
        }
        setScrollX(mSavedScrollX);
        page.setTranslationX(mSavedTranslationX);
        page.setRotationY(mSavedRotationY);
    }

    /** A change of state (normal, overview) is being animated. */
    public boolean isSwitchingState() {
        return mIsSwitchingState;
    }

    /** The size a widget about to be added takes on a page, from its span. */
    public int[] estimateItemSize(ItemInfo info) {
        return estimateItemSize(info.spanX, info.spanY, false);
    }

    /** Screen id of the page at the end that a dragged widget can be dropped on to make a new page. */
    public static final long EXTRA_EMPTY_SCREEN_ID = -201;

    /**
     * Adds the empty page at the end (add) or takes it away again while it holds nothing
     * (!add). It is not saved: an item dropped on it makes it a page of its own.
     */
    public void addOrRemoveSpecialScreen(boolean add) {
        CellLayout special = getScreenWithId(EXTRA_EMPTY_SCREEN_ID);
        if (add && special == null) {
            insertNewWorkspaceScreen(EXTRA_EMPTY_SCREEN_ID);
        } else if (!add && special != null && special.getShortcutsAndWidgets().getChildCount() == 0) {
            if (getCurrentPage() == indexOfChild(special) && getCurrentPage() > 0) {
                setCurrentPage(getCurrentPage() - 1);
            }
            removeView(special);
            mWorkspaceScreens.remove(EXTRA_EMPTY_SCREEN_ID);
            mScreenOrder.remove(Long.valueOf(EXTRA_EMPTY_SCREEN_ID));
            mLauncher.onWorkspacePagesChanged();
        }
    }

    /**
     * A drag began (Workspace$2): the empty page goes at the end to take the item onto a page of
     * its own, unless the item is all the last page holds.
     */
    public void addExtraEmptyScreenOnDrag() {
        if (mDragInfo != null && mDragInfo.cell != null) {
            CellLayout layout = getParentCellLayoutForView(mDragInfo.cell);
            if (layout != null && indexOfChild(layout) == getChildCount() - 1
                    && layout.getShortcutsAndWidgets().getChildCount() == 1) {
                return;
            }
        }
        addOrRemoveSpecialScreen(true);
    }

    /** An item landed on the empty page: it becomes a saved page under a new id, returned. */
    public long commitExtraEmptyScreen() {
        long screenId = nextScreenId();
        mWorkspaceScreens.put(screenId, mWorkspaceScreens.remove(EXTRA_EMPTY_SCREEN_ID));
        mScreenOrder.set(mScreenOrder.indexOf(EXTRA_EMPTY_SCREEN_ID), screenId);
        saveScreen(screenId);
        return screenId;
    }

    /** An id no page has yet: one above the highest. */
    private long nextScreenId() {
        long screenId = 0;
        for (long id : mScreenOrder) {
            screenId = Math.max(screenId, id + 1);
        }
        return screenId;
    }

    /** Saves the page with its rank in the page order table. */
    private void saveScreen(long screenId) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(LauncherSettings.WorkspaceScreens._ID, screenId);
        values.put(LauncherSettings.WorkspaceScreens.SCREEN_RANK, mScreenOrder.indexOf(screenId));
        try {
            getContext().getContentResolver().insert(LauncherSettings.WorkspaceScreens.CONTENT_URI, values);
        } catch (RuntimeException e) {
            android.util.Log.w("Workspace", "page " + screenId + " not saved", e);
        }
    }

    /**
     * Adds a saved empty page at the end, before the unsaved special empty page when that shows
     * (so the special page stays last), moves to it and returns the new page's id. The edit mode's
     * "Add page" (Folder$1) calls it.
     */
    public long addEmptyScreenBeforeSpecialScreen() {
        long screenId = nextScreenId();
        int index = mScreenOrder.indexOf(EXTRA_EMPTY_SCREEN_ID);
        CellLayout page = insertNewWorkspaceScreen(screenId, index < 0 ? getChildCount() : index);
        saveScreen(screenId);
        if (mState == Workspace$State.OVERVIEW) { // a card as the other pages of the edit mode are
            page.setScaleX(mOverviewShrinkFactor);
            page.setScaleY(mOverviewShrinkFactor);
            // its card fades in (Workspace$14)
            android.animation.ValueAnimator fade = android.animation.ValueAnimator.ofFloat(0f, 1f);
            fade.addUpdateListener(new Workspace$14(page, page.getBackgroundAlpha(), 1f));
            fade.setDuration(250).start();
        }
        snapToPage(indexOfChild(page));
        return screenId;
    }

    /** Views told of every page change (kept weakly: a widget leaving the screen is not held). */
    private final ArrayList<java.lang.ref.WeakReference<Workspace$OnWorkspacePageChangeListener>>
            mPageChangeListeners = new ArrayList<>();

    public void addOnWorkspaceChangeListener(Workspace$OnWorkspacePageChangeListener listener) {
        for (java.lang.ref.WeakReference<Workspace$OnWorkspacePageChangeListener> ref : mPageChangeListeners) {
            if (ref.get() == listener) {
                return;
            }
        }
        mPageChangeListeners.add(new java.lang.ref.WeakReference<>(listener));
    }

    /** Goes back to the default page, scrolling there if animate is set. */
    public void moveToDefaultScreen(boolean animate) {
        if (getChildCount() == 0) {
            return;
        }
        if (animate) {
            snapToPage(mDefaultPage);
        } else {
            setCurrentPage(mDefaultPage);
        }
        View page = getChildAt(mDefaultPage);
        if (page != null) {
            page.requestFocus();
        }
    }

    /** Runs r once the pages of the workspace stop moving (now when they are at rest). */
    static void runWhenPageSettled(Workspace workspace, Runnable r) {
        workspace.runOnPageSettled(r);
    }

    @Override
    protected void notifyPageSwitchListener() {
        super.notifyPageSwitchListener();
        mLauncher.onWorkspacePageChanged(getCurrentPage());
        for (int i = mPageChangeListeners.size() - 1; i >= 0; i--) {
            Workspace$OnWorkspacePageChangeListener listener = mPageChangeListeners.get(i).get();
            if (listener == null) {
                mPageChangeListeners.remove(i);
            } else {
                listener.onWorkspacePageChange(getCurrentPage());
            }
        }
    }

    /**
     * Puts an item view at a cell of a home screen page or of the dock.
     *
     * @param container CONTAINER_DESKTOP or CONTAINER_HOTSEAT
     */
    public void addInScreen(View child, long container, long screenId, int x, int y, int spanX, int spanY) {
        addInScreen(child, container, screenId, x, y, spanX, spanY, false, false);
    }

    /**
     * As {@link #addInScreen(View, long, long, int, int, int, int)}; insert puts the view first
     * among the page's children (drawn below the others), computeXYFromRank places a dock item
     * by its rank (the dock keeps the rank as the screen id) instead of x, y.
     */
    public void addInScreen(View child, long container, long screenId, int x, int y, int spanX, int spanY,
            boolean insert, boolean computeXYFromRank) {
        if (computeXYFromRank && container == LauncherSettings.Favorites.CONTAINER_HOTSEAT) {
            x = (int) screenId;
            y = 0;
        }
        CellLayout layout;
        if (container == LauncherSettings.Favorites.CONTAINER_HOTSEAT) {
            layout = mLauncher.getHotseatLayout(screenId);
        } else {
            layout = getScreenWithId(screenId);
        }
        if (layout == null) {
            return;
        }
        ViewGroup.LayoutParams genericLp = child.getLayoutParams();
        CellLayout.LayoutParams lp;
        if (genericLp instanceof CellLayout.LayoutParams) {
            lp = (CellLayout.LayoutParams) genericLp;
            lp.cellX = x;
            lp.cellY = y;
            lp.cellHSpan = spanX;
            lp.cellVSpan = spanY;
        } else {
            lp = new CellLayout.LayoutParams(x, y, spanX, spanY);
        }
        if (child.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
        ItemInfo info = (ItemInfo) child.getTag();
        int childId = info == null ? -1 : (int) info.id;
        if (!layout.addViewToCellLayout(child, insert ? 0 : -1, childId, lp, true)) {
            return;
        }
        child.setOnLongClickListener(mLauncher);
        child.setHapticFeedbackEnabled(false);
    }

    /** The page or dock that holds an item view, or null. */
    /** The page shown now, where a dropped or resized item lands. */
    public CellLayout getCurrentDropLayout() {
        return (CellLayout) getPageAt(getNextPage());
    }

    public CellLayout getParentCellLayoutForView(View v) {
        ViewParent p = v.getParent();
        if (p instanceof ShortcutAndWidgetContainer && p.getParent() instanceof CellLayout) {
            return (CellLayout) p.getParent();
        }
        return null;
    }

    /** Picks up the item the cell info names (after a long press on it). */
    public void startDrag(CellLayout.CellInfo cellInfo) {
        View child = cellInfo.cell;
        if (child == null) {
            return;
        }
        mDragInfo = cellInfo;
        CellLayout layout = getParentCellLayoutForView(child);
        if (layout != null) {
            layout.markCellsAsUnoccupiedForView(child);
        }
        beginDragShared(child, this);
        child.setVisibility(INVISIBLE);
    }

    /**
     * Opens the quick-action menu of the item view v whose drag has just started (a long press),
     * with the entries of the item's kind; it closes once the drag leaves the item's place.
     */
    public void showQuickAction(View v) {
        if (!mDragController.isDragging() || !(v.getTag() instanceof ItemInfo)) {
            return;
        }
        ItemInfo info = (ItemInfo) v.getTag();
        DropTarget$DragObject dragObject = mDragController.getDragObject();
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        mQuickActionRect.set(loc[0], loc[1], loc[0] + v.getWidth(), loc[1] + v.getHeight());
        com.mi.launcher.widget.QuickAction qa = new com.mi.launcher.widget.QuickAction(getContext(),
                dragObject, mQuickActionRect, v, new WorkspaceActionListener(this, info, v, dragObject));
        mQuickAction = qa;
        if (info instanceof ShortcutInfo) {
            qa.addItem(101, R.drawable.qm_item, R.string.quickmenu_app_info);
            qa.addItem(105, R.drawable.qm_item, R.string.quickmenu_edit_dialog_title);
            qa.addItem(116, R.drawable.qm_item, R.string.quickmenu_change_icon);
            if (!android.text.TextUtils.isEmpty(com.mi.launcher.setting.data.SettingData.getSuggestItem(mLauncher, info.id))) {
                qa.addItem(111, R.drawable.qm_item, R.string.quickmenu_choose_app);
            }
            if (info.container == LauncherSettings.Favorites.CONTAINER_HOTSEAT) {
                qa.addItem(107, R.drawable.qm_item, R.string.quickmenu_dock_gestures);
            }
            qa.addItem(110, R.drawable.qm_item, R.string.quickmenu_store_page);
            qa.addItem(103, R.drawable.qm_item, R.string.quickmenu_uninstall);
        } else if (info instanceof FolderInfo) {
            qa.addItem(105, R.drawable.qm_item, R.string.quickmenu_edit_dialog_title);
            qa.addItem(116, R.drawable.qm_item, R.string.quickmenu_change_icon);
            if (((FolderInfo) info).expandFolder) {
                qa.addItem(115, R.drawable.qm_item, R.string.quickmenu_collapse_folder);
                qa.addItem(117, R.drawable.qm_item, R.string.folder_colour);
                qa.addItem(118, R.drawable.qm_item, R.string.quickmenu_folder_background);
            } else {
                qa.addItem(112, R.drawable.qm_item, R.string.quickmenu_expand_folder);
            }
            if (info.container == LauncherSettings.Favorites.CONTAINER_HOTSEAT) {
                qa.addItem(107, R.drawable.qm_item, R.string.quickmenu_dock_gestures); // DockGesturesInfo's folder title
            }
        } else if (info instanceof LauncherAppWidgetInfo) {
            qa.addItem(104, R.drawable.qm_item, R.string.quickmenu_resize);
            if (((LauncherAppWidgetInfo) info).appWidgetId == 8081) {
                // The search widget's edit is its style screen.
                qa.addItem(105, R.drawable.qm_item, R.string.quickmenu_edit_dialog_title);
            } else if (v instanceof LauncherKKWidgetHostView) {
                qa.addItem(108, R.drawable.qm_item, R.string.quickmenu_widget_settings);
                qa.addItem(109, R.drawable.qm_item, R.string.quickmenu_widget_theme);
                qa.addItem(120, R.drawable.qm_item, R.string.quickmenu_replace_widget);
            }
        }
        qa.addItem(102, R.drawable.qm_item, R.string.quickmenu_remove);
        qa.show();
    }

    /** Starts a drag of the view's image with the view's item as what is dragged. */
    /**
     * A drag of v starts from outside the workspace (the drawer or a folder): the pages count
     * as under a drag from now on, before the drag controller reports its start.
     */
    public void onDragStartedWithItem(View v) {
        mIsDragOccuring = true;
    }

    public void beginDragShared(View child, DragSource source) {
        Bitmap b = createDragBitmap(child);
        mDragController.startDrag(child, b, source, child.getTag(), DragController.DRAG_ACTION_MOVE);
        if (!mDragController.isDragging()) {
            b.recycle();
        }
    }

    /** Draws the view into a bitmap of its size. */
    public Bitmap createDragBitmap(View v) {
        int w = Math.max(v.getWidth(), 1);
        int h = Math.max(v.getHeight(), 1);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        canvas.translate(-v.getScrollX(), -v.getScrollY());
        v.draw(canvas);
        return b;
    }

    // DragController.DragListener

    @Override
    public void onDragStart(DragSource source, Object info) {
        mIsDragOccuring = true;
        mLauncher.lockScreenOrientation();
        post(new Workspace$2(this, 0));
    }

    @Override
    public void onDragEnd() {
        mIsDragOccuring = false;
        addOrRemoveSpecialScreen(false);
        setSpringLoadedTarget(null);
        post(new Workspace$9(this, 1));
        mLauncher.unlockScreenOrientation(false);
    }

    // DropTarget

    @Override
    public boolean isDropEnabled() {
        return true;
    }

    /** The workspace takes drops anywhere that no other target lies over, the dock included. */
    @Override
    public void getHitRectRelativeToDragLayer(Rect outRect) {
        DragLayer dragLayer = mLauncher.getDragLayer();
        outRect.set(0, 0, dragLayer.getWidth(), dragLayer.getHeight());
    }

    /**
     * The page or dock under the center of the dragged image, and in cell the cell there, or
     * null when it is over neither.
     */
    private CellLayout findDropLayout(DropTarget$DragObject d, int[] cell) {
        int centerX = d.x - d.xOffset + d.dragView.getMeasuredWidth() / 2;
        int centerY = d.y - d.yOffset + d.dragView.getMeasuredHeight() / 2;
        DragLayer dragLayer = mLauncher.getDragLayer();
        Hotseat dock = mLauncher.getHotseat();
        CellLayout hotseat = dock == null ? null : dock.getLayout();
        CellLayout target = null;
        if (hotseat != null && dock.getVisibility() == VISIBLE) {
            dragLayer.getDescendantRectRelativeToSelf(hotseat, mTempRect);
            if (mTempRect.contains(centerX, centerY)) {
                target = hotseat;
            }
        }
        if (target == null) {
            target = (CellLayout) getPageAt(getNextPage());
            if (target == null) {
                return null;
            }
            dragLayer.getDescendantRectRelativeToSelf(target, mTempRect);
            if (!mTempRect.contains(centerX, centerY)) {
                return null;
            }
        }
        int[] loc = mTempXY;
        dragLayer.getLocationInDragLayer(target, loc);
        mDropPoint[0] = centerX - loc[0];
        mDropPoint[1] = centerY - loc[1];
        target.pointToCellExact(mDropPoint[0], mDropPoint[1], cell);
        return target;
    }

    /** The middle of the dragged image in the layout findDropLayout found last. */
    private final int[] mDropPoint = new int[2];

    /** Distance in pixels from the middle of the dragged image to the middle of the cell. */
    private float distanceFromCell(CellLayout layout, int[] cell) {
        int[] center = new int[2];
        layout.cellToCenterPoint(cell[0], cell[1], center);
        return (float) Math.hypot(mDropPoint[0] - center[0], mDropPoint[1] - center[1]);
    }

    @Override
    public boolean acceptDrop(DropTarget$DragObject d) {
        if (!(d.dragInfo instanceof ItemInfo)) {
            return false;
        }
        ItemInfo info = (ItemInfo) d.dragInfo;
        int[] cell = new int[2];
        CellLayout target = findDropLayout(d, cell);
        if (target == null) {
            return false;
        }
        // Held over an icon or a folder until the drop: a new folder, or one more app in it.
        float distance = distanceFromCell(target, cell);
        if (mCreateUserFolderOnDrop && willCreateUserFolder(d, target, cell, distance)
                || mAddToExistingFolderOnDrop && willAddToExistingUserFolder(d, target, cell, distance)) {
            return true;
        }
        if (mReorderOnDrop && target == mDragTargetLayout) {
            cell[0] = mTargetCell[0];
            cell[1] = mTargetCell[1];
        }
        // The dock holds only single cell items.
        if (mLauncher.isHotseatLayout(target) && (info.spanX > 1 || info.spanY > 1)) {
            return false;
        }
        return target.isRegionVacant(cell[0], cell[1], info.spanX, info.spanY);
    }

    @Override
    public void onDrop(DropTarget$DragObject d) {
        int[] cell = new int[2];
        CellLayout target = findDropLayout(d, cell);
        if (target == null) {
            return;
        }
        boolean toHotseat = mLauncher.isHotseatLayout(target);
        long container = toHotseat ? LauncherSettings.Favorites.CONTAINER_HOTSEAT
                : LauncherSettings.Favorites.CONTAINER_DESKTOP;
        // A dock item keeps the id of its dock page (1000, 1100, 1200).
        long screenId = toHotseat ? target.mHotseatScreenId : getIdForScreen(target);
        if (screenId == EXTRA_EMPTY_SCREEN_ID) {
            screenId = commitExtraEmptyScreen();
        }
        float distance = distanceFromCell(target, cell);
        if (createUserFolderIfNecessary(container, screenId, target, cell, distance, d)
                || addToExistingFolderIfNecessary(target, cell, distance, d)) {
            // The item went into the folder: an icon dragged from here leaves its page.
            if (d.dragSource == this && mDragInfo != null && mDragInfo.cell != null) {
                CellLayout parent = getParentCellLayoutForView(mDragInfo.cell);
                if (parent != null) {
                    parent.removeView(mDragInfo.cell);
                }
            }
            return;
        }
        if (mReorderOnDrop && target == mDragTargetLayout) {
            // The item lands in the room the others made for it, and they keep the cells they went to.
            cell[0] = mTargetCell[0];
            cell[1] = mTargetCell[1];
            target.commitTempPlacement();
        }
        if (d.dragSource == this && mDragInfo != null && mDragInfo.cell != null) {
            // An item of the home screen or dock moves to its new cell.
            View cellView = mDragInfo.cell;
            ItemInfo info = (ItemInfo) cellView.getTag();
            addInScreen(cellView, container, screenId, cell[0], cell[1], info.spanX, info.spanY);
            cellView.setVisibility(VISIBLE);
            LauncherModel.moveItemInDatabase(mLauncher, info, container, screenId, cell[0], cell[1]);
            if (cellView instanceof LauncherAppWidgetHostView
                    && ((LauncherAppWidgetHostView) cellView).getAppWidgetInfo() != null
                    && ((LauncherAppWidgetHostView) cellView).getAppWidgetInfo().resizeMode
                            != android.appwidget.AppWidgetProviderInfo.RESIZE_NONE) {
                // A resizable widget shows its resize frame where it landed, once the page is still.
                Runnable addResizeFrame = new Workspace$16(this, info, (LauncherAppWidgetHostView) cellView, target);
                if (isPageMoving()) {
                    post(new Workspace$17(this, addResizeFrame));
                } else {
                    addResizeFrame.run();
                }
            }
            // The dragged image slides onto the item; then the placement ends (Workspace$18).
            mAnimatingViewIntoPlace = true;
            updateChildrenLayersEnabled();
            mLauncher.getDragLayer().animateViewIntoPosition(d.dragView, cellView, -1, new Workspace$18(this, null), this);
        } else {
            // An app from the drawer or an item from a folder gets a new icon here.
            ItemInfo dragInfo = (ItemInfo) d.dragInfo;
            if (dragInfo instanceof PendingAddItemInfo) {
                // A widget or shortcut from a widgets list is added at the cell it was dropped on.
                mTargetCell[0] = cell[0];
                mTargetCell[1] = cell[1];
                if (dragInfo instanceof PendingAddKKWidgetInfo) {
                    new Workspace$20(this, (PendingAddKKWidgetInfo) dragInfo, dragInfo, container, screenId).run();
                } else {
                    new Workspace$21(this, (PendingAddItemInfo) dragInfo, dragInfo, container, screenId).run();
                }
                return;
            }
            ShortcutInfo info;
            if (dragInfo instanceof AppInfo) {
                info = new ShortcutInfo((AppInfo) dragInfo);
            } else if (dragInfo instanceof ShortcutInfo) {
                info = (ShortcutInfo) dragInfo;
            } else {
                return;
            }
            View view = mLauncher.createShortcut(info);
            LauncherModel.addOrMoveItemInDatabase(mLauncher, info, container, screenId, cell[0], cell[1]);
            addInScreen(view, container, screenId, cell[0], cell[1], 1, 1);
            post(new Workspace$2(this, 1));
        }
    }

    /*
     * Folders made by a drop. An item held over an app icon makes the folder rings show once the
     * folder creation alarm goes off (Workspace$FolderCreationAlarmListener, drag mode 1); held
     * over a folder icon, the folder shows it takes the item (drag mode 2). Dropped there, the two
     * apps become a new folder, or the item joins the folder.
     */
    static final int DRAG_MODE_NONE = 0;
    static final int DRAG_MODE_CREATE_FOLDER = 1;
    static final int DRAG_MODE_ADD_TO_FOLDER = 2;
    /** The items make room for the item held over them (Workspace$ReorderAlarmListener). */
    static final int DRAG_MODE_REORDER = 3;
    private static final int REORDER_TIMEOUT = 350;
    private final Alarm mReorderAlarm = new Alarm();
    /** The page or dock the item is held over, and the middle of the dragged image in it. */
    private CellLayout mDragTargetLayout;
    private final float[] mDragViewVisualCenter = new float[2];
    /** The cell the last room was made at (-1: none), so it is not made again while the item stays. */
    private int mLastReorderX = -1;
    private int mLastReorderY = -1;
    /** The dragged item's outline, drawn where it would land once room is made. */
    private Bitmap mDragOutline;
    /** The drag left the pages while room was made (the drop leaves them before it lands). */
    private boolean mReorderOnDrop;
    private static final int FOLDER_CREATION_TIMEOUT = 0;
    private int mDragMode = DRAG_MODE_NONE;
    private final Alarm mFolderCreationAlarm = new Alarm();
    private FolderIcon$FolderRingAnimator mDragFolderRingAnimator;
    private FolderIcon mDragOverFolderIcon;
    /** The drag mode as the drag left the pages (the drop leaves them before it lands). */
    private boolean mCreateUserFolderOnDrop;
    private boolean mAddToExistingFolderOnDrop;

    static FolderIcon$FolderRingAnimator getFolderRingAnimator(Workspace workspace) {
        return workspace.mDragFolderRingAnimator;
    }

    static void setFolderRingAnimator(Workspace workspace, FolderIcon$FolderRingAnimator animator) {
        workspace.mDragFolderRingAnimator = animator;
    }

    /** Enters a drag mode; the feedback of the mode left (rings, a folder ready to take) goes. */
    void setDragMode(int dragMode) {
        if (dragMode == mDragMode) {
            return;
        }
        if (dragMode == DRAG_MODE_CREATE_FOLDER || dragMode == DRAG_MODE_ADD_TO_FOLDER) {
            cleanupReorder();
        }
        if (dragMode != DRAG_MODE_ADD_TO_FOLDER && mDragOverFolderIcon != null) {
            mDragOverFolderIcon.onDragExit();
            mDragOverFolderIcon = null;
        }
        if (dragMode != DRAG_MODE_CREATE_FOLDER) {
            if (mDragFolderRingAnimator != null) {
                mDragFolderRingAnimator.animateToNaturalState();
            }
            mFolderCreationAlarm.cancelAlarm();
        }
        mDragMode = dragMode;
    }

    /** The item (an app) lies close enough over another app's icon to make a folder with it. */
    private boolean willCreateUserFolder(DropTarget$DragObject d, CellLayout target, int[] cell, float distance) {
        if (distance > maxDistanceForFolderCreation()) {
            return false;
        }
        View dropOverView = target.getChildAt(cell[0], cell[1]);
        if (dropOverView == null || mDragInfo != null && dropOverView == mDragInfo.cell) {
            return false;
        }
        return dropOverView.getTag() instanceof ShortcutInfo
                && (d.dragInfo instanceof AppInfo || d.dragInfo instanceof ShortcutInfo);
    }

    /** The item lies close enough over a folder icon that takes it. */
    private boolean willAddToExistingUserFolder(DropTarget$DragObject d, CellLayout target, int[] cell, float distance) {
        if (distance > maxDistanceForFolderCreation()) {
            return false;
        }
        View dropOverView = target.getChildAt(cell[0], cell[1]);
        return dropOverView instanceof FolderIcon && ((FolderIcon) dropOverView).acceptDrop(d);
    }

    private float maxDistanceForFolderCreation() {
        return 0.55f * getResources().getDimensionPixelSize(R.dimen.app_icon_size);
    }

    /**
     * Shows what a drop here would do: the folder rings after the folder creation alarm over an
     * app, or the folder taking the item over a folder icon; elsewhere neither.
     */
    private void manageFolderFeedback(DropTarget$DragObject d, CellLayout target, int[] cell) {
        float distance = distanceFromCell(target, cell);
        boolean userFolderPending = willCreateUserFolder(d, target, cell, distance);
        if (mDragMode == DRAG_MODE_NONE && userFolderPending && !mFolderCreationAlarm.alarmPending()) {
            mFolderCreationAlarm.setOnAlarmListener(new Workspace$FolderCreationAlarmListener(this, target, cell[0], cell[1]));
            mFolderCreationAlarm.setAlarm(FOLDER_CREATION_TIMEOUT);
            return;
        }
        boolean willAddToFolder = willAddToExistingUserFolder(d, target, cell, distance);
        if (willAddToFolder && mDragMode == DRAG_MODE_NONE) {
            mDragOverFolderIcon = (FolderIcon) target.getChildAt(cell[0], cell[1]);
            mDragOverFolderIcon.onDragEnter(d);
            target.clearDragOutlines();
            setDragMode(DRAG_MODE_ADD_TO_FOLDER);
            return;
        }
        if (mDragMode == DRAG_MODE_ADD_TO_FOLDER && !willAddToFolder
                || mDragMode == DRAG_MODE_CREATE_FOLDER && !userFolderPending) {
            setDragMode(DRAG_MODE_NONE);
        }
    }

    /**
     * A drop over an app's icon while the folder rings show: the icon makes way for a new folder
     * at its cell (saved through the provider) that holds both apps.
     */
    private boolean createUserFolderIfNecessary(long container, long screenId, CellLayout target, int[] cell,
            float distance, DropTarget$DragObject d) {
        if (!mCreateUserFolderOnDrop || !willCreateUserFolder(d, target, cell, distance)) {
            return false;
        }
        mCreateUserFolderOnDrop = false;
        View v = target.getChildAt(cell[0], cell[1]);
        ShortcutInfo destInfo = (ShortcutInfo) v.getTag();
        target.removeView(v);
        FolderIcon fi = mLauncher.addFolder(target, container, screenId, cell[0], cell[1]);
        destInfo.cellX = -1;
        destInfo.cellY = -1;
        fi.addItem(destInfo);
        fi.onDrop(d);
        return true;
    }

    /** A drop over a folder icon ready to take the item: the item joins the folder. */
    private boolean addToExistingFolderIfNecessary(CellLayout target, int[] cell, float distance,
            DropTarget$DragObject d) {
        if (!mAddToExistingFolderOnDrop || !willAddToExistingUserFolder(d, target, cell, distance)) {
            return false;
        }
        mAddToExistingFolderOnDrop = false;
        ((FolderIcon) target.getChildAt(cell[0], cell[1])).onDrop(d);
        return true;
    }

    @Override
    public void onDragEnter(DropTarget$DragObject d) {
        mCreateUserFolderOnDrop = false;
        mAddToExistingFolderOnDrop = false;
        mReorderOnDrop = false;
    }

    /**
     * An item held near the left or right edge of the pages turns to the page on that side after
     * a moment (and on, one page at a time, while it stays there).
     */
    @Override
    public void onDragOver(DropTarget$DragObject d) {
        if (mQuickAction != null && !mQuickActionRect.contains(d.x, d.y)) {
            mQuickAction.dismiss();
        }
        int centerX = d.x - d.xOffset + d.dragView.getMeasuredWidth() / 2;
        int centerY = d.y - d.yOffset + d.dragView.getMeasuredHeight() / 2;
        mLauncher.getDragLayer().getDescendantRectRelativeToSelf(this, mTempRect);
        CellLayout target = null;
        if (mTempRect.top <= centerY && centerY < mTempRect.bottom) {
            int zone = (int) (mTempRect.width() * DRAG_EDGE_ZONE);
            int page = getNextPage();
            if (centerX < mTempRect.left + zone && page > 0) {
                target = (CellLayout) getPageAt(page - 1);
            } else if (centerX >= mTempRect.right - zone && page < getPageCount() - 1) {
                target = (CellLayout) getPageAt(page + 1);
            }
        }
        setSpringLoadedTarget(target);
        int[] cell = new int[2];
        CellLayout dropLayout = target == null && d.dragInfo instanceof ItemInfo ? findDropLayout(d, cell) : null;
        if (dropLayout != mDragTargetLayout) {
            cleanupReorder();
            mDragTargetLayout = dropLayout;
        }
        if (dropLayout != null) {
            manageFolderFeedback(d, dropLayout, cell);
            manageReorder(d, dropLayout);
        } else {
            setDragMode(DRAG_MODE_NONE);
        }
    }

    /**
     * An item held over taken cells (not making or filling a folder): once the reorder alarm goes
     * off, the items there make room for it. Moved on, they go back (and make room again if the
     * item is held over taken cells there).
     */
    private void manageReorder(DropTarget$DragObject d, CellLayout target) {
        if (mDragMode == DRAG_MODE_CREATE_FOLDER || mDragMode == DRAG_MODE_ADD_TO_FOLDER) {
            return;
        }
        ItemInfo item = (ItemInfo) d.dragInfo;
        int minSpanX = item.minSpanX > 0 ? item.minSpanX : item.spanX;
        int minSpanY = item.minSpanY > 0 ? item.minSpanY : item.spanY;
        mDragViewVisualCenter[0] = mDropPoint[0];
        mDragViewVisualCenter[1] = mDropPoint[1];
        int[] cell = target.findNearestArea(mDropPoint[0], mDropPoint[1], minSpanX, minSpanY, null, false, null);
        if (cell[0] == mLastReorderX && cell[1] == mLastReorderY) {
            return;
        }
        if (mDragMode == DRAG_MODE_REORDER) {
            cleanupReorder();
            setDragMode(DRAG_MODE_NONE);
        }
        target.findNearestArea(mDropPoint[0], mDropPoint[1], item.spanX, item.spanY, null, false, cell);
        if (target.isRegionVacant(cell[0], cell[1], item.spanX, item.spanY)) {
            mReorderAlarm.cancelAlarm();
        } else if (!mReorderAlarm.alarmPending()) {
            if (mDragOutline == null) {
                mDragOutline = d.dragView.getBitmap().extractAlpha();
            }
            mReorderAlarm.setOnAlarmListener(new Workspace$ReorderAlarmListener(this, minSpanX, minSpanY,
                    item.spanX, item.spanY, d.dragView, mDragInfo == null ? null : mDragInfo.cell));
            mReorderAlarm.setAlarm(REORDER_TIMEOUT);
        }
    }

    /** No room waits to be made, and the items that made room go back. */
    private void cleanupReorder() {
        mReorderAlarm.cancelAlarm();
        mLastReorderX = -1;
        mLastReorderY = -1;
        if (mDragTargetLayout != null) {
            mDragTargetLayout.revertTempState();
            mDragTargetLayout.clearDragOutlines();
        }
    }

    /** After a drag (Workspace$9): items that made room for no drop go back, the drag's feedback goes. */
    static void resetDragState(Workspace workspace) {
        workspace.cleanupReorder();
        workspace.setDragMode(DRAG_MODE_NONE);
        workspace.mDragTargetLayout = null;
        workspace.mDragOutline = null;
        workspace.mReorderOnDrop = false;
    }

    static float[] getDragLocation(Workspace workspace) {
        return workspace.mDragViewVisualCenter;
    }

    static CellLayout getDragTargetLayout(Workspace workspace) {
        return workspace.mDragTargetLayout;
    }

    static void setLastReorderX(Workspace workspace, int x) {
        workspace.mLastReorderX = x;
    }

    static void setLastReorderY(Workspace workspace, int y) {
        workspace.mLastReorderY = y;
    }

    static Bitmap getDragOutlineBitmap(Workspace workspace) {
        return workspace.mDragOutline;
    }

    /** The pages draw through hardware layers while an item slides into place on them or they move. */
    private void updateChildrenLayersEnabled() {
        boolean enable = mAnimatingViewIntoPlace || isPageMoving();
        for (int i = 0; i < getChildCount(); i++) {
            ((CellLayout) getChildAt(i)).enableHardwareLayer(enable);
        }
    }

    /** A dropped item's slide into place is over (Workspace$18). */
    static void finishPlacement(Workspace workspace) {
        workspace.updateChildrenLayersEnabled();
    }

    /**
     * Saved pages left without items go (their rows too; the other pages' ranks are saved), but
     * never the last page. In the edit mode they stay unless inEditMode: the user may have added
     * them to fill. Waits for the pages to stop moving.
     */
    public void stripEmptyScreens(boolean inEditMode) {
        if (mState == Workspace$State.OVERVIEW && !inEditMode) {
            return;
        }
        if (isPageMoving()) {
            runOnPageSettled(() -> stripEmptyScreens(inEditMode));
            return;
        }
        int currentPage = getNextPage();
        boolean removed = false;
        android.content.ContentResolver cr = getContext().getContentResolver();
        for (long id : new ArrayList<>(mScreenOrder)) {
            CellLayout page = mWorkspaceScreens.get(id);
            if (id < 0 || page.getShortcutsAndWidgets().getChildCount() > 0 || getChildCount() <= 1) {
                continue;
            }
            int index = indexOfChild(page);
            currentPage -= index < currentPage ? 1 : 0;
            mDefaultPage -= index < mDefaultPage ? 1 : 0;
            removeView(page);
            mWorkspaceScreens.remove(id);
            mScreenOrder.remove(id);
            synchronized (mLauncher.getModel().mBgDataModel) {
                mLauncher.getModel().mBgDataModel.workspaceScreens.remove(id);
            }
            cr.delete(LauncherSettings.WorkspaceScreens.CONTENT_URI, LauncherSettings.WorkspaceScreens._ID + "=?",
                    new String[] {String.valueOf(id)});
            removed = true;
        }
        if (!removed) {
            return;
        }
        for (int rank = 0; rank < mScreenOrder.size(); rank++) {
            android.content.ContentValues values = new android.content.ContentValues();
            values.put(LauncherSettings.WorkspaceScreens.SCREEN_RANK, rank);
            cr.update(LauncherSettings.WorkspaceScreens.CONTENT_URI, values, LauncherSettings.WorkspaceScreens._ID + "=?",
                    new String[] {String.valueOf(mScreenOrder.get(rank))});
        }
        mDefaultPage = Math.min(mDefaultPage, getChildCount() - 1);
        setCurrentPage(Math.min(currentPage, getChildCount() - 1));
        mLauncher.onWorkspacePagesChanged();
    }

    /** Every clock on the pages and in the dock shows the time now. */
    public void updateTimeTickView() {
        for (ShortcutAndWidgetContainer container : getAllShortcutAndWidgetContainers()) {
            updateTimeTickView(container);
        }
    }

    private static void updateTimeTickView(View v) {
        if (v instanceof unnamed.ClockWidgetCallbacks) {
            ((unnamed.ClockWidgetCallbacks) v).onTimeTick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                updateTimeTickView(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    private void setSpringLoadedTarget(CellLayout target) {
        if (target == mSpringLoadedTarget) {
            return;
        }
        mSpringLoadedTarget = target;
        if (target != null) {
            mSpringLoadedDragController.setAlarm(target);
        } else {
            mSpringLoadedDragController.mAlarm.cancelAlarm();
        }
    }

    @Override
    public void onDragExit(DropTarget$DragObject d) {
        setSpringLoadedTarget(null);
        mCreateUserFolderOnDrop = mDragMode == DRAG_MODE_CREATE_FOLDER;
        mAddToExistingFolderOnDrop = mDragMode == DRAG_MODE_ADD_TO_FOLDER;
        // Dropped here, the room made stays for the drop (onDrop keeps it, resetDragState takes it back).
        mReorderOnDrop = d.dragComplete && mDragMode == DRAG_MODE_REORDER;
        if (mReorderOnDrop) {
            mReorderAlarm.cancelAlarm();
        } else {
            cleanupReorder();
        }
        setDragMode(DRAG_MODE_NONE);
    }

    @Override
    public void onFlingToDelete(DropTarget$DragObject d, PointF vec) {
    }

    // DragSource

    @Override
    public boolean supportsFlingToDelete() {
        return true;
    }

    @Override
    public void onFlingToDeleteCompleted() {
    }

    /**
     * Ends a drag that started here. A drop on another target (the delete target, a folder) takes
     * the item away, so its view goes; otherwise it stays, where onDrop put it or back at its old
     * cell.
     */
    @Override
    public void onDropCompleted(View target, DropTarget$DragObject d, boolean isFlingToDelete, boolean success) {
        if (mDragInfo == null || mDragInfo.cell == null) {
            mDragInfo = null;
            return;
        }
        View cell = mDragInfo.cell;
        CellLayout layout = getParentCellLayoutForView(cell);
        if (success && target != this) {
            if (layout != null) {
                layout.removeView(cell);
            }
        } else {
            if (!success && layout != null) {
                layout.markCellsAsOccupiedForView(cell);
            }
            cell.setVisibility(VISIBLE);
        }
        mDragInfo = null;
    }

    /** Every page of the home screen, and the dock. */
    public ArrayList<ShortcutAndWidgetContainer> getAllShortcutAndWidgetContainers() {
        ArrayList<ShortcutAndWidgetContainer> containers = new ArrayList<>();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            containers.add(((CellLayout) getChildAt(i)).getShortcutsAndWidgets());
        }
        Hotseat dock = mLauncher.getHotseat();
        if (dock != null) {
            for (int i = 0; i < dock.getChildCount(); i++) {
                containers.add(((CellLayout) dock.getChildAt(i)).getShortcutsAndWidgets());
            }
        }
        return containers;
    }

    /** Shows the shortcuts of updated apps again with the apps' current titles and icons. */
    public void updateShortcutsAndWidgets(ArrayList<AppInfo> apps) {
        HashMap<ComponentName, AppInfo> byComponent = new HashMap<>();
        for (AppInfo app : apps) {
            byComponent.put(app.componentName, app);
        }
        IconCache iconCache = Launcher.getIconCache(mLauncher);
        for (ShortcutAndWidgetContainer container : getAllShortcutAndWidgetContainers()) {
            int count = container.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = container.getChildAt(i);
                if (!(child.getTag() instanceof ShortcutInfo) || !(child instanceof BubbleTextView)) {
                    continue;
                }
                ShortcutInfo info = (ShortcutInfo) child.getTag();
                AppInfo app = info.intent == null ? null : byComponent.get(info.intent.getComponent());
                if (app != null) {
                    info.title = app.title;
                    info.setIcon(null);
                    info.updateIcon(iconCache);
                    ((BubbleTextView) child).applyFromShortcutInfo(info, iconCache);
                }
            }
        }
    }

    /** Removes the icons of every item that starts an activity of the packages, in folders too. */
    public void removeItemsByPackageName(ArrayList<String> packageNames) {
        HashSet<ComponentName> cns = new HashSet<>();
        ArrayList<ItemInfo> infos = new ArrayList<>();
        for (ShortcutAndWidgetContainer container : getAllShortcutAndWidgetContainers()) {
            for (int i = 0; i < container.getChildCount(); i++) {
                if (container.getChildAt(i).getTag() instanceof ItemInfo) {
                    infos.add((ItemInfo) container.getChildAt(i).getTag());
                }
            }
        }
        LauncherModel.filterItemInfos(infos, new Workspace$24(new HashSet<>(packageNames), cns));
        removeItemsByComponentName(cns);
    }

    /** Removes the icons of every item that starts one of the apps. */
    public void removeItemsByApplicationInfo(ArrayList<AppInfo> appInfos) {
        HashSet<ComponentName> components = new HashSet<>();
        for (AppInfo info : appInfos) {
            components.add(info.componentName);
        }
        removeItemsByComponentName(components);
    }

    /**
     * The items that start one of the activities go: icons leave their pages, apps in folders
     * leave their folders (a folder left with one app turns into it).
     */
    void removeItemsByComponentName(HashSet<ComponentName> componentNames) {
        for (ShortcutAndWidgetContainer container : getAllShortcutAndWidgetContainers()) {
            CellLayout layout = (CellLayout) container.getParent();
            HashMap<ItemInfo, View> children = new HashMap<>();
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (child.getTag() instanceof ItemInfo) {
                    children.put((ItemInfo) child.getTag(), child);
                }
            }
            ArrayList<View> childrenToRemove = new ArrayList<>();
            HashMap<FolderInfo, ArrayList<ShortcutInfo>> folderAppsToRemove = new HashMap<>();
            LauncherModel.filterItemInfos(children.keySet(),
                    new Workspace$25(componentNames, folderAppsToRemove, childrenToRemove, children));
            for (java.util.Map.Entry<FolderInfo, ArrayList<ShortcutInfo>> e : folderAppsToRemove.entrySet()) {
                for (ShortcutInfo info : e.getValue()) {
                    e.getKey().remove(info);
                }
            }
            for (View child : childrenToRemove) {
                layout.removeViewInLayout(child);
            }
            container.requestLayout();
            container.invalidate();
        }
    }

    /** Keeps the pages' drawing in hardware layers while they move. */
    public void buildPageHardwareLayers() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View page = getChildAt(i);
            if (page.getLayerType() == LAYER_TYPE_HARDWARE) {
                page.buildLayer();
            }
        }
    }

    /**
     * A view left the page of the screen id: its clocks stop hearing the minute ticks. The clocks
     * share one receiver for all pages, so the screen id picks nothing out here.
     */
    public void removeTimeTickObserver(View v, long screenId) {
        if (v instanceof unnamed.ClockWidgetCallbacks) {
            unnamed.ClockReceiverRegistry.unregister((unnamed.ClockWidgetCallbacks) v);
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                removeTimeTickObserver(group.getChildAt(i), screenId);
            }
        }
    }

    /**
     * The current dock page loses one cell (an icon was removed from it): the icons keep their
     * order and close the gap, and the page is one cell shorter. A page keeps at least one cell.
     */
    public void removeCellToHotseat() {
        CellLayout dock = getHotseatCellLayout(this);
        int count = mVertical ? dock.getCountX() : dock.getCountY();
        if (count <= 1) {
            return;
        }
        ShortcutAndWidgetContainer container = dock.getShortcutsAndWidgets();
        ArrayList<View> icons = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            icons.add(container.getChildAt(i));
        }
        icons.sort((a, b) -> mVertical
                ? ((CellLayout.LayoutParams) a.getLayoutParams()).cellX - ((CellLayout.LayoutParams) b.getLayoutParams()).cellX
                : ((CellLayout.LayoutParams) a.getLayoutParams()).cellY - ((CellLayout.LayoutParams) b.getLayoutParams()).cellY);
        for (int i = 0; i < icons.size(); i++) {
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) icons.get(i).getLayoutParams();
            lp.cellX = mVertical ? i : 0;
            lp.cellY = mVertical ? 0 : i;
        }
        if (mVertical) {
            dock.setGridSize(count - 1, 1);
        } else {
            dock.setGridSize(1, count - 1);
        }
    }

    /** Writes where each icon of the dock page now sits to its row. */
    public void updateDockLocationsInDatabase(HotseatCellLayout layout) {
        ShortcutAndWidgetContainer container = layout.getShortcutsAndWidgets();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child.getTag() instanceof ItemInfo) {
                CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
                LauncherModel.moveItemInDatabase(mLauncher, (ItemInfo) child.getTag(),
                        LauncherSettings.Favorites.CONTAINER_HOTSEAT, layout.mHotseatScreenId, lp.cellX, lp.cellY);
            }
        }
    }

    public static DragController getDragController(Workspace workspace) {
        return workspace.mDragController;
    }

    public static void setIgnoreHotseatUpdate(Workspace workspace, boolean ignore) {
        workspace.mIgnoreHotseatUpdate = ignore;
    }

    /** The dock page shown now. */
    public static CellLayout getHotseatCellLayout(Workspace workspace) {
        return workspace.mLauncher.getHotseat().getCurLayout();
    }

    public static Rect getQuickActionRect(Workspace workspace) {
        return workspace.mQuickActionRect;
    }

    public static IconCache getThemeIconCache(Workspace workspace) {
        return Launcher.getIconCache(workspace.mLauncher);
    }
}
