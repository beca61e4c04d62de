package com.mi.launcher;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;


import com.mi.launcher.cool.R;

import java.util.ArrayList;

/**
 * The launcher activity: the home screen with its pages (the {@link Workspace}), the dock and the
 * drop target bar, all inside the {@link DragLayer}. It binds the items the model loads into
 * views, starts an app when its icon is tapped, picks an icon up on a long press, and goes back to
 * the default page on the back and home keys.
 */
public class Launcher extends com.mi.slidingmenu.BaseActivity implements View.OnClickListener, View.OnLongClickListener,
        LauncherModel.Callbacks, ActivityContext, unnamed.BackgroundPickerHost {
    private static final String TAG = "Launcher";
    /** Id of the launcher's app widget host. */
    static final int APPWIDGET_HOST_ID = 1024;
    /** Request code of the unlock screen asked for before a locked app opens. */
    static final int REQUEST_UNLOCK_APP = 1102;
    /**
     * Request code of the app chooser that picks the apps of a folder: ChoseAppsActivity answers
     * with the picked apps only for its folder codes (34 to 36); 35 is the home screen folder's.
     */
    static final int REQUEST_ADD_APPS_TO_FOLDER = 35;
    static final int REQUEST_FREE_STYLE_APPS = 4001;
    /** Request codes of a shortcut activity, a widget's configure activity, and the bind permission. */
    static final int REQUEST_CREATE_SHORTCUT = 1;
    static final int REQUEST_CREATE_APPWIDGET = 5;
    static final int REQUEST_BIND_APPWIDGET = 11;
    /** Request code of the photo picker opened by a tap on an empty photo frame (pickFramePhoto). */
    static final int REQUEST_PICK_FRAME_PHOTO = 37;
    /** Request code of the frame weather widget's crop screen (WeatherBackgroundPicker). */
    static final int REQUEST_CROP_WEATHER_FRAME = 0x621c;


    /** The icon background of the current theme, when it has one. */
    public static BitmapDrawable sBackgroundIconBelow;
    /** Set by the application for screens of 4 inches or less. */
    public static boolean isSmallPhone = false;
    /** Set when the dock gestures open a cover widget (the gesture settings name one). */
    public static boolean isGuesturesMakeCover = false;
    /** The drawer opens by pulling up from the home screen (and is laid out for it). */
    public static boolean ALL_APPS_PULL_UP = false;
    /** Set for one indicator update: every dot but the current one goes inactive at once. */
    public static boolean isAllResetIndicator = false;
    /** The first-run teaching overlay is showing (its steps run only while this is set). */
    public static boolean isShowTeachingView = false;
    /** The notification panel was expanded through the old status bar call (1008), else 0. */
    public int mNotificationBarStatue = 0;
    /** The dialer and SMS apps whose notifications badge their icons ("package;class"), chosen and default. */
    public static String phone_icon_name;
    public static String phone_icon_name_default;
    public static String sms_icon_name;
    public static String sms_icon_name_default;
    /** What the launcher shows now. */
    public static Launcher$State mState = Launcher$State.WORKSPACE;
    /** Default-preferences key of the time (ms) the launcher was last stopped; AliveJobService reads it. */
    public static final String PREF_LAUNCHER_STOP_TIMES = "pref_launcher_stop_times";

    public Workspace mWorkspace;
    /** The dock gestures dialog while it is open. */
    public DockGesturesInfo dockGesturesInfo;
    /** Set while the edit mode was opened by a long press (Workspace$4 kind 0, posted as it is left, clears it). */
    public boolean isLongClickEditMode;
    public DragController mDragController;
    private DragLayer mDragLayer;
    private Hotseat mHotseat;
    /** The widgets list shown over the home screen (from the edit mode), hidden otherwise. */
    public com.mi.launcher.widget.WidgetsContainerView mWidgetsView;
    /** The overview mode's top panel (its home target hides while a widget is dragged). */
    private View mOverviewDelePanel;
    /** What to show when the launcher comes back (set before a screen is started over it). */
    public Launcher$State mOnResumeState = Launcher$State.NONE;
    private SearchDropTargetBar mSearchDropTargetBar;
    private LauncherAppWidgetHost mAppWidgetHost;
    private LauncherModel mModel;
    private IconCache mIconCache;
    private LayoutInflater mInflater;
    /** The folder whose apps the app chooser is picking, until its answer comes. */
    private FolderInfo mFolderToAddApps;
    /** The photo frame the photo picker is picking for, until its answer comes. */
    private unnamed.PhotoWidgetView mFramePhotoView;
    /** The folder teaching overlay while it shows. */
    private Cling mFolderCling;
    /** The first-run teaching overlay while it shows. */
    private com.mi.blurfilter.TeachingView mTeachingView;
    /** The drawer's search bar over the launcher; made when it is first opened. */
    private AppsSearchView mAppsSearchView;
    /** The apps the drawer's search looks through: the drawer's list when the search was opened. */
    public ArrayList<AppInfo> mSearchApps = new ArrayList<>();
    /** The view slid down by getShiftOffset (the drag layer: the whole home screen), once prepared. */
    private View mShiftedView;
    /** The calendar icons redrawn when the date changes; made with the first one. */
    private CalendarIcons mCalendarIcons;
    /** Set while the edit widget panel shows. */
    public boolean showEditWidget = false;
    private boolean mPaused = true;
    /** Binds that came while the launcher was paused; they run when it resumes. */
    private final ArrayList<Runnable> mBindOnResumeCallbacks = new ArrayList<>();
    /** Redraws the icons of apps with notifications with their badge count. */
    private final AppBadgeReceiver mBadgeReceiver = new AppBadgeReceiver(this);
    private final DrawerGroupsReceiver mGroupsReceiver = new DrawerGroupsReceiver(this);
    /** The apps the drawer and its search show, as the model bound them last. */
    public ArrayList<AppInfo> mDrawerShowApps = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LauncherAppState app = LauncherAppState.getInstance(this);
        mModel = app.setLauncher(this);
        mIconCache = app.getIconCache();
        mDragController = new DragController(this);
        mInflater = getLayoutInflater();
        mAppWidgetHost = new LauncherAppWidgetHost(this, APPWIDGET_HOST_ID);
        mAppWidgetHost.startListening();

        setContentView(R.layout.launcher);
        setupViews();
        mState = Launcher$State.WORKSPACE;
        mModel.startLoader(true, -1);
        // The back key goes to the dispatcher first (onKeyDown), which gives it to Launcher$26.
        getOnBackPressedDispatcher().addCallback(this, new Launcher$26(this));
        // The theme screens ask for widgets on the home screen through this.
        unnamed.WidgetApplyCenter.applyRequests.observe(this, new Launcher$4(this));
        // A theme applied in the installed tab: its folder presets and names (Launcher$6).
        unnamed.ThemeUsageRecorder.applied.observe(this, new Launcher$6(this));
        com.mi.launcher.alive.AliveJobService.startUploadService(this);
        // flag 4: not exported; NotificationAccessService sends to this package only.
        unnamed.ReceiverUtils.registerReceiverCompat(this, mBadgeReceiver,
                new android.content.IntentFilter(AppBadgeReceiver.action(this)), RECEIVER_NOT_EXPORTED);
        unnamed.ReceiverUtils.registerReceiverCompat(this, mGroupsReceiver,
                new android.content.IntentFilter(DrawerGroupsReceiver.ACTION), RECEIVER_NOT_EXPORTED);
        // A new install's first start (LauncherApplication sets the flag) opens the guide once.
        android.content.SharedPreferences firstActions = getSharedPreferences("AppStartFirstActions", MODE_PRIVATE);
        if (firstActions.getBoolean("IsFirstRunWelcome", false)) {
            firstActions.edit().putBoolean("IsFirstRunWelcome", false).commit();
            startActivity(new Intent(this, com.mi.launcher.guide.LauncherGuideActivity.class));
        }
    }

    private void setupViews() {
        DragController dragController = mDragController;
        mDragLayer = (DragLayer) findViewById(R.id.drag_layer);
        mWorkspace = (Workspace) mDragLayer.findViewById(R.id.workspace);
        mDragLayer.setup(this, dragController);

        mHotseat = (Hotseat) findViewById(R.id.hotseat);
        mHotseat.setup(this);
        mHotseat.setScreenNum(getDockPageCount());
        mHotseat.setOnLongClickListener(this);

        mWidgetsView = (com.mi.launcher.widget.WidgetsContainerView) findViewById(R.id.widgets_view);
        mOverviewDelePanel = findViewById(R.id.overview_dele_panel);
        // The edit mode's home target makes the page shown the home page (Launcher$28).
        mOverviewDelePanel.findViewById(R.id.home_target).setOnClickListener(new Launcher$28(this,
                (android.widget.TextView) mOverviewDelePanel.findViewById(R.id.home_target_text)));
        mOverviewDelePanel.findViewById(R.id.overview_add_page).setOnClickListener(new Folder$1(5, mWorkspace));
        mOverviewDelePanel.findViewById(R.id.overview_wallpaper).setOnClickListener(v -> startWallpaper());

        mWorkspace.setHapticFeedbackEnabled(false);
        mWorkspace.setOnLongClickListener(this);
        mWorkspace.setup(dragController);
        dragController.addDragListener(mWorkspace);

        mSearchDropTargetBar = (SearchDropTargetBar) mDragLayer.findViewById(R.id.qsb_bar);
        // The workspace is the first drop target; the bar's targets lie over it.
        dragController.addDropTarget(mWorkspace);
        mSearchDropTargetBar.setup(this, dragController);
        // The search box (desktop setting "Search bar on the desktop"): a tap opens the search, a
        // long press asks to remove it.
        View searchBar = mSearchDropTargetBar.getSearchBarView();
        searchBar.setOnClickListener(v -> startSearch(null, false, null, true));
        searchBar.setOnLongClickListener(new Launcher$23(this));

        // The drawer's pages need the launcher before they are measured.
        AppsCustomizeTabHost drawer = getAppsCustomizeTabHost();
        if (drawer != null && drawer.mAppsCustomizePane != null) {
            drawer.mAppsCustomizePane.setup(this, dragController);
        }

        mLiveEffects = new com.mi.launcher.liveeffect.LiveEffectOverlay(this,
                (com.lib.liveeffect.LiveEffectGLSurfaceView) findViewById(R.id.live_effect_gl_view),
                (com.lib.liveeffect.LiveEffectSurfaceView) findViewById(R.id.live_effect_view));
    }

    /** The live effects drawn over the home screen. */
    private com.mi.launcher.liveeffect.LiveEffectOverlay mLiveEffects;

    public com.mi.launcher.liveeffect.LiveEffectOverlay getLiveEffects() {
        return mLiveEffects;
    }

    /** The bar above the home screen that holds the search box (and the drop targets while dragging). */
    public View getSearchBar() {
        return mSearchDropTargetBar;
    }

    /** The search box inside the search bar. */
    public View getQsbBar() {
        if (mSearchDropTargetBar != null && mSearchDropTargetBar.getChildCount() > 0) {
            return mSearchDropTargetBar.getChildAt(0);
        }
        return mSearchDropTargetBar;
    }

    public DragLayer getDragLayer() {
        return mDragLayer;
    }

    static SearchDropTargetBar searchDropTargetBarOf(Launcher launcher) {
        return launcher.mSearchDropTargetBar;
    }

    public Workspace getWorkspace() {
        return mWorkspace;
    }

    /** The dock. */
    public Hotseat getHotseat() {
        return mHotseat;
    }

    /**
     * How many pages the dock has: the dock setting "pref_dock_pages" (one by default, at most
     * three, the pages the dock icon settings know).
     */
    private int getDockPageCount() {
        String pages = android.preference.PreferenceManager.getDefaultSharedPreferences(this)
                .getString("pref_dock_pages", "1");
        try {
            return Math.max(1, Math.min(3, Integer.parseInt(pages)));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * The dock page of a dock item: the page whose screen id (1000, 1100, 1200) the item has,
     * else the page the dock shows.
     */
    public CellLayout getHotseatLayout(long screenId) {
        if (mHotseat == null) {
            return null;
        }
        for (int i = 0; i < mHotseat.getChildCount(); i++) {
            CellLayout page = (CellLayout) mHotseat.getChildAt(i);
            if (page.mHotseatScreenId == screenId) {
                return page;
            }
        }
        return mHotseat.getLayout();
    }

    /** The overview mode's top panel with the home target. */
    public View getOverviewDelePanel() {
        return mOverviewDelePanel;
    }

    public LauncherModel getModel() {
        return mModel;
    }

    public LauncherAppWidgetHost getAppWidgetHost() {
        return mAppWidgetHost;
    }

    /** The icon cache the launcher draws its icons from. */
    /** Shows the status bar (before the notification panel is pulled down over a hidden bar). */
    public void showNotificationBar() {
        getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** The status bar comes back as the desktop setting wants it, after the panel was used. */
    public void clearStatusBarCloneNotification() {
        mNotificationBarStatue = 0;
    }

    /** Toggles the status bar: a hidden one (desktop setting on) shows, a shown one hides. */
    public void setNotificationBar() {
        if (com.mi.launcher.setting.data.SettingData.getDesktopHideNotificationBar(this)) {
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Opens the app drawer. resetToFirstPage starts it at its first page.
     */
    public void showAllApps(boolean animated, boolean resetToFirstPage) {
        if (mState == Launcher$State.APPS_CUSTOMIZE) {
            return;
        }
        closeFolder();
        AppsCustomizeTabHost drawer = getAppsCustomizeTabHost();
        if (drawer == null) {
            return;
        }
        mState = Launcher$State.APPS_CUSTOMIZE;
        if (resetToFirstPage && drawer.mAppsCustomizePane != null
                && drawer.mAppsCustomizePane.getPageCount() > 0) {
            drawer.mAppsCustomizePane.setCurrentPage(0);
        }
        cancelStateAnimation();
        drawer.setAlpha(1f);
        drawer.setVisibility(View.VISIBLE);
        drawer.bringToFront();
        if (animated && mWorkspace != null) {
            startDrawerTransition(drawer, false);
        }
    }

    /** The drawer's open or close animation while it runs (the last one started), else null. */
    private android.animation.AnimatorSet mStateAnimation;
    /** The drawer's pull-up offset saved while another page than the apps shows (-1: none). */
    private float mAllAppsTranslationY = -1f;

    static android.animation.AnimatorSet stateAnimationOf(Launcher launcher) {
        return launcher.mStateAnimation;
    }

    static AppsCustomizeTabHost appsCustomizeTabHostOf(Launcher launcher) {
        return launcher.getAppsCustomizeTabHost();
    }

    static AppsCustomizePagedView appsCustomizeContentOf(Launcher launcher) {
        return launcher.getAppsCustomizeTabHost().mAppsCustomizePane;
    }

    static float allAppsTranslationYOf(Launcher launcher) {
        return launcher.mAllAppsTranslationY;
    }

    static void setAllAppsTranslationY(Launcher launcher, float translationY) {
        launcher.mAllAppsTranslationY = translationY;
    }

    /** The view that comes in is shown on top before its animation starts. */
    static void prepareForTransition(View toView) {
        toView.setVisibility(View.VISIBLE);
        toView.bringToFront();
    }

    void dispatchOnLauncherTransitionPrepare(View v, boolean animated, boolean toWorkspace) {
        if (v instanceof LauncherTransitionable) {
            ((LauncherTransitionable) v).onLauncherTransitionPrepare(this, animated, toWorkspace);
        }
    }

    void dispatchOnLauncherTransitionStart(View v, boolean animated, boolean toWorkspace) {
        if (v instanceof LauncherTransitionable) {
            ((LauncherTransitionable) v).onLauncherTransitionStart(this, animated, toWorkspace);
        }
    }

    void dispatchOnLauncherTransitionStep(View v, float t) {
        if (v instanceof LauncherTransitionable) {
            ((LauncherTransitionable) v).onLauncherTransitionStep(t);
        }
    }

    void dispatchOnLauncherTransitionEnd(View v, boolean animated, boolean toWorkspace) {
        if (v instanceof LauncherTransitionable) {
            ((LauncherTransitionable) v).onLauncherTransitionEnd(this, animated, toWorkspace);
        }
    }

    /**
     * Fades the drawer in over the home screen (toWorkspace false: it starts once the drawer is
     * laid out and drawn) or out (it starts on the next frame; the drawer goes at its end). The
     * views are told of the start, each step and the end.
     */
    private void startDrawerTransition(AppsCustomizeTabHost drawer, boolean toWorkspace) {
        // The drawer settings' open animation: the circle ones reveal the drawer instead.
        String style = getPrefsOf(this).getString("pref_drawer_transition_animation", "Zoom");
        if ("Circle".equals(style) || "CircleSpeedy".equals(style)) {
            startDrawerReveal(drawer, toWorkspace, "Circle".equals(style) ? DRAWER_TRANSITION_MS : DRAWER_TRANSITION_MS / 2);
            return;
        }
        View fromView = toWorkspace ? drawer : mWorkspace;
        View toView = toWorkspace ? mWorkspace : drawer;
        android.animation.AnimatorSet stateAnimation = LauncherAnimUtils.createAnimatorSet();
        mStateAnimation = stateAnimation;
        android.animation.ValueAnimator progress = android.animation.ValueAnimator.ofFloat(0f, 1f);
        android.animation.ObjectAnimator fade = toWorkspace
                ? LauncherAnimUtils.ofFloat(drawer, "alpha", 1f, 0f)
                : LauncherAnimUtils.ofFloat(drawer, "alpha", 0f, 1f);
        stateAnimation.playTogether(progress, fade);
        stateAnimation.setDuration(DRAWER_TRANSITION_MS);
        dispatchOnLauncherTransitionPrepare(fromView, true, toWorkspace);
        dispatchOnLauncherTransitionPrepare(toView, true, toWorkspace);
        if (toWorkspace) {
            progress.addUpdateListener(new Launcher$50(this, fromView, toView));
            stateAnimation.addListener(new Launcher$51(this, fromView, true, toView));
            mDragLayer.post(new Launcher$40(this, stateAnimation, fromView, toView));
        } else {
            progress.addUpdateListener(new Launcher$44(this, fromView, drawer));
            stateAnimation.addListener(new Launcher$45(this, drawer.mAppsCustomizePane.getContentType(), drawer,
                    fromView, true));
            Runnable startAnim = new Launcher$46(this, stateAnimation, drawer, 0f, fromView, true);
            drawer.getViewTreeObserver().addOnGlobalLayoutListener(new Launcher$47(startAnim, drawer));
            drawer.requestLayout();
        }
    }

    /**
     * The drawer's circle reveal: opening, a circle of the drawer's background colour (its reveal
     * view) grows from the bottom centre while the background, the pages and the letter ruler fade
     * in and the page rises; closing, the drawer fades out as its page sinks, and goes at the end.
     * Both start on the next frame while still the current animation.
     */
    private void startDrawerReveal(AppsCustomizeTabHost drawer, boolean toWorkspace, int duration) {
        View fromView = toWorkspace ? drawer : mWorkspace;
        View toView = toWorkspace ? mWorkspace : drawer;
        AppsCustomizePagedView content = drawer.mAppsCustomizePane;
        com.reveal.widget.RevealBackgroundView revealView = drawer.getRevealView();
        View page = content.getPageAt(content.getCurrentPage());
        View bg = drawer.mAppsCustomizeBg;
        View pageContent = drawer.mContent;
        float drop = mDragLayer.getHeight() / 8f;
        android.animation.AnimatorSet stateAnimation = LauncherAnimUtils.createAnimatorSet();
        mStateAnimation = stateAnimation;
        android.animation.ValueAnimator progress = android.animation.ValueAnimator.ofFloat(0f, 1f);
        stateAnimation.play(progress);
        for (View v : new View[] {revealView, page, bg, pageContent, content}) {
            if (v != null) {
                v.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        }
        dispatchOnLauncherTransitionPrepare(fromView, true, toWorkspace);
        dispatchOnLauncherTransitionPrepare(toView, true, toWorkspace);
        dispatchOnLauncherTransitionStart(fromView, true, toWorkspace);
        dispatchOnLauncherTransitionStart(toView, true, toWorkspace);
        if (toWorkspace) {
            stateAnimation.play(LauncherAnimUtils.ofFloat(drawer, "alpha", 1f, 0f));
            if (page != null) {
                stateAnimation.play(LauncherAnimUtils.ofFloat(page, "alpha", 1f, 0f));
                stateAnimation.play(LauncherAnimUtils.ofFloat(page, "translationY", 0f, drop));
            }
            progress.addUpdateListener(new Launcher$50(this, fromView, toView));
            stateAnimation.addListener(new Launcher$48(this, revealView, fromView, true, toView, page,
                    pageContent, bg, content));
            stateAnimation.setDuration(duration);
            drawer.post(new Launcher$49(this, stateAnimation));
        } else {
            if (bg.getBackground() instanceof android.graphics.drawable.ColorDrawable) {
                revealView.setFillPaintColor(((android.graphics.drawable.ColorDrawable) bg.getBackground()).getColor());
            }
            revealView.setVisibility(View.VISIBLE);
            stateAnimation.play(revealView.startFromLocationWithWH(
                    new int[] {mDragLayer.getWidth() / 2, mDragLayer.getHeight()}, 0,
                    mDragLayer.getWidth(), mDragLayer.getHeight()));
            stateAnimation.play(LauncherAnimUtils.ofFloat(bg, "alpha", 0f, 1f));
            stateAnimation.play(LauncherAnimUtils.ofFloat(pageContent, "alpha", 0f, 1f));
            stateAnimation.play(LauncherAnimUtils.ofFloat(drawer.mRulerView, "alpha", 0f, 1f));
            if (page != null) {
                stateAnimation.play(LauncherAnimUtils.ofFloat(page, "translationY", drop, 0f));
            }
            progress.addUpdateListener(new Launcher$44(this, fromView, drawer));
            stateAnimation.addListener(new Launcher$42(this, fromView, true, drawer, revealView, page, bg,
                    pageContent, content, drawer.mRulerView));
            stateAnimation.setDuration(duration);
            drawer.post(new Launcher$43(this, stateAnimation));
        }
    }

    /**
     * Ends a drawer fade still running (its end listener finishes it at once); one still waiting
     * for its first frame gets duration 0, which LauncherAnimUtils$2 takes as cancelled.
     */
    private void cancelStateAnimation() {
        android.animation.AnimatorSet running = mStateAnimation;
        mStateAnimation = null;
        if (running != null) {
            running.setDuration(0);
            running.cancel();
        }
    }

    /** How long the drawer takes to fade in or out. */
    static final int DRAWER_TRANSITION_MS = 300;

    /**
     * A component of a hidden app while the hidden apps are locked with a pattern: the unlock
     * screen is asked for (it opens the component once unlocked) and true is returned, so the
     * caller starts nothing itself.
     */
    public static boolean isAppLock(android.content.Context context, android.content.ComponentName component) {
        if (component == null) {
            return false;
        }
        boolean locked = android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("pref_common_lock_hidden_app", false);
        String pattern = com.mi.launcher.setting.data.SettingData.getCommonChangeUnlockPattern(context);
        String hidden = com.mi.launcher.setting.data.SettingData.getHideAppsPkg(context);
        if (!locked || pattern == null || pattern.isEmpty() || hidden == null
                || !(";" + hidden).contains(";" + component.getPackageName() + ";")) {
            return false;
        }
        if (context instanceof android.app.Activity) {
            com.mi.launcher.locker.UnlockPatternActivity.startUnlockActivity((android.app.Activity) context,
                    REQUEST_UNLOCK_APP, component.getPackageName(), component.getClassName());
        }
        return true;
    }

    /** Opens the folder of the icon over the home screen (fromGesture: a dock swipe asked for it). */
    public void handleFolderClick(FolderIcon folderIcon, boolean fromGesture) {
        if (folderIcon == null || folderIcon.mFolder == null) {
            return;
        }
        Folder folder = folderIcon.mFolder;
        if (folder.getParent() == null) {
            // While open the folder takes drops; it leaves the targets again as it closes.
            mDragLayer.addView(folder);
            mDragController.addDropTarget(folder);
        }
        folder.setVisibility(View.VISIBLE);
        folder.animateOpen();
        growAndFadeOutFolderIcon(folderIcon);
        // Over the background the folder's controller puts behind it.
        folder.bringToFront();
    }

    /** The picture of a folder's icon that grows and fades in the drag layer while it is open. */
    private android.widget.ImageView mFolderIconImageView;

    static DragLayer dragLayerOf(Launcher launcher) {
        return launcher.mDragLayer;
    }

    static android.widget.ImageView folderIconImageViewOf(Launcher launcher) {
        return launcher.mFolderIconImageView;
    }

    /**
     * The opened folder's icon hides behind a picture of it in the drag layer, which grows and
     * fades out; its page draws the folder's leave-behind on its cell meanwhile.
     */
    private void growAndFadeOutFolderIcon(FolderIcon fi) {
        if (!(fi.getParent() instanceof View) || !(fi.getParent().getParent() instanceof CellLayout)) {
            return;
        }
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) fi.getLayoutParams();
        ((CellLayout) fi.getParent().getParent()).setFolderLeaveBehindCell(lp.cellX, lp.cellY);
        copyFolderIconToImage(fi);
        fi.setVisibility(View.INVISIBLE);
        android.animation.ObjectAnimator oa = LauncherAnimUtils.ofPropertyValuesHolder(mFolderIconImageView,
                android.animation.PropertyValuesHolder.ofFloat("alpha", 0f),
                android.animation.PropertyValuesHolder.ofFloat("scaleX", 1.5f),
                android.animation.PropertyValuesHolder.ofFloat("scaleY", 1.5f));
        oa.setDuration(getResources().getInteger(R.integer.config_folderAnimDuration));
        oa.start();
    }

    /**
     * As the folder closes, a new picture of its icon shrinks back and fades in; at its end the
     * icon shows again (Launcher$37).
     */
    private void shrinkAndFadeInFolderIcon(FolderIcon fi) {
        if (fi == null || fi.getVisibility() == View.VISIBLE || fi.getParent() == null) {
            return;
        }
        mDragLayer.removeView(mFolderIconImageView);
        copyFolderIconToImage(fi);
        android.animation.ObjectAnimator oa = LauncherAnimUtils.ofPropertyValuesHolder(mFolderIconImageView,
                android.animation.PropertyValuesHolder.ofFloat("alpha", 1f),
                android.animation.PropertyValuesHolder.ofFloat("scaleX", 1f),
                android.animation.PropertyValuesHolder.ofFloat("scaleY", 1f));
        oa.setDuration(getResources().getInteger(R.integer.config_folderAnimDuration));
        oa.addListener(new Launcher$37(this, (View) fi.getParent().getParent(), fi, 0));
        oa.start();
    }

    /** Draws the folder icon into the picture, laid over the icon in the drag layer. */
    private void copyFolderIconToImage(FolderIcon fi) {
        int width = Math.max(1, fi.getMeasuredWidth());
        int height = Math.max(1, fi.getMeasuredHeight());
        if (mFolderIconImageView == null) {
            mFolderIconImageView = new android.widget.ImageView(this);
        }
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height,
                android.graphics.Bitmap.Config.ARGB_8888);
        fi.draw(new android.graphics.Canvas(bitmap));
        mFolderIconImageView.setImageBitmap(bitmap);
        android.graphics.Rect r = new android.graphics.Rect();
        float scale = mDragLayer.getDescendantRectRelativeToSelf(fi, r);
        DragLayer.LayoutParams lp = new DragLayer.LayoutParams((int) (scale * width), (int) (scale * height));
        lp.customPosition = true;
        lp.x = r.left;
        lp.y = r.top;
        mDragLayer.removeView(mFolderIconImageView);
        mDragLayer.addView(mFolderIconImageView, lp);
        if (fi.getFolder() != null) {
            fi.getFolder().bringToFront();
        }
    }

    /** Puts the background behind an open folder of the styled layouts (one for all folders). */
    private com.mi.launcher.folder.FolderController mFolderController;

    public com.mi.launcher.folder.FolderController getFolderController() {
        if (mFolderController == null) {
            mFolderController = new com.mi.launcher.folder.FolderController(this);
        }
        return mFolderController;
    }

    /* Folders, app drawer and edit mode. */

    /** Whether the drawer shows app groups as tabs (set by the drawer from the saved groups). */
    public static boolean isHaveDrawerGroups;
    /** Icon labels draw a shadow. */
    public static boolean isFontShadows = true;
    /** Folders announce what they do to accessibility services. */
    public static boolean isEnableAccessibility;
    /** The drawer pages show on round cards. */
    public static boolean isCircle;
    /** Page effects are drawn by the new effect engine instead of TransitionEffect. */
    public static boolean isNewEffect;
    /** Delay (ms) before a newly shown drawer page scales its icons in. */
    public static final int SCALE_ANIMATION_DELAYED = 300;
    /** Colour of the drawer's round page cards. */
    public static int mCircleCardColor = 0x33FFFFFF;
    /** Element 0: the desktop-lock dialog is showing (so a second one is not opened). */
    public final boolean[] isAlreadyOpenLockDialog = new boolean[1];
    /** The edit mode shows the screen grid choices. */
    public boolean showScreenGrid;
    /** Which edit mode panel is open (2: the screen grid). */
    public int mCurOverviewEditMode;
    /** Starts picking a picture for an icon being edited. */
    public unnamed.FolderPickListener editFolderPick;
    private com.mi.launcher.util.AlphabeticIndexCompat mAlphabeticIndexCompat;

    /** The icon editor (label and picture of an app or folder) while it is open. */
    private EditItemInfo mEditItemInfo;

    public EditItemInfo createEditItemInfo(View view) {
        mEditItemInfo = new EditItemInfo(this, view);
        return mEditItemInfo;
    }

    public EditItemInfo getEditItemInfo() {
        return mEditItemInfo;
    }

    /** The editor closed: it is forgotten. */
    public void destoryIconEditor() {
        mEditItemInfo = null;
    }

    /** The edit mode's panel (tabs over widgets, apps, screen grid, effects), made when first shown. */
    private EditModeTabHost mEditModeTabHost;

    /**
     * Shows the edit mode's panel at the bottom of the screen, with its widgets first, and the top
     * bar of the overview; or hides both. Workspace.enterOverviewMode and exitOverviewMode call it.
     */
    public void showEditModePanel(boolean show) {
        if (show && mEditModeTabHost == null) {
            mEditModeTabHost = (EditModeTabHost) mInflater.inflate(R.layout.overview_edit_panel, mDragLayer, false);
            ((android.widget.FrameLayout.LayoutParams) mEditModeTabHost.getLayoutParams()).gravity =
                    android.view.Gravity.BOTTOM;
            mDragLayer.addView(mEditModeTabHost);
            EditModePagedView pages = mEditModeTabHost.findViewById(R.id.edit_mode_pane_content);
            pages.setup(this, mDragController);
            pages.setApps(new ArrayList<>(mDrawerShowApps));
            mEditModeTabHost.setContentTypeImmediate(EditModePagedView$ContentType.WIDGET);
        }
        if (mEditModeTabHost != null) {
            mEditModeTabHost.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                mEditModeTabHost.bringToFront();
            }
        }
        mOverviewDelePanel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** The drawer view that shows app suggestions, or null (only some drawer styles show them). */
    private SuggestAppsUpdate mSuggestUpdate;

    void setSuggestUpdate(SuggestAppsUpdate update) {
        mSuggestUpdate = update;
    }

    /** Where app starts are counted (for the most used and favourite sort orders). */
    public unnamed.AppHistoryStore getStats() {
        return unnamed.AppHistoryStore.getInstance(this);
    }

    public boolean isHotseatLayout(CellLayout layout) {
        return layout != null && mHotseat != null && layout.getParent() == mHotseat;
    }

    public com.mi.launcher.util.AlphabeticIndexCompat getAlphabeticIndexCompat() {
        if (mAlphabeticIndexCompat == null) {
            mAlphabeticIndexCompat = new com.mi.launcher.util.AlphabeticIndexCompat(this);
        }
        return mAlphabeticIndexCompat;
    }

    public AppsCustomizeTabHost getAppsCustomizeTabHost() {
        return (AppsCustomizeTabHost) findViewById(com.mi.launcher.cool.R.id.apps_customize_pane);
    }

    public boolean isAllAppsVisible() {
        return mState == Launcher$State.APPS_CUSTOMIZE || mState == Launcher$State.APPS_CUSTOMIZE_SPRING_LOADED;
    }

    /** The open folder, or null. */
    public Folder getOpenFolder() {
        for (int i = mDragLayer.getChildCount() - 1; i >= 0; i--) {
            View child = mDragLayer.getChildAt(i);
            if (child instanceof Folder && child.getVisibility() == View.VISIBLE) {
                return (Folder) child;
            }
        }
        return null;
    }

    /** Closes the open folder, if any. */
    public void closeFolder() {
        Folder folder = getOpenFolder();
        if (folder != null) {
            shrinkAndFadeInFolderIcon(Folder.getFolderIcon(folder));
            folder.animateClosed();
            dismissFolderCling(null);
        }
    }

    /** Drops a folder from the model's folder maps (its icon and database rows go elsewhere). */
    public void removeFolder(FolderInfo info) {
        mModel.mBgDataModel.folders.remove(info.id);
        mModel.mBgDataModel.sAppsFolders.remove(info.id);
    }

    /**
     * Opens the app chooser with the folder's apps ticked; its answer becomes the folder's apps
     * (onActivityResult, setFolderApps).
     */
    public void requestAddAppsToFolder(FolderInfo info) {
        ArrayList<android.content.ComponentName> selected = new ArrayList<>();
        for (ShortcutInfo item : info.contents) {
            android.content.ComponentName component = item.getTargetComponent();
            if (component != null) {
                selected.add(component);
            }
        }
        mFolderToAddApps = info;
        ChoseAppsActivity.startActivityForComponentNameResult(this, selected,
                info.title == null ? null : info.title.toString(), REQUEST_ADD_APPS_TO_FOLDER);
    }

    /**
     * Makes the folder hold the picked apps: apps picked anew join it and the database, apps no
     * longer picked leave both. Folder items that start no app stay.
     */
    void setFolderApps(FolderInfo folder, ArrayList<android.content.ComponentName> picked) {
        ArrayList<android.content.ComponentName> toAdd = new ArrayList<>(picked);
        for (ShortcutInfo item : new ArrayList<>(folder.contents)) {
            android.content.ComponentName component = item.getTargetComponent();
            if (component != null && !toAdd.remove(component)) {
                folder.remove(item);
                LauncherModel.deleteItemFromDatabase(this, item);
            }
        }
        for (android.content.ComponentName component : toAdd) {
            ShortcutInfo item = null;
            for (AppInfo app : mDrawerShowApps) {
                if (component.equals(app.componentName)) {
                    item = app.makeShortcut();
                    break;
                }
            }
            if (item == null) {
                item = new ShortcutInfo(component, mIconCache);
            }
            // Saved in the folder at once; an open folder view then moves it to its free cell.
            LauncherModel.addOrMoveItemInDatabase(this, item, folder.id, 0, 0, 0);
            folder.add(item);
        }
    }

    /** Opens the photo picker for a photo frame; its pick becomes the frame's photo (onActivityResult). */
    public void pickFramePhoto(unnamed.PhotoWidgetView frame) {
        startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_PICK_FRAME_PHOTO);
        mFramePhotoView = frame;
    }

    /** Opens the picture picker for a widget's background; the pick goes to current, the widget's ImagePickCallback. */
    @Override
    public void pickBackground(Object current) {
        new com.mi.launcher.widget.PickRecordInit().startThirdAppPicker((unnamed.ImagePickCallback) current, this, 1,
                com.mi.launcher.widget.Builder.ENROLL_WEATHER, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_FRAME_PHOTO) {
            unnamed.PhotoWidgetView frame = mFramePhotoView;
            mFramePhotoView = null;
            if (resultCode == RESULT_OK && frame != null && data != null && data.getData() != null) {
                frame.setPickedPhoto(data.getData());
            }
        } else if (requestCode == REQUEST_FREE_STYLE_APPS) {
            // The apps picked for a free-style widget's slots (ClickDispatcher3 kind 2).
            unnamed.FreeStyleWidgetView widget = unnamed.FreeStyleWidgetView.activeInstance;
            if (resultCode == RESULT_OK && widget != null && data != null) {
                widget.applyApps(data.getParcelableArrayListExtra("intent_key_apps"));
            }
        } else if (requestCode == REQUEST_ADD_APPS_TO_FOLDER) {
            FolderInfo folder = mFolderToAddApps;
            mFolderToAddApps = null;
            if (resultCode == RESULT_OK && folder != null && data != null) {
                ArrayList<android.content.ComponentName> picked =
                        data.getParcelableArrayListExtra("intent_key_apps");
                if (picked != null) {
                    setFolderApps(folder, picked);
                }
            }
        } else if (requestCode == REQUEST_BIND_APPWIDGET) {
            // The user's answer to binding the dropped widget: bound, it is configured or added.
            int appWidgetId = data != null ? data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1) : -1;
            if (appWidgetId < 0) {
                appWidgetId = mPendingAddWidgetId;
            }
            if (resultCode == RESULT_OK && mPendingAddWidgetInfo != null) {
                addAppWidgetImpl(appWidgetId, mPendingAddWidgetInfo);
            } else {
                cancelAddAppWidget(appWidgetId);
            }
        } else if (requestCode == REQUEST_CREATE_APPWIDGET) {
            // The widget's configure activity is done: the widget is added, or its id given back.
            int appWidgetId = data != null ? data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1) : -1;
            if (appWidgetId < 0) {
                appWidgetId = mPendingAddWidgetId;
            }
            if (appWidgetId < 0 || resultCode == RESULT_CANCELED || mPendingAddWidgetInfo == null) {
                cancelAddAppWidget(appWidgetId);
            } else {
                AppWidgetHostView layout = mAppWidgetHost.createView(this, appWidgetId, mPendingAddWidgetInfo);
                mDragLayer.post(new Launcher$10(appWidgetId, resultCode, layout, this));
            }
        } else if (requestCode == REQUEST_CREATE_SHORTCUT) {
            if (resultCode == RESULT_OK && data != null) {
                completeAddShortcut(data);
            }
            resetAddInfo();
            mDragLayer.post(new Launcher$11(this, resultCode));
        } else if (requestCode == com.mi.launcher.widget.Builder.ENROLL_WEATHER) {
            com.mi.launcher.widget.PickRecordInit.onResult(requestCode, resultCode, data);
        } else if (requestCode == REQUEST_CROP_WEATHER_FRAME) {
            // The cropped picture becomes the frame of the widget that started the pick.
            com.mi.launcher.widget.BlurFrameWeatherView frame = com.mi.launcher.widget.BlurFrameWeatherView.weatherView;
            com.mi.launcher.widget.BlurFrameWeatherView.weatherView = null;
            if (resultCode == RESULT_OK && frame != null && data != null && data.getData() != null) {
                try (java.io.InputStream in = getContentResolver().openInputStream(data.getData())) {
                    android.graphics.Bitmap cropped = android.graphics.BitmapFactory.decodeStream(in);
                    if (cropped != null) {
                        frame.updateFrame(cropped);
                    }
                } catch (java.io.IOException | RuntimeException e) {
                    Log.w(TAG, "cannot read the cropped frame picture", e);
                }
            }
        } else if (requestCode == 1101) {
            // The hidden apps' lock pattern was drawn right (gesture action 15): open the list.
            if (resultCode == RESULT_OK) {
                HideAppsShowActivity.startActivity(this, 1001);
            }
        } else if (mDragLayer != null) {
            // Another screen's answer (a widget's set-up) ends the spring-loaded state left for it.
            mDragLayer.post(new Launcher$11(this, resultCode));
        }
    }

    /**
     * The icon shows a calendar app whose icon theme draws the day of the month: it is drawn
     * again when the date changes.
     */
    public void addCalendarShortcut(BubbleTextView icon) {
        if (mCalendarIcons == null) {
            mCalendarIcons = new CalendarIcons(this, mIconCache);
        }
        mCalendarIcons.add(icon);
    }

    /**
     * Shows the folder teaching overlay (cling) over an open folder the first time, until it is
     * dismissed once: a scrim over the screen and the text at the bottom. Null when it was
     * dismissed before (or there is no drag layer yet).
     */
    public Cling showFirstRunFoldersCling() {
        if (mDragLayer == null || getPrefsOf(this).getBoolean(Cling.FOLDER_CLING_DISMISSED_KEY, false)) {
            return null;
        }
        if (mFolderCling == null) {
            View scrim = new View(this);
            scrim.setBackgroundColor(0x99000000);
            mDragLayer.addView(scrim, new DragLayer.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            Cling cling = new Cling(this);
            cling.init(this, scrim, getText(R.string.folder_cling_title),
                    getText(R.string.folder_cling_create_folder));
            DragLayer.LayoutParams lp = new DragLayer.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = android.view.Gravity.BOTTOM;
            mDragLayer.addView(cling, lp);
            mFolderCling = cling;
        }
        return mFolderCling;
    }

    /**
     * Shows the first-run teaching overlay (the finger showing the swipe up to the drawer, then
     * the long click) over the whole launcher, and sets isShowTeachingView, which its steps run
     * under. Nothing happens while it shows already or before the drag layer is there.
     */
    public void showTeachingView() {
        if (mDragLayer == null || (isShowTeachingView && mTeachingView != null
                && mTeachingView.getParent() != null)) {
            return;
        }
        isShowTeachingView = true;
        com.mi.blurfilter.TeachingView view = new com.mi.blurfilter.TeachingView(this);
        view.setVisibility(View.GONE);
        mDragLayer.addView(view, new DragLayer.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mTeachingView = view;
        view.post(view.showRunnable);
    }

    /**
     * Takes the folder teaching overlay away when it shows, for good: it hides at once, its scrim
     * goes, the dismissed flag is saved, and it leaves its parent on the next frame. v is the view
     * tapped on it, or null when a drag out of a folder or its closing dismisses it.
     */
    public void dismissFolderCling(View v) {
        Cling cling = mFolderCling;
        if (cling == null) {
            return;
        }
        mFolderCling = null;
        cling.setVisibility(View.GONE);
        new Launcher$76(this, cling, Cling.FOLDER_CLING_DISMISSED_KEY, null).run();
        if (cling.getParent() instanceof ViewGroup) {
            cling.post(new Launcher$77(cling, (ViewGroup) cling.getParent()));
        }
    }

    /** The preferences the launcher keeps its flags in (the default ones). */
    static android.content.SharedPreferences getPrefsOf(Launcher launcher) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(launcher);
    }

    /** Items can be dragged once the home screen is loaded and no state change is running. */
    public boolean isDraggingEnabled() {
        return !mPaused;
    }

    /**
     * Takes the "sponsored content" loading overlay (shown while an interstitial ad loads) off the
     * screen when it shows: its countdown stops and it leaves the drag layer.
     */
    public void removeChayeLoadingLayout() {
        if (mDragLayer == null) {
            return;
        }
        for (int i = mDragLayer.getChildCount() - 1; i >= 0; i--) {
            View child = mDragLayer.getChildAt(i);
            if (child instanceof com.mi.launcher.widget.ChayeAdLoadingView) {
                child.setVisibility(View.GONE);
                mDragLayer.removeView(child);
            }
        }
    }

    public void showOutOfSpaceMessage(boolean isHotseatFull) {
        android.widget.Toast.makeText(this, com.mi.launcher.cool.R.string.folders_out_of_space,
                android.widget.Toast.LENGTH_SHORT).show();
    }

    /** The page of the home screen (or the dock) the container and screen id name. */
    public CellLayout getCellLayout(long container, long screenId) {
        if (container == LauncherSettings.Favorites.CONTAINER_HOTSEAT) {
            return getHotseatLayout(screenId);
        }
        return mWorkspace == null ? null : mWorkspace.getScreenWithId(screenId);
    }

    /** Hidden apps and the apps in the private folder leave the list. */
    public static void hideAndPfolderAppIfNeeds(android.content.Context context, ArrayList<AppInfo> apps) {
        String hidden = com.mi.launcher.setting.data.SettingData.getHideAppsPkg(context);
        String privateApps = com.mi.launcher.setting.data.SettingData.getCommonPrivateFolderApps(context);
        for (int i = apps.size() - 1; i >= 0; i--) {
            android.content.ComponentName cn = apps.get(i).componentName;
            if (cn != null && ((";" + hidden).contains(";" + cn.getPackageName() + ";")
                    || privateApps.contains(cn.flattenToString() + ";"))) {
                apps.remove(i);
            }
        }
    }

    /** The apps inside drawer folders leave the list (the folders show them). */
    public static void folderAppIfNeeds(android.content.Context context, ArrayList<AppInfo> apps) {
        java.util.HashSet<android.content.ComponentName> inFolders = new java.util.HashSet<>();
        for (FolderInfo folder : LauncherAppState.getInstance(context).getModel().mBgDataModel.sAppsFolders) {
            for (ShortcutInfo item : folder.contents) {
                if (item.getTargetComponent() != null) {
                    inFolders.add(item.getTargetComponent());
                }
            }
        }
        for (int i = apps.size() - 1; i >= 0; i--) {
            if (inFolders.contains(apps.get(i).componentName)) {
                apps.remove(i);
            }
        }
    }

    /**
     * The apps of the shown drawer groups that do not keep their apps in All apps leave the list,
     * except those of the group keepGroupId (the one being edited, or null).
     */
    public static void groupsAppIfNeeds(android.content.Context context, ArrayList<AppInfo> apps, String keepGroupId) {
        String[] fields = com.mi.launcher.setting.data.SettingData.getDrawerGroupsEnable(context).split(";");
        if (fields.length % 4 != 0) {
            return;
        }
        com.mi.launcher.data.DrawerGroupsManager groups = com.mi.launcher.data.DrawerGroupsManager.getInstance(context);
        java.util.HashSet<android.content.ComponentName> grouped = new java.util.HashSet<>();
        for (int i = 0; i + 3 < fields.length; i += 4) {
            if ("1".equals(fields[i + 2]) && "0".equals(fields[i + 3]) && !fields[i].equals(keepGroupId)) {
                grouped.addAll(groups.getGroupComponentNameListById(fields[i]));
            }
        }
        for (int i = apps.size() - 1; i >= 0; i--) {
            if (grouped.contains(apps.get(i).componentName)) {
                apps.remove(i);
            }
        }
    }

    /** Opens the configuration screen of the built-in widget provider component. */
    public void openWidgetView(android.content.ComponentName provider) {
        if (provider == null) {
            return;
        }
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
        intent.setComponent(provider);
        startActivitySafely(null, intent, provider);
    }

    /** The all-apps entry the default dock holds: a shortcut that opens this launcher. */
    public static boolean isAllAppsShortcut(android.content.Intent intent) {
        return intent != null && intent.getComponent() != null
                && Launcher.class.getName().equals(intent.getComponent().getClassName());
    }

    public static IconCache getIconCache(Launcher launcher) {
        return launcher.mIconCache;
    }

    /** The drag layer of the given launcher. */
    public static DragLayer getDragLayer(Launcher launcher) {
        return launcher.mDragLayer;
    }

    /**
     * Shows the choose-apps dialog for the dock default named by key ("choose_apps_phone", ...):
     * the launcher's apps of that kind. A pick opens the app and, with "set as default" checked,
     * takes anchor's place (Launcher$14). setDefault is the box's starting state: checked for a tap
     * on the chooser item itself, unchecked from the quick-action menu.
     */
    public void chooseAppsIfNotExist(View anchor, String key, boolean setDefault) {
        Intent query;
        if ("choose_apps_phone".equals(key)) {
            query = new Intent(Intent.ACTION_DIAL);
        } else if ("choose_apps_contact".equals(key)) {
            query = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_CONTACTS);
        } else if ("choose_apps_sms".equals(key)) {
            query = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MESSAGING);
        } else if ("choose_apps_camera".equals(key)) {
            query = new Intent(android.provider.MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
        } else if ("choose_apps_gallery".equals(key)) {
            query = new Intent(Intent.ACTION_VIEW).setType("image/*");
        } else if ("choose_apps_browser".equals(key)) {
            query = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://"));
        } else {
            return;
        }
        java.util.HashSet<String> packages = new java.util.HashSet<>();
        for (android.content.pm.ResolveInfo ri : getPackageManager().queryIntentActivities(query, 0)) {
            packages.add(ri.activityInfo.packageName);
        }
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (AppInfo app : mDrawerShowApps) {
            if (packages.contains(app.componentName.getPackageName())) {
                apps.add(app);
            }
        }
        com.mi.launcher.dialog.ChooseAppsLayout layout = (com.mi.launcher.dialog.ChooseAppsLayout)
                mInflater.inflate(R.layout.choose_apps_layout, mDragLayer, false);
        layout.setup(apps, setDefault, new Launcher$14(this, apps, layout, anchor));
        mDragLayer.addView(layout);
    }

    /** The app widget host of the given launcher. */
    public static LauncherAppWidgetHost getAppWidgetHost(Launcher launcher) {
        return launcher.mAppWidgetHost;
    }

    /** Called by the workspace when pages were added or removed. */
    void onWorkspacePagesChanged() {
    }

    /** Called by the workspace when its current page changed. */
    void onWorkspacePageChanged(int page) {
        // The home target is selected, its text shown, on the home page only.
        if (mOverviewDelePanel != null) {
            boolean home = page == mWorkspace.getDefaultPage();
            mOverviewDelePanel.findViewById(R.id.home_target).setSelected(home);
            mOverviewDelePanel.findViewById(R.id.home_target_text).setVisibility(home ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPaused = false;
        mLiveEffects.resume();
        // Back from an app that the app-open circle started.
        mDragLayer.setCircleRadius(0);
        // Back from the hidden apps list, which the gesture action hid the drag layer for.
        mDragLayer.setVisibility(View.VISIBLE);
        // A screen started over the launcher may have asked for the home screen on return.
        if (mOnResumeState == Launcher$State.WORKSPACE) {
            showWorkspace(false);
        }
        mOnResumeState = Launcher$State.NONE;
        if (mState == Launcher$State.WORKSPACE) {
            mSearchDropTargetBar.showSearchBar();
        }
        applyDrawerSettings();
        // The badge settings' missed-call and SMS counters: while on, NotificationAccessService
        // badges the chosen phone and SMS apps (and the dock's, for the system's notifications).
        boolean calls = getPrefsOf(this).getBoolean("pref_more_missed_call_count", false);
        boolean sms = getPrefsOf(this).getBoolean("pref_more_unread_sms_count", false);
        phone_icon_name = calls ? com.mi.launcher.setting.data.SettingData.getNotificationAppsPkg(this, "pref_more_missed_call_count_string") : null;
        phone_icon_name_default = calls ? com.mi.launcher.setting.data.SettingData.getNotificationDockDefaultPhoneCom(this) : null;
        sms_icon_name = sms ? com.mi.launcher.setting.data.SettingData.getNotificationAppsPkg(this, "pref_more_unread_sms_count_string") : null;
        sms_icon_name_default = sms ? com.mi.launcher.setting.data.SettingData.getNotificationDockDefaultMessageCom(this) : null;
        // Back from the app chooser of the dock gestures dialog: the dialog shows the pick (Workspace$4).
        if (dockGesturesInfo != null) {
            mWorkspace.post(new Workspace$4(mWorkspace, 1));
        }
        if (!mBindOnResumeCallbacks.isEmpty()) {
            ArrayList<Runnable> callbacks = new ArrayList<>(mBindOnResumeCallbacks);
            mBindOnResumeCallbacks.clear();
            for (Runnable r : callbacks) {
                r.run();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPaused = true;
        mLiveEffects.pause();
        mDragController.cancelDrag();
    }

    @Override
    protected void onStop() {
        super.onStop();
        android.preference.PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putLong(PREF_LAUNCHER_STOP_TIMES, System.currentTimeMillis()).apply();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLiveEffects.destroy();
        try {
            mAppWidgetHost.stopListening();
        } catch (NullPointerException ex) {
            Log.w(TAG, "problem while stopping AppWidgetHost during Launcher destruction", ex);
        }
        mAppWidgetHost = null;
        try {
            unregisterReceiver(mBadgeReceiver);
            unregisterReceiver(mGroupsReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        // The model keeps loading for the next launcher but tells this one nothing more.
        LauncherAppState.getInstance(this).setLauncher(null);
        LauncherAnimUtils.onDestroyActivity();
        if (mCalendarIcons != null) {
            mCalendarIcons.clear();
        }
    }

    /**
     * The home key while the launcher is already in front takes the home screen back to its
     * default page; a drag in progress is dropped.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (Intent.ACTION_MAIN.equals(intent.getAction())) {
            boolean alreadyOnHome = (intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                    != Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT;
            mDragController.cancelDrag();
            if (mWorkspace != null && mWorkspace.mState == Workspace$State.OVERVIEW) {
                showWorkspace(true);
            }
            if (alreadyOnHome && mWorkspace != null && mState == Launcher$State.WORKSPACE) {
                mWorkspace.moveToDefaultScreen(true);
            }
        } else if (android.content.pm.LauncherApps.ACTION_CONFIRM_PIN_APPWIDGET.equals(intent.getAction())) {
            addPinnedAppWidget(getSystemService(android.content.pm.LauncherApps.class).getPinItemRequest(intent));
        }
    }

    /**
     * An app asks to pin its widget (the collection's Save): it is bound, the request accepted with
     * its id (the app's callback gets it) and the widget placed on the page shown.
     */
    private void addPinnedAppWidget(android.content.pm.LauncherApps.PinItemRequest request) {
        AppWidgetProviderInfo info = request.getAppWidgetProviderInfo(this);
        int appWidgetId = mAppWidgetHost.allocateAppWidgetId();
        Bundle options = new Bundle();
        options.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        if (AppWidgetManager.getInstance(this).bindAppWidgetIdIfAllowed(appWidgetId, info.provider)
                && request.accept(options)) {
            resetAddInfo();
            completeAddAppWidget(this, appWidgetId, LauncherSettings.Favorites.CONTAINER_DESKTOP,
                    mWorkspace.getScreenIdForPageIndex(mWorkspace.getCurrentPage()), null, info);
        } else {
            new Launcher$29(this, appWidgetId).start();
        }
    }

    /** The back key drops a drag in progress, else goes back to the default page. */
    @Override
    public void onBackPressed() {
        if (mDragController.isDragging()) {
            mDragController.cancelDrag();
            return;
        }
        View t9 = findViewById(R.id.tnine_search);
        if (t9 != null && t9.getVisibility() == View.VISIBLE) {
            hideT9Search();
            return;
        }
        if (mAppsSearchView != null && mAppsSearchView.getVisibility() == View.VISIBLE) {
            hideAppsSearchView();
            return;
        }
        if (isAllAppsVisible() || getOpenFolder() != null
                || (mWorkspace != null && mWorkspace.mState == Workspace$State.OVERVIEW)) {
            showWorkspace(true);
            return;
        }
        if (mWorkspace != null) {
            mWorkspace.moveToDefaultScreen(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** The home screen was slid down (Folder$12, kind 3) and has not come back up. */
    static boolean isLauncherViewPulledDown(Launcher launcher) {
        return launcher.mShiftedView != null
                && ((ViewGroup.MarginLayoutParams) launcher.mShiftedView.getLayoutParams()).topMargin != 0;
    }

    /** Slides the home screen back up where it was pulled down from. */
    public void upLaucherView() {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mShiftedView.getLayoutParams();
        lp.topMargin = 0;
        lp.bottomMargin = 0;
        mShiftedView.setLayoutParams(lp);
    }

    /** Closes the sidebar: the home screen shows again. */
    public void showContent() {
        getSlidingMenu().showContent();
    }

    /** A tap on an icon starts what it stands for. */
    @Override
    public void onClick(View v) {
        if (v.getWindowToken() == null) {
            return;
        }
        if (mWorkspace.isPageMoving()) {
            return;
        }
        Object tag = v.getTag();
        if (v instanceof FolderIcon) {
            handleFolderClick((FolderIcon) v, false);
        } else if (tag instanceof ShortcutInfo) {
            Intent intent = ((ShortcutInfo) tag).intent;
            if (intent == null) {
                return;
            }
            if (isAllAppsShortcut(intent)) {
                showAllApps(true, true);
                return;
            }
            // The chooser item of a missing dock default (LauncherProvider): com.mi.launcher.cool://KEY/
            if ("com.mi.launcher.cool".equals(intent.getScheme())
                    && intent.getData().getHost().startsWith("choose_apps")) {
                chooseAppsIfNotExist(v, intent.getData().getHost(), true);
                return;
            }
            int[] pos = new int[2];
            v.getLocationOnScreen(pos);
            intent.setSourceBounds(new android.graphics.Rect(pos[0], pos[1],
                    pos[0] + v.getWidth(), pos[1] + v.getHeight()));
            startActivitySafely(v, intent, tag);
        }
    }

    /**
     * Starts the intent as a new task. A missing or forbidden activity shows a message instead.
     *
     * @return whether it started
     */
    public boolean startActivitySafely(View v, Intent intent, Object tag) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (v != null && com.mi.launcher.setting.data.SettingData.getThemeAppOpenAnimationStyle(this) == 2) {
            // The "circle" app-open animation: a circle grows from the icon over the screen, and
            // the app starts at its end (Launcher$36), in the item's profile when it is another.
            com.mi.launcher.compat.UserHandleCompat user = tag instanceof ItemInfo ? ((ItemInfo) tag).user : null;
            boolean normalStart = user == null || user.equals(com.mi.launcher.compat.UserHandleCompat.myUserHandle());
            int[] pos = new int[2];
            mDragLayer.getLocationInDragLayer(v, pos);
            mDragLayer.setCircleCenter(pos[0] + v.getWidth() / 2f, pos[1] + v.getHeight() / 2f);
            android.animation.ObjectAnimator grow = android.animation.ObjectAnimator.ofFloat(mDragLayer,
                    "circleRadius", 0f, (float) Math.hypot(mDragLayer.getWidth(), mDragLayer.getHeight()));
            grow.setDuration(LAUNCH_CIRCLE_MS);
            grow.addListener(new Launcher$36(this, normalStart, intent, user));
            grow.start();
            return true;
        }
        try {
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            Log.e(TAG, "Unable to launch. tag=" + tag + " intent=" + intent, e);
        }
        return false;
    }

    /** How long the app-open circle takes to cover the screen. */
    static final int LAUNCH_CIRCLE_MS = 300;

    /**
     * A long press on an icon of the home screen or the dock picks it up; on empty space of a page
     * it opens the edit mode.
     */
    @Override
    public boolean onLongClick(View v) {
        if (mState != Launcher$State.WORKSPACE || mDragController.isDragging()) {
            return false;
        }
        if (mWorkspace.isPageMoving() || mWorkspace.mTouchState != PagedView.TOUCH_STATE_REST) {
            return false;
        }
        CellLayout.CellInfo cellInfo;
        if (v instanceof CellLayout) {
            cellInfo = ((CellLayout) v).getTag();
        } else {
            cellInfo = cellInfoForItemView(v);
        }
        if (cellInfo == null || cellInfo.cell == null && mWorkspace.mState != Workspace$State.NORMAL) {
            return false;
        }
        if (cellInfo.cell == null) {
            // Empty space of a page: the edit mode, entered by this long click (exitOverviewMode ends it).
            isLongClickEditMode = true;
            mWorkspace.enterOverviewMode(true);
            return true;
        }
        mWorkspace.startDrag(cellInfo);
        mWorkspace.showQuickAction(cellInfo.cell);
        return true;
    }

    /** The cell info of an item view on a page or in the dock, or null when it is elsewhere. */
    private CellLayout.CellInfo cellInfoForItemView(View v) {
        if (!(v.getLayoutParams() instanceof CellLayout.LayoutParams) || !(v.getTag() instanceof ItemInfo)) {
            return null;
        }
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) v.getLayoutParams();
        ItemInfo info = (ItemInfo) v.getTag();
        CellLayout.CellInfo cellInfo = new CellLayout.CellInfo();
        cellInfo.cell = v;
        cellInfo.cellX = lp.cellX;
        cellInfo.cellY = lp.cellY;
        cellInfo.spanX = lp.cellHSpan;
        cellInfo.spanY = lp.cellVSpan;
        cellInfo.screenId = info.screenId;
        cellInfo.container = info.container;
        return cellInfo;
    }

    /** Keeps the screen orientation while an item is dragged. */
    public void lockScreenOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }

    /** Lets the system choose the orientation again, now or a moment later. */
    public void unlockScreenOrientation(boolean immediate) {
        if (immediate) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            mDragLayer.postDelayed(new Launcher$1(this, 2), 500);
        }
    }

    /** As {@link #lockScreenOrientation()}; the flag (how the lock was asked for) changes nothing. */
    public void lockScreenOrientation(boolean fromDrag) {
        lockScreenOrientation();
    }

    /** As {@link #unlockScreenOrientation(boolean)}; the second flag changes nothing. */
    public void unlockScreenOrientation(boolean immediate, boolean fromDrag) {
        unlockScreenOrientation(immediate);
    }

    /** The launcher a view's context belongs to (unwrapping theme wrappers), or null. */
    public static Launcher getLauncher(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Launcher) {
                return (Launcher) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The sizes of the home screen, the dock and the icons for this display. */
    public DeviceProfile getDeviceProfile() {
        return LauncherAppState.getInstance(this).getDynamicGrid().getDeviceProfile();
    }

    /** Delays (ms) before the home screen leaves the spring-loaded state after a drop. */
    static final int EXIT_SPRINGLOADED_MODE_SHORT_TIMEOUT = 300;
    static final int EXIT_SPRINGLOADED_MODE_LONG_TIMEOUT = 600;

    /**
     * Leaves the spring-loaded state a moment after a drag from the drawer or the widgets list
     * ended (longer with extendedDelay, at once after a failed drop).
     */
    public void exitSpringLoadedDragModeDelayed(boolean successfulDrop, boolean extendedDelay) {
        if (mState != Launcher$State.APPS_CUSTOMIZE_SPRING_LOADED || mDragLayer == null) {
            return;
        }
        int delay = !successfulDrop ? 0
                : extendedDelay ? EXIT_SPRINGLOADED_MODE_LONG_TIMEOUT : EXIT_SPRINGLOADED_MODE_SHORT_TIMEOUT;
        mDragLayer.postDelayed(new Launcher$54(this, successfulDrop), delay);
    }

    /**
     * Shows the widgets list over the home screen; its widgets are loaded off the main thread the
     * first time.
     */
    public void showWidgetsView(boolean animated) {
        if (mWidgetsView == null) {
            return;
        }
        closeFolder();
        // The list read before shows at once, then the installed widgets are read again.
        LauncherModel.runOnWorkerThread(new Launcher$7(mModel, true, this));
        mWidgetsView.setVisibility(View.VISIBLE);
        mWidgetsView.bringToFront();
        if (animated) {
            mWidgetsView.setAlpha(0f);
            mWidgetsView.animate().alpha(1f).setDuration(200).start();
        }
    }

    public boolean isWidgetsViewVisible() {
        return mWidgetsView != null && mWidgetsView.getVisibility() == View.VISIBLE;
    }

    /** Makes the icon view of a shortcut, in the dock or home screen style. */
    public View createShortcut(ShortcutInfo info) {

        return createShortcut(R.layout.application, (ViewGroup) mWorkspace.getChildAt(mWorkspace.getCurrentPage()), info);
    }

    /** Makes the home screen icon view of a shortcut, for the page or dock parent. */
    public BubbleTextView createShortcut(ViewGroup parent, ShortcutInfo info) {
        return (BubbleTextView) createShortcut(R.layout.application, parent, info);
    }

    public View createShortcut(int layoutResId, ViewGroup parent, ShortcutInfo info) {
        BubbleTextView favorite = (BubbleTextView) mInflater.inflate(layoutResId, parent, false);
        favorite.applyFromShortcutInfo(info, mIconCache);
        // Home screen and dock icons are drawn at the sizes the desktop and dock settings chose.
        if (info.container == LauncherSettings.Favorites.CONTAINER_DESKTOP) {
            favorite.updateIconScale(com.mi.launcher.setting.data.SettingData.getDesktopIconScale(this));
            // A desktop text size of 0% (desktop settings) hides the labels.
            favorite.setTextVisibility(getPrefsOf(this).getFloat("pref_desktop_text_size", 1f) != 0f);
        } else if (info.container == LauncherSettings.Favorites.CONTAINER_HOTSEAT) {
            favorite.updateIconScale(com.mi.launcher.setting.data.SettingData.getDockIconSize(this));
        }
        favorite.setOnClickListener(this);
        return favorite;
    }

    /**
     * Puts a shortcut on the home screen: on the first free cell of the current page, else of the
     * next pages in order; it is saved to the database and its icon added. Without room anywhere,
     * the out of space message shows.
     */
    public void addItem(ShortcutInfo info) {
        if (mWorkspace == null) {
            return;
        }
        ArrayList<Long> screens = mWorkspace.getScreenOrder();
        int current = mWorkspace.getCurrentPage();
        int[] cell = new int[2];
        for (int i = 0; i < screens.size(); i++) {
            long screenId = screens.get((current + i) % screens.size());
            CellLayout layout = mWorkspace.getScreenWithId(screenId);
            if (layout != null && layout.findCellForSpan(cell, 1, 1)) {
                addShortcutAt(info, LauncherSettings.Favorites.CONTAINER_DESKTOP, screenId,
                        cell[0], cell[1]);
                return;
            }
        }
        showOutOfSpaceMessage(false);
    }

    /** Saves the shortcut at the cell and puts its icon there. */
    private void addShortcutAt(ShortcutInfo info, long container, long screenId, int cellX, int cellY) {
        LauncherModel.addItemToDatabase(this, info, container, screenId, cellX, cellY);
        mWorkspace.addInScreen(createShortcut(info), container, screenId, cellX, cellY, 1, 1);
    }

    /**
     * Adds a shortcut of the app the launch intent starts at the cell (container, page, x, y),
     * titled with the activity's label.
     */
    public void completeAddApplication(Intent launchIntent, long container, long screenId,
            int cellX, int cellY) {
        android.content.ComponentName component = launchIntent == null ? null : launchIntent.getComponent();
        if (component == null || mWorkspace == null) {
            return;
        }
        ShortcutInfo info = new ShortcutInfo(component, mIconCache);
        try {
            info.title = getPackageManager().getActivityInfo(component, 0).loadLabel(getPackageManager());
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            Log.w(TAG, "no activity " + component, e);
        }
        addShortcutAt(info, container, screenId, cellX, cellY);
    }

    /**
     * Creates the "Most used" folder (empty; the caller fills it) at the cell of the home screen
     * page: it is saved, known to the model, marked as the most used folder (its id kept in the
     * "pref_folder_mostuse_key" list, read back by {@link FolderInfo#getIsMostUseFolderId}) and its
     * icon added to the page. Returns the icon.
     */
    public FolderIcon addMostUseFolder(CellLayout layout, long screenId, int cellX, int cellY) {
        FolderInfo folderInfo = new FolderInfo();
        folderInfo.title = getText(R.string.editmode_mostuse_folder_title);
        folderInfo.isMostusefolder = true;
        LauncherModel.addItemToDatabase(this, folderInfo, LauncherSettings.Favorites.CONTAINER_DESKTOP,
                screenId, cellX, cellY);
        mModel.mBgDataModel.folders.put(folderInfo.id, folderInfo);
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(this);
        prefs.edit().putString("pref_folder_mostuse_key",
                prefs.getString("pref_folder_mostuse_key", "") + ":" + folderInfo.id + ";").apply();
        FolderIcon icon = FolderIcon.fromXml(R.layout.folder_icon, this, layout, folderInfo);
        mWorkspace.addInScreen(icon, LauncherSettings.Favorites.CONTAINER_DESKTOP, screenId,
                cellX, cellY, 1, 1);
        return icon;
    }

    /**
     * Makes an empty folder named as the folder name string at the cell (container, page, x, y):
     * it is saved, known to the model, and its icon, which opens it on a tap, is added there.
     */
    public FolderIcon addFolder(CellLayout layout, long container, long screenId, int cellX, int cellY) {
        FolderInfo folderInfo = new FolderInfo();
        folderInfo.title = getText(R.string.folder_name);
        LauncherModel.addItemToDatabase(this, folderInfo, container, screenId, cellX, cellY);
        mModel.mBgDataModel.folders.put(folderInfo.id, folderInfo);
        FolderIcon icon = createFolderIcon(folderInfo);
        mWorkspace.addInScreen(icon, container, screenId, cellX, cellY, 1, 1);
        return icon;
    }

    /** Leaves the drawer, a folder and the overview mode for the home screen pages. */
    public void showWorkspace(boolean animated) {
        closeFolder();
        hideAppsSearchView();
        hideT9Search();
        if (mWorkspace != null) {
            mWorkspace.exitOverviewMode(-1, animated);
        }
        AppsCustomizeTabHost drawer = getAppsCustomizeTabHost();
        cancelStateAnimation();
        if (drawer != null) {
            if (animated && mState == Launcher$State.APPS_CUSTOMIZE && drawer.getVisibility() == View.VISIBLE) {
                startDrawerTransition(drawer, true);
            } else {
                drawer.setVisibility(View.GONE);
            }
        }
        if (mWidgetsView != null) {
            mWidgetsView.setVisibility(View.GONE);
        }
        mState = Launcher$State.WORKSPACE;
        mSearchDropTargetBar.showSearchBar();
    }

    /**
     * An item dragged out of the drawer: the drawer steps aside so the home screen pages take the
     * drop (exitSpringLoadedDragMode brings the home screen back in full).
     */
    public void enterSpringLoadedDragMode() {
        if (isAllAppsVisible() || isWidgetsViewVisible()) {
            AppsCustomizeTabHost drawer = getAppsCustomizeTabHost();
            if (drawer != null) {
                drawer.setVisibility(View.GONE);
            }
            // A widget dragged out of the widgets list: the list steps aside the same way.
            if (mWidgetsView != null) {
                mWidgetsView.setVisibility(View.GONE);
            }
            mState = Launcher$State.APPS_CUSTOMIZE_SPRING_LOADED;
        }
    }

    /**
     * Ends the spring-loaded state a drag from the drawer left: the home screen shows again in
     * full.
     */
    public void exitSpringLoadedDragMode() {
        if (mState == Launcher$State.APPS_CUSTOMIZE_SPRING_LOADED) {
            showWorkspace(true);
        }
    }

    /**
     * Opens the wallpaper picker that the desktop setting pref_desktop_style_to_select_wallpaper
     * names: "0" the system's (ACTION_SET_WALLPAPER), "1" the launcher's own.
     */
    void startWallpaper() {
        boolean own = "1".equals(getPrefsOf(this).getString("pref_desktop_style_to_select_wallpaper", "0"));
        startActivity(own ? new Intent(this, com.android.wallpaperpicker.WallpaperPickerActivity.class)
                : Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER), getString(R.string.overview_wallpaper)));
    }

    /**
     * The launcher's wallpaper colour model (the desktop text colour widgets follow), kept in the
     * activity's view model store; null before the activity is created or after it is destroyed.
     */
    public com.mi.launcher.viewmodel.WallpaperColorViewModel getWallpaperColorViewModel() {
        if (getApplication() == null || isDestroyed()) {
            return null;
        }
        return new androidx.lifecycle.ViewModelProvider(this,
                androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(com.mi.launcher.viewmodel.WallpaperColorViewModel.class);
    }

    /** The host of the launcher's own (KK) widgets. */
    private final LauncherKKWidgetHost mKKWidgetHost = new LauncherKKWidgetHost();

    public LauncherKKWidgetHost getKKWidgetHost() {
        return mKKWidgetHost;
    }

    /**
     * Adds one of the launcher's own widgets dropped (or picked) for a page: at cellXY when that
     * region is free, else at the first free region of the span; it is saved and its view shown.
     * dragOffset (the touch point inside the dragged preview) may be null: the cell already says
     * where. Returns false, showing the out of space message, when the page has no room, and
     * false (saving nothing) when the kind of widget has no view.
     */
    public boolean addKKWidgetFromDrop(PendingAddKKWidgetInfo pending, long container, long screenId,
            int[] cellXY, int[] span, int[] dragOffset) {
        LauncherAppWidgetInfo info = pending == null ? null : pending.info;
        CellLayout layout = getCellLayout(container, screenId);
        if (info == null || layout == null) {
            return false;
        }
        int spanX = span != null ? span[0] : info.spanX;
        int spanY = span != null ? span[1] : info.spanY;
        int[] cell = new int[2];
        if (cellXY != null && cellXY[0] >= 0 && cellXY[1] >= 0
                && layout.isRegionVacant(cellXY[0], cellXY[1], spanX, spanY)) {
            cell[0] = cellXY[0];
            cell[1] = cellXY[1];
        } else if (!layout.getVacantCell(spanX, spanY, cell)) {
            showOutOfSpaceMessage(container == LauncherSettings.Favorites.CONTAINER_HOTSEAT);
            return false;
        }
        info.spanX = spanX;
        info.spanY = spanY;
        LauncherModel.addItemToDatabase(this, info, container, screenId, cell[0], cell[1]);
        View view = LauncherKKWidgetHost.createView(info.appWidgetId, info.id, this);
        if (view == null) {
            LauncherModel.deleteItemFromDatabase(this, info);
            return false;
        }
        info.customView = view;
        view.setTag(info);
        mWorkspace.addInScreen(view, container, screenId, cell[0], cell[1], spanX, spanY);
        return true;
    }

    /** Shows the widgets and shortcut activities the device offers in the widgets list. */
    public void bindWidgetsModel(com.mi.launcher.mode.WidgetsModel model) {
        if (mWidgetsView != null && model != null) {
            mWidgetsView.addWidgets(model);
        }
    }

    /** Where a widget or shortcut being added goes, while a bind, configure or shortcut screen answers. */
    private final ItemInfo mPendingAddInfo = new ItemInfo();
    /** The provider of the widget being added, and its id, while such a screen answers. */
    private AppWidgetProviderInfo mPendingAddWidgetInfo;
    private int mPendingAddWidgetId = -1;

    static ItemInfo getPendingAddInfo(Launcher launcher) {
        return launcher.mPendingAddInfo;
    }

    static AppWidgetProviderInfo getPendingAddWidgetInfo(Launcher launcher) {
        return launcher.mPendingAddWidgetInfo;
    }

    private void resetAddInfo() {
        mPendingAddInfo.container = ItemInfo.NO_ID;
        mPendingAddInfo.screenId = -1;
        mPendingAddInfo.cellX = mPendingAddInfo.cellY = -1;
        mPendingAddInfo.spanX = mPendingAddInfo.spanY = -1;
        mPendingAddInfo.minSpanX = mPendingAddInfo.minSpanY = 1;
        mPendingAddWidgetInfo = null;
        mPendingAddWidgetId = -1;
    }

    /**
     * A system widget dropped from the widgets list at the cell with the span: it gets an id
     * bound to its provider (the user is asked when the launcher may not bind it), then its
     * configure activity opens when it has one, else it is added.
     */
    public void addAppWidgetFromDrop(PendingAddWidgetInfo info, long container, long screenId,
            int[] cell, int[] span) {
        resetAddInfo();
        mPendingAddInfo.container = info.container = container;
        mPendingAddInfo.screenId = info.screenId = screenId;
        mPendingAddInfo.minSpanX = info.minSpanX;
        mPendingAddInfo.minSpanY = info.minSpanY;
        if (cell != null) {
            mPendingAddInfo.cellX = cell[0];
            mPendingAddInfo.cellY = cell[1];
        }
        if (span != null) {
            mPendingAddInfo.spanX = span[0];
            mPendingAddInfo.spanY = span[1];
        }
        int appWidgetId = mAppWidgetHost.allocateAppWidgetId();
        mPendingAddWidgetId = appWidgetId;
        mPendingAddWidgetInfo = info.info;
        if (AppWidgetManager.getInstance(this).bindAppWidgetIdIfAllowed(appWidgetId, info.componentName)) {
            addAppWidgetImpl(appWidgetId, info.info);
        } else {
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, info.componentName);
            startActivityForResult(intent, REQUEST_BIND_APPWIDGET);
        }
    }

    /** A bound widget: its configure activity opens when it has one (Launcher$10 ends it), else it is added. */
    private void addAppWidgetImpl(int appWidgetId, AppWidgetProviderInfo appWidgetInfo) {
        if (appWidgetInfo.configure != null) {
            mPendingAddWidgetInfo = appWidgetInfo;
            mPendingAddWidgetId = appWidgetId;
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
            intent.setComponent(appWidgetInfo.configure);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            try {
                startActivityForResult(intent, REQUEST_CREATE_APPWIDGET);
            } catch (ActivityNotFoundException | SecurityException e) {
                Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
                cancelAddAppWidget(appWidgetId);
            }
        } else {
            completeAddAppWidget(this, appWidgetId, mPendingAddInfo.container, mPendingAddInfo.screenId,
                    null, appWidgetInfo);
            exitSpringLoadedDragModeDelayed(true, false);
        }
    }

    /** The widget is not added: its id goes back to the host. */
    private void cancelAddAppWidget(int appWidgetId) {
        if (appWidgetId >= 0) {
            new Launcher$29(this, appWidgetId).start();
        }
        resetAddInfo();
        exitSpringLoadedDragModeDelayed(false, false);
    }

    /**
     * Puts the bound widget on the page: at the cell it was dropped on when its span is free
     * there, else at the first free region; it is saved and its view (hostView, or a new one)
     * shown. Without room, its id goes back and the out of space message shows.
     */
    static void completeAddAppWidget(Launcher launcher, int appWidgetId, long container, long screenId,
            AppWidgetHostView hostView, AppWidgetProviderInfo appWidgetInfo) {
        if (appWidgetInfo == null) {
            appWidgetInfo = AppWidgetManager.getInstance(launcher).getAppWidgetInfo(appWidgetId);
        }
        ItemInfo pending = launcher.mPendingAddInfo;
        CellLayout layout = launcher.getCellLayout(container, screenId);
        int[] span = pending.spanX > 0 && pending.spanY > 0 ? new int[] {pending.spanX, pending.spanY}
                : getSpanForWidget(launcher, appWidgetInfo.provider, appWidgetInfo.minWidth, appWidgetInfo.minHeight);
        int[] cell = {pending.cellX, pending.cellY};
        boolean found = layout != null && (cell[0] >= 0 && cell[1] >= 0
                && layout.isRegionVacant(cell[0], cell[1], span[0], span[1])
                || layout.findCellForSpan(cell, span[0], span[1]));
        if (!found) {
            new Launcher$29(launcher, appWidgetId).start();
            launcher.showOutOfSpaceMessage(layout != null && launcher.isHotseatLayout(layout));
            launcher.resetAddInfo();
            return;
        }
        LauncherAppWidgetInfo info = new LauncherAppWidgetInfo(appWidgetId, appWidgetInfo.provider);
        info.spanX = span[0];
        info.spanY = span[1];
        info.minSpanX = pending.minSpanX;
        info.minSpanY = pending.minSpanY;
        LauncherModel.addItemToDatabase(launcher, info, container, screenId, cell[0], cell[1]);
        info.hostView = hostView != null ? hostView
                : launcher.mAppWidgetHost.createView(launcher, appWidgetId, appWidgetInfo);
        info.hostView.setTag(info);
        info.hostView.setVisibility(View.VISIBLE);
        launcher.mWorkspace.addInScreen(info.hostView, container, screenId, cell[0], cell[1],
                info.spanX, info.spanY);
        launcher.resetAddInfo();
    }

    /**
     * A shortcut activity dropped from the widgets list at the cell: it opens, and the shortcut it
     * answers with is added there (completeAddShortcut).
     */
    public void processShortcutFromDrop(android.content.ComponentName componentName, long container,
            long screenId, int[] cell) {
        resetAddInfo();
        mPendingAddInfo.container = container;
        mPendingAddInfo.screenId = screenId;
        if (cell != null) {
            mPendingAddInfo.cellX = cell[0];
            mPendingAddInfo.cellY = cell[1];
        }
        Intent intent = new Intent(Intent.ACTION_CREATE_SHORTCUT).setComponent(componentName);
        try {
            startActivityForResult(intent, REQUEST_CREATE_SHORTCUT);
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            resetAddInfo();
        }
    }

    /**
     * Adds the shortcut a shortcut activity answered with (its intent, name and icon) at the cell
     * it was dropped on, else at the first free cell of that page.
     */
    private void completeAddShortcut(Intent data) {
        Intent intent = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        CellLayout layout = getCellLayout(mPendingAddInfo.container, mPendingAddInfo.screenId);
        if (intent == null || layout == null) {
            return;
        }
        int[] cell = {mPendingAddInfo.cellX, mPendingAddInfo.cellY};
        if (!(cell[0] >= 0 && cell[1] >= 0 && layout.isRegionVacant(cell[0], cell[1], 1, 1))
                && !layout.findCellForSpan(cell, 1, 1)) {
            showOutOfSpaceMessage(isHotseatLayout(layout));
            return;
        }
        ShortcutInfo info = new ShortcutInfo();
        info.itemType = LauncherSettings.Favorites.ITEM_TYPE_SHORTCUT;
        info.intent = intent;
        info.title = data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME);
        android.graphics.Bitmap icon = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON);
        Intent.ShortcutIconResource res = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
        if (icon != null) {
            info.customIcon = true;
            info.setIcon(Utilities.createIconBitmap(this, icon));
        } else if (res != null) {
            info.iconResource = res;
            try {
                android.content.res.Resources r = getPackageManager().getResourcesForApplication(res.packageName);
                info.setIcon(Utilities.createIconBitmap(
                        r.getDrawable(r.getIdentifier(res.resourceName, null, null), null), this));
            } catch (android.content.pm.PackageManager.NameNotFoundException
                    | android.content.res.Resources.NotFoundException e) {
                Log.w(TAG, "no icon " + res.resourceName, e);
            }
        }
        addShortcutAt(info, mPendingAddInfo.container, mPendingAddInfo.screenId, cell[0], cell[1]);
    }

    /**
     * The cells (x, y) a widget of the provider needs on a home screen page to be at least
     * minWidth x minHeight pixels (with the default widget padding), 1 x 1 at least and no more
     * than the page's grid.
     */
    public static int[] getSpanForWidget(Launcher launcher, android.content.ComponentName provider,
            int minWidth, int minHeight) {
        android.graphics.Rect padding = AppWidgetHostView.getDefaultPaddingForWidget(launcher,
                provider, null);
        CellLayout layout = launcher.mWorkspace == null ? null
                : (CellLayout) launcher.mWorkspace.getChildAt(launcher.mWorkspace.getCurrentPage());
        if (layout == null || layout.getCellWidth() <= 0 || layout.getCellHeight() <= 0) {
            return new int[] {1, 1};
        }
        int width = minWidth + padding.left + padding.right;
        int height = minHeight + padding.top + padding.bottom;
        int spanX = Math.max(1, (width + layout.getCellWidth() - 1) / layout.getCellWidth());
        int spanY = Math.max(1, (height + layout.getCellHeight() - 1) / layout.getCellHeight());
        return new int[] {Math.min(spanX, layout.getCountX()), Math.min(spanY, layout.getCountY())};
    }

    /**
     * Asks the user to make this launcher the default home app: the system's home app settings
     * open (the app details when the system has no such screen). Nothing when it is already the
     * default.
     */
    public void showSetDefaultDesktopView() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        android.content.pm.ResolveInfo current = getPackageManager().resolveActivity(home,
                android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);
        if (current != null && current.activityInfo != null
                && getPackageName().equals(current.activityInfo.packageName)) {
            return;
        }
        try {
            startActivity(new Intent(android.provider.Settings.ACTION_HOME_SETTINGS));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    android.net.Uri.fromParts("package", getPackageName(), null)));
        }
    }

    // Binding of what the model loaded.

    /**
     * While the launcher is paused, keeps a bind for when it resumes (dropping an earlier copy of
     * the same bind first when asked).
     *
     * @return whether the bind waits
     */
    private boolean waitUntilResume(Runnable run, boolean deletePreviousRunnables) {
        if (mPaused) {
            if (deletePreviousRunnables) {
                while (mBindOnResumeCallbacks.remove(run)) {
                }
            }
            mBindOnResumeCallbacks.add(run);
            return true;
        }
        return false;
    }

    private boolean waitUntilResume(Runnable run) {
        return waitUntilResume(run, false);
    }

    /** The model starts binding: the pages and the dock are emptied. */
    @Override
    public void startBinding() {
        mBindOnResumeCallbacks.clear();
        mWorkspace.removeAllWorkspaceScreens();
        for (int i = 0; i < mHotseat.getChildCount(); i++) {
            ((CellLayout) mHotseat.getChildAt(i)).removeAllViewsInLayout();
        }
    }

    /** The model's pages, in order; the home screen gets one page for each. */
    @Override
    public void bindScreens(ArrayList<Long> orderedScreenIds) {
        bindAddScreens(orderedScreenIds);
        if (orderedScreenIds.isEmpty()) {
            mWorkspace.insertNewWorkspaceScreen(0L);
        }
    }

    @Override
    public void bindAddScreens(ArrayList<Long> orderedScreenIds) {
        for (Long screenId : orderedScreenIds) {
            if (mWorkspace.getScreenWithId(screenId) == null) {
                mWorkspace.insertNewWorkspaceScreen(screenId);
            }
        }
    }

    /** Adds the views of the items from start up to end (exclusive). */
    @Override
    public void bindItems(ArrayList<ItemInfo> shortcuts, int start, int end, boolean forceAnimateIcons) {
        if (waitUntilResume(new Launcher$63(this, shortcuts, start, end, forceAnimateIcons))) {
            return;
        }
        // With forceAnimateIcons the new apps' icons grow in one after another (Launcher$64),
        // after the home screen snaps to their page when another one shows (Launcher$65).
        android.animation.AnimatorSet anim = LauncherAnimUtils.createAnimatorSet();
        ArrayList<android.animation.Animator> bounceAnims = new ArrayList<>();
        long newShortcutsScreenId = -1;
        for (int i = start; i < end; i++) {
            ItemInfo item = shortcuts.get(i);
            if (item instanceof ShortcutInfo || item instanceof FolderInfo) {
                View shortcut = item instanceof FolderInfo ? createFolderIcon((FolderInfo) item)
                        : createShortcut((ShortcutInfo) item);
                if (item.container == LauncherSettings.Favorites.CONTAINER_DESKTOP
                        && mWorkspace.getScreenWithId(item.screenId) == null) {
                    mWorkspace.insertNewWorkspaceScreen(item.screenId);
                }
                mWorkspace.addInScreen(shortcut, item.container, item.screenId, item.cellX, item.cellY, 1, 1);
                if (forceAnimateIcons && item instanceof ShortcutInfo
                        && item.container == LauncherSettings.Favorites.CONTAINER_DESKTOP) {
                    shortcut.setAlpha(0f);
                    shortcut.setScaleX(0f);
                    shortcut.setScaleY(0f);
                    android.animation.ObjectAnimator bounce = LauncherAnimUtils.ofPropertyValuesHolder(shortcut,
                            android.animation.PropertyValuesHolder.ofFloat("alpha", 1f),
                            android.animation.PropertyValuesHolder.ofFloat("scaleX", 1f),
                            android.animation.PropertyValuesHolder.ofFloat("scaleY", 1f));
                    bounce.setDuration(450);
                    bounce.setStartDelay((i - start) * 85L);
                    bounce.setInterpolator(new android.view.animation.OvershootInterpolator());
                    bounceAnims.add(bounce);
                    newShortcutsScreenId = item.screenId;
                }
            }
        }
        if (newShortcutsScreenId > -1) {
            Runnable startBounceAnimRunnable = new Launcher$64(anim, bounceAnims);
            int newScreenIndex = mWorkspace.getPageIndexForScreenId(newShortcutsScreenId);
            if (newScreenIndex != mWorkspace.getNextPage()) {
                mWorkspace.postDelayed(new Launcher$65(this, newScreenIndex, startBounceAnimRunnable), 500L);
            } else {
                mWorkspace.postDelayed(startBounceAnimRunnable, 500L);
            }
        }
        mWorkspace.requestLayout();
    }

    /** Makes the icon of a home screen or dock folder; a tap opens the folder. */
    private FolderIcon createFolderIcon(FolderInfo info) {
        FolderIcon icon = FolderIcon.fromXml(R.layout.folder_icon, this,
                (ViewGroup) mWorkspace.getChildAt(mWorkspace.getCurrentPage()), info);
        icon.setOnClickListener(this);
        return icon;
    }

    /** Apps were installed: their new pages and icons are added. */
    @Override
    public void bindAppsAdded(ArrayList<Long> newScreens, ArrayList<ItemInfo> addNotAnimated,
            ArrayList<ItemInfo> addAnimated, ArrayList<AppInfo> addedApps) {
        if (waitUntilResume(new Launcher$62(this, newScreens, addNotAnimated, addAnimated, addedApps))) {
            return;
        }
        if (newScreens != null) {
            bindAddScreens(newScreens);
        }
        if (addNotAnimated != null && !addNotAnimated.isEmpty()) {
            bindItems(addNotAnimated, 0, addNotAnimated.size(), false);
        }
        if (addAnimated != null && !addAnimated.isEmpty()) {
            bindItems(addAnimated, 0, addAnimated.size(), true);
        }
        // New apps join the drawer's list, which the drawer and the T9 search read.
        if (addedApps != null && !addedApps.isEmpty()) {
            mDrawerShowApps.addAll(addedApps);
            AppsCustomizeTabHost drawer = getAppsCustomizeTabHost();
            if (drawer != null && drawer.mAppsCustomizePane != null) {
                drawer.mAppsCustomizePane.addApps(new ArrayList<>(addedApps));
            }
        }
    }

    /** Apps were updated: the icons and titles of their shortcuts are shown again. */
    @Override
    public void bindAppsUpdated(ArrayList<AppInfo> apps) {
        if (waitUntilResume(new Launcher$71(this, apps))) {
            return;
        }
        if (mWorkspace != null) {
            mWorkspace.updateShortcutsAndWidgets(apps);
        }
    }

    /**
     * Apps or some of their activities were removed: their icons go. With matchPackageNamesOnly
     * every item of the packages goes, else only items of the removed activities.
     */
    @Override
    public void bindComponentsRemoved(ArrayList<String> packageNames, ArrayList<AppInfo> appInfos,
            boolean matchPackageNamesOnly) {
        if (waitUntilResume(new Launcher$72(this, packageNames, appInfos, matchPackageNamesOnly))) {
            return;
        }
        if (matchPackageNamesOnly) {
            mWorkspace.removeItemsByPackageName(packageNames);
        } else {
            mWorkspace.removeItemsByApplicationInfo(appInfos);
        }
        // Removed apps leave the drawer's list too.
        if (appInfos != null && !appInfos.isEmpty()) {
            for (AppInfo removed : appInfos) {
                mDrawerShowApps.removeIf(app -> app.componentName.equals(removed.componentName));
            }
            AppsCustomizeTabHost drawer = getAppsCustomizeTabHost();
            if (drawer != null && drawer.mAppsCustomizePane != null) {
                drawer.mAppsCustomizePane.removeApps(new ArrayList<>(appInfos));
            }
        }
    }

    /** Adds the view of an app widget of the home screen. */
    @Override
    public void bindAppWidget(LauncherAppWidgetInfo item) {
        if (waitUntilResume(new Launcher$67(this, item))) {
            return;
        }
        int appWidgetId = item.appWidgetId;
        if (item.itemType == LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET) {
            // The launcher's own widgets: their view comes from its own widget host, as when placed.
            View view = LauncherKKWidgetHost.createView(appWidgetId, item.id, this);
            if (view != null) {
                item.customView = view;
                view.setTag(item);
                mWorkspace.addInScreen(view, item.container, item.screenId, item.cellX, item.cellY,
                        item.spanX, item.spanY);
            }
            return;
        }
        AppWidgetProviderInfo appWidgetInfo = AppWidgetManager.getInstance(this).getAppWidgetInfo(appWidgetId);
        if (appWidgetInfo == null) {
            // The widget's app is gone; there is nothing to show.
            return;
        }
        item.hostView = mAppWidgetHost.createView(this, appWidgetId, appWidgetInfo);
        item.hostView.setTag(item);
        mWorkspace.addInScreen(item.hostView, item.container, item.screenId, item.cellX, item.cellY,
                item.spanX, item.spanY);
    }

    /** Takes an app widget's view away and gives its id back to the host, off the main thread. */
    public void removeAppWidget(LauncherAppWidgetInfo item) {
        item.hostView = null;
        if (mAppWidgetHost != null && item.appWidgetId != LauncherAppWidgetInfo.NO_ID) {
            new Launcher$29(this, item.appWidgetId).start();
        }
    }

    /** The model has bound everything. */
    @Override
    public void finishBindingItems(boolean upgradePath) {
        if (waitUntilResume(new Launcher$69(this, upgradePath))) {
            return;
        }
        onFinishBindingItems();
    }

    /**
     * The home screen's part of the end of a bind: a home screen left without pages gets an empty
     * one, and the current page stays within the pages there are.
     */
    public void onFinishBindingItems() {
        if (mWorkspace == null) {
            return;
        }
        if (mWorkspace.getChildCount() == 0) {
            mWorkspace.insertNewWorkspaceScreen(0L);
        }
        mWorkspace.setCurrentPage(Math.min(mWorkspace.getCurrentPage(), mWorkspace.getChildCount() - 1));
    }

    /** The model loaded every app: the drawer shows them. */
    @Override
    public void bindAllApplications(ArrayList<AppInfo> apps) {
        mDrawerShowApps = apps;
        AppsCustomizeTabHost drawer = getAppsCustomizeTabHost();
        if (drawer != null && drawer.mAppsCustomizePane != null) {
            // The drawer keeps its own list, sorted as the settings say, without hidden apps.
            ArrayList<AppInfo> shown = new ArrayList<>(apps);
            hideAndPfolderAppIfNeeds(this, shown);
            java.util.Collections.sort(shown, AppsCustomizePagedView.getComparator(this));
            drawer.mAppsCustomizePane.setApps(shown);
            mDrawerOrientation = com.mi.launcher.setting.data.SettingData.getDrawerOrientation(this);
            mDrawerSort = com.mi.launcher.setting.data.SettingData.getAppsSort(this);
            mDrawerHiddenApps = drawerHiddenApps();
        }
    }

    /** The hidden and private-folder apps the drawer's list left out, as stored. */
    private String mDrawerHiddenApps;

    private String drawerHiddenApps() {
        return com.mi.launcher.setting.data.SettingData.getHideAppsPkg(this) + "|"
                + com.mi.launcher.setting.data.SettingData.getCommonPrivateFolderApps(this);
    }

    /** The drawer layout and sort order the drawer's pages were built with. */
    private String mDrawerOrientation;
    private int mDrawerSort = -1;

    /**
     * Back from the settings: the drawer is built again when its layout or sort order setting, or
     * the apps it hides, changed meanwhile.
     */
    private void applyDrawerSettings() {
        AppsCustomizeTabHost drawer = getAppsCustomizeTabHost();
        if (drawer == null || drawer.mAppsCustomizePane == null || mDrawerOrientation == null) {
            return;
        }
        String orientation = com.mi.launcher.setting.data.SettingData.getDrawerOrientation(this);
        int sort = com.mi.launcher.setting.data.SettingData.getAppsSort(this);
        if (!orientation.equals(mDrawerOrientation)) {
            mDrawerOrientation = orientation;
            drawer.mAppsCustomizePane.refreshAppsViewAfterChangeOrientation();
        }
        if (sort != mDrawerSort) {
            mDrawerSort = sort;
            drawer.mAppsCustomizePane.refreshAppsViewAfterChangeSort();
        }
        if (!drawerHiddenApps().equals(mDrawerHiddenApps)) {
            bindAllApplications(mDrawerShowApps);
        }
    }

    /**
     * Opens the drawer's search bar over the launcher, empty and focused with the keyboard up, to
     * look through apps (the drawer's list).
     */
    public void openAppsSearchView(ArrayList<AppInfo> apps) {
        mSearchApps = apps == null ? new ArrayList<>() : apps;
        if (mDragLayer == null) {
            return;
        }
        if (mAppsSearchView == null) {
            mAppsSearchView = new AppsSearchView(this);
            DragLayer.LayoutParams lp = new DragLayer.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = android.view.Gravity.TOP;
            mDragLayer.addView(mAppsSearchView, lp);
        }
        mAppsSearchView.setVisibility(View.VISIBLE);
        android.widget.EditText input = AppsSearchView.getSearchInput(mAppsSearchView);
        input.setText("");
        input.requestFocus();
        android.view.inputmethod.InputMethodManager imm =
                (android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** The search widget's box and the search key open the launcher's own search screen. */
    @Override
    public void startSearch(String initialQuery, boolean selectInitialQuery, Bundle appSearchData,
                            boolean globalSearch) {
        startActivity(new Intent(this, com.example.search.SearchActivity.class));
    }

    /** Takes the view that slides down (the drag layer: the whole home screen) when none is taken yet. */
    static void prepareShiftedView(Launcher launcher) {
        if (launcher.mShiftedView == null) {
            launcher.mShiftedView = launcher.mDragLayer;
        }
    }

    /** The view prepareShiftedView took; its parent lays it out with FrameLayout margins. */
    static View getShiftedView(Launcher launcher) {
        return launcher.mShiftedView;
    }

    /** How far the shifted view slides down: the system status bar's height (0 where it has none). */
    static int getShiftOffset(Launcher launcher) {
        android.content.res.Resources res = launcher.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Closes the drawer's search bar, its text cleared and the keyboard down. */
    public void hideAppsSearchView() {
        if (mAppsSearchView != null && mAppsSearchView.getVisibility() == View.VISIBLE) {
            AppsSearchView.getSearchInput(mAppsSearchView).setText("");
            mAppsSearchView.setVisibility(View.GONE);
            android.view.inputmethod.InputMethodManager imm =
                    (android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(mAppsSearchView.getWindowToken(), 0);
            }
        }
    }

    /** Shows the T9 search panel over the drawer (the drawer's T9 button), inflated the first time. */
    public void showT9Search() {
        View panel = findViewById(R.id.tnine_search);
        if (panel == null) {
            panel = mInflater.inflate(R.layout.tnine_search, mDragLayer, false);
            mDragLayer.addView(panel);
        }
        panel.setVisibility(View.VISIBLE);
    }

    /** Hides the T9 search panel. */
    public void hideT9Search() {
        View panel = findViewById(R.id.tnine_search);
        if (panel != null) {
            panel.setVisibility(View.GONE);
        }
    }
}
