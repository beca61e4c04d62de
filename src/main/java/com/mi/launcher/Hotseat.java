/*
 * Shows the dock as pages of single-row cell layouts (a single column when the hotseat is
 * vertical) and turns swipes on dock icons into configured actions. setScreenNum builds the pages,
 * placing odd-numbered pages before page 0 and even ones after it, and getCurLayout undoes that
 * order to find the page on screen. onInterceptTouchEvent records the touch-down point that
 * determineGestureStart later measures against. In touch state 5, onTouchEvent feeds the fling
 * detector, whose OnFling callback finds the touched item and hands it to getAnbleAndIsAction.
 * setInsets and setDrawable share mNavHeight so the dock background follows the navigation bar
 * inset.
 */
package com.mi.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.mi.launcher.cool.R;
import com.mi.launcher.gesture.FlingGesture;
import com.mi.launcher.setting.ShapeDrawable;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.util.UIUtil;
import com.mi.slidingmenu.BaseActivity;

import java.util.ArrayList;

import unnamed.ContextResolver;

/**
 * Relies on PagedView2 for paging and touch state; touch state 5 is the one that routes touches to
 * the fling detector instead of normal paging.
 */
public class Hotseat extends PagedView2 implements FlingGesture.FlingListener, Insettable {
    public static final int INITIAL_INDEX = 0;

    /**
     * Static, so the most recently constructed hotseat decides hasVerticalHotseat for every
     * caller, including the static rank helpers.
     */
    private static boolean mIsLandscape = false;
    private static boolean mTransposeLayoutWithOrientation = false;

    private final FlingGesture mFlingGesture;
    /**
     * Insets applied by the last setInsets call; new insets are applied as the difference from
     * these so repeated calls do not add up.
     */
    private Rect mInsets = new Rect();
    private CellLayout mContent;
    ActivityContext mLauncher;
    /**
     * Touch-down point saved in onInterceptTouchEvent and used by determineGestureStart as the
     * gesture origin.
     */
    private float mXDown, mYDown;

    /**
     * Bottom inset height handed to the background drawable; stays 0 until setInsets runs on a
     * device that passes its menu-key and brand check.
     */
    private int mNavHeight = 0;
    private ShapeDrawable mDrawable;

    /**
     * Down point and time used only to decide whether to show the horizontal-scroll tip on
     * release.
     */
    float mDownX, mDownY;
    long mTouchTime;

    public Hotseat(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Hotseat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // These resource values set the static orientation flags that hasVerticalHotseat reads on
        // the next line.
        mTransposeLayoutWithOrientation =
                context.getResources().getBoolean(R.bool.hotseat_transpose_layout_with_orientation);
        mIsLandscape = context.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE;

        mVertical = hasVerticalHotseat();

        // Lets the view draw so the shaped dock background from setDrawable is shown.
        setWillNotDraw(false);

        mContentIsRefreshable = false;
        mIsDataReady = true;

        mFlingGesture = new FlingGesture();
        mFlingGesture.setListener(this);

        // The background drawable is only built when the dock background setting is on; otherwise
        // none is set here.
        if (SettingData.getDockBgEnable(this.getContext())) {
            setDrawable();
        }
    }

    public void setup(ActivityContext launcher) {
        mLauncher = launcher;
        setOnKeyListener(new FocusHelper.FolderKeyEventListener(1));
    }

    /**
     * Rebuilds all pages from scratch. Page i gets screen id 1000 + 100 * i and is inserted at
     * position 0 when i is odd or appended when even, so for num = 4 the child order is pages 3,
     * 1, 0, 2 and page 0 sits near the middle.
     */
    public void setScreenNum(int num) {
        removeAllViews();

        PagedView.LayoutParams lp = new PagedView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        DeviceProfile grid = LauncherAppState.getInstance(getContext()).getDynamicGrid().getDeviceProfile();
        int hotseatLandscapeOffsetRank = grid.hotseatAllAppsRank;
        int paddingMargin = grid.edgeMarginPx;

        if (num > 0) {
            for (int i = 0; i < num; i++) {
                HotseatCellLayout cellLayout = new HotseatCellLayout(getContext());
                int gridCountX;
                int gridCountY = 1;
                int index = i;
                if (index % 2 == 1)
                    index = 0;
                cellLayout.setIsHotseat(true);
                // A vertical hotseat pads top and bottom, with the status bar height added to the
                // top; a horizontal one pads left and right. Both use twice the edge margin scaled
                // by hotseatWidthMarginScale.
                if (mVertical) {
                    float offset = paddingMargin * 2 * grid.hotseatWidthMarginScale;
                    cellLayout.setPadding(0, (int) (grid.showTransparentStatusBarH + offset), 0, (int) offset);
                } else {
                    cellLayout.setPadding((int) (paddingMargin * 2 * grid.hotseatWidthMarginScale), 0, (int) (paddingMargin * 2 * grid.hotseatWidthMarginScale), 0);
                }
                // screen ids of hotseat pages start at 1000, one page every 100
                cellLayout.mHotseatScreenId = (i * 100 + 1000);

                // The icon count saved for this page's screen id sets the rows of the single
                // column when vertical, or the columns of the single row otherwise.
                if (mVertical) {
                    gridCountY = SettingData.getDockIconNum(getContext(), cellLayout.mHotseatScreenId);
                    cellLayout.setGridSize(1, gridCountY);
                } else {
                    gridCountX = SettingData.getDockIconNum(getContext(), cellLayout.mHotseatScreenId);
                    cellLayout.setGridSize(gridCountX, gridCountY);
                }

                addView(cellLayout, index, lp);
            }
            requestLayout();
        }

        // When the page count drops to the current page or below, moves to the last page so the
        // current index stays in range.
        if (mCurrentPage >= num) {
            mCurrentPage = num - 1;
            snapToPage(mCurrentPage);
        }
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
    }

    /**
     * True only when the configuration is landscape and the resources ask the hotseat to turn into
     * a column.
     */
    public static boolean hasVerticalHotseat() {
        return (mIsLandscape && mTransposeLayoutWithOrientation);
    }

    /**
     * Ranks of 1000 or more carry a screen id, and only the last decimal digit is kept as the
     * cell, so 1203 gives 3 while 7 stays 7. A vertical hotseat always uses column 0.
     */
    public static int getCellXFromOrder(int rank) {
        int out = (rank < 1000
                ?
                rank : (rank % 1000) % 100 % 10);
        return hasVerticalHotseat() ? 0 : out;
    }

    /**
     * Uses the same digit extraction as getCellXFromOrder, but a vertical hotseat counts from the
     * bottom: with 5 rows, rank 1 lands on row 5 - 2 = 3. Also caches the current page in
     * mContent, so pages must exist before this is called.
     */
    public final int getCellYFromOrder(int rank) {
        int iX = (rank < 1000
                ?
                rank : (rank % 1000) % 100 % 10);

        mContent = getCurLayout();

        return hasVerticalHotseat() ? (mContent.getCountY() - (iX + 1)) : 0;
    }

    /**
     * Inverse of the two mappings above: row y of a vertical column maps back to countY - y - 1,
     * and a horizontal hotseat uses the column itself.
     */
    public final int getOrderInHotseat(int x, int y) {
        mContent = getCurLayout();
        return hasVerticalHotseat() ? (mContent.getCountY() - y - 1) : x;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Shows a tip when a quick horizontal swipe lands on a hotseat with at most one page, since
     * there is nothing to scroll to.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mTouchTime = System.currentTimeMillis();
        } else if (action == MotionEvent.ACTION_UP) {
            float upX = ev.getX();
            float upY = ev.getY();
            boolean eventIsTouch = (System.currentTimeMillis() - mTouchTime) < 1500;

            int numOfPage = getChildCount();

            // A swipe counts when released within 1500 ms and its horizontal travel is over the
            // touch slop and more than twice the vertical travel; with a slop of 24, 60 px across
            // and 20 px down passes.
            if (eventIsTouch && numOfPage <= 1) {
                ViewConfiguration configuration = ViewConfiguration.get(getContext());
                int minSize = configuration.getScaledTouchSlop();

                if (Math.abs(upX - mDownX) > Math.abs(upY - mDownY) * 2 &&
                        Math.abs(upX - mDownX) > (minSize)) {
                    Toast.makeText(getContext(), R.string.hotseat_horizontal_scroll_tip, Toast.LENGTH_SHORT).show();
                }
            }

            // With the time cleared, a later release that had no recorded down measures from time
            // 0 and never counts as quick.
            mDownX = mDownY = 0;
            mTouchTime = 0;
        }
        BitmapDrawable bitmap = Launcher.sBackgroundIconBelow;
        // Saved on every down, independently of the tip logic, as the origin for
        // determineGestureStart.
        if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            mXDown = ev.getX();
            mYDown = ev.getY();

        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Maps the current child position back to a page number by rebuilding the odd-first insertion
     * order used in setScreenNum. With three pages the children are 1, 0, 2, so position 0
     * resolves to page 1 and then to the layout with screen id 1100.
     */
    public CellLayout getCurLayout() {
        int cur = getCurrentPage();

        int cnt = getChildCount();
        ArrayList<Integer> l = new ArrayList<Integer>();
        for (int i = 0; i < cnt; i++) {
            int index = i;
            if (i % 2 == 1) {
                index = 0;
            }

            l.add(index, i);
        }
        cur = l.get(cur);

        return getLayoutByPageId(cur);
    }

    public CellLayout getLayout() {
        return getCurLayout();
    }

    /**
     * Finds the child whose screen id encodes the given page number, e.g. id 1200 gives (1200 -
     * 1000) / 100 = 2; returns null if none matches.
     */
    public final CellLayout getLayoutByPageId(int pageId) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            CellLayout layout = (CellLayout) getChildAt(i);
            if ((layout.mHotseatScreenId - 1000L) / 100L == pageId) {
                return layout;
            }
        }
        return null;
    }

    /**
     * Sets the listener on the cell layout current at the time of the call, not on the hotseat
     * itself, so other pages do not receive it.
     */
    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        getCurLayout().setOnLongClickListener(l);
    }

    /**
     * Long press stays blocked for the whole page movement and is restored in onPageEndMoving.
     */
    @Override
    public void onPageBeginMoving() {
        setAllowLongPress(false);
        // Disable longClickable during paging.
        setLongClickable(false);
    }

    @Override
    public void onPageEndMoving() {
        setAllowLongPress(true);
        // Re-enable longClickable after paging.
        setLongClickable(true);
    }

    public int getBackgroundDrawableColor() {
        return Color.TRANSPARENT;
    }

    /**
     * Clears every view from the child at the given position; no items are added back here.
     */
    @Override
    public void syncPageItems(int page, boolean immediate) {
        CellLayout mCellLayout = (CellLayout) getChildAt(page);
        if (mCellLayout != null) {
            mCellLayout.removeAllViewsInLayout();
        }
    }

    /**
     * Acts only in touch state 5. If the current page has a touched cell, a folder opens through
     * handleFolderClick when cover-making gestures are on and its folder info lacks isMakefolder;
     * any other item's id goes with the direction to getAnbleAndIsAction. With no touched cell,
     * direction 3 opens all apps.
     */
    @Override
    public void OnFling(int direction) {
        // gesture touch state
        if (mTouchState == 5) {
            // Any exception from the lookups or actions is caught and dropped, so a failed fling
            // has no effect.
            try {
                CellLayout ll = getLayout();
                if (ll != null && ll.getTag() != null && ll.getTag().cell != null) {
                    CellLayout.CellInfo mCurrentContextMenuCellInfo = ll.getTag();
                    if (mCurrentContextMenuCellInfo.cell instanceof FolderIcon &&
                            Launcher.isGuesturesMakeCover &&
                            !((FolderIcon) mCurrentContextMenuCellInfo.cell).mFolder.mInfo.isMakefolder) {
                        if (mLauncher instanceof Launcher) {
                            ((Launcher) mLauncher).handleFolderClick((FolderIcon) mCurrentContextMenuCellInfo.cell, true);
                        }
                    } else {
                        // The id stays -1 when the cell's tag is not an ItemInfo, and then no
                        // gesture action runs.
                        long iid = -1;
                        if (mLauncher instanceof Launcher) {
                            Launcher mWorkspaceScreens = (Launcher) mLauncher;
                            Context mContext = getContext();
                            try {
                                iid = ((ItemInfo) mCurrentContextMenuCellInfo.cell.getTag()).id;
                            } catch (Exception ec) {
                            }
                            if (iid != -1) {
                                getAnbleAndIsAction(direction, mCurrentContextMenuCellInfo, mWorkspaceScreens, iid, null);
                            }
                        }
                    }
                } else if (direction == 3) {
                    if (mLauncher != null && mLauncher instanceof Launcher) {
                        ((Launcher) mLauncher).showAllApps(true, true);
                    }
                }
            } catch (Exception et) {
            }
        }
    }

    /**
     * Starts paging only when there is no workspace or it has finished switching state. The angle
     * between the move and the vertical axis decides: above 60 degrees nothing starts, below 30
     * degrees the factor is 1, and in between the factor comes from ContextResolver.interpolate.
     */
    @Override
    public void determineGestureStart(MotionEvent ev) {
        BitmapDrawable bitmap = Launcher.sBackgroundIconBelow;
        Workspace workspace = mLauncher.getWorkspace();
        if (workspace == null || workspace.isFinishedSwitchingState()) {
            float deltaX = ev.getX() - mXDown;
            float deltaY = (ev.getY() - mYDown);
            float absDeltaX = Math.abs(deltaX);
            float absDeltaY = Math.abs(deltaY);

            // A move with no vertical travel returns here, before the division by absDeltaY.
            if (Float.compare(absDeltaY, 0f) == 0) {
                return;
            } else {
                float slope = (float) Math.atan((absDeltaX / absDeltaY));
                // Moving past the touch slop on either axis cancels any pending long press on the
                // current child, even if no paging then starts.
                if ((absDeltaX > mTouchSlop || absDeltaY > mTouchSlop) && mAllowLongPress) {
                    mAllowLongPress = false;

                    View vv = getChildAt(mCurrentPage);
                    if (vv != null) {
                        vv.cancelLongPress();
                    }
                }

                if (slope > (float) (Math.PI / 3d)) {
                    return;
                }
                if (slope > (float) (Math.PI / 6d)) {
                    // Rescales the 30 to 60 degree band to 0..1 before the square root; at 45
                    // degrees (π/4 − π/6) / (π/6) = 0.5, so r is about 0.71.
                    float r = (float) Math.sqrt((slope - (float) (Math.PI / 6d)) / (float) (Math.PI / 6d));
                    float f = ContextResolver.interpolate(r, 4, 1f, 1f);
                    determineGestureStart(ev, f);
                    return;
                }
                determineGestureStart(ev, 1.0f);
            }
        }
    }

    /**
     * Looks up a saved swipe action for item iid and the direction, runs it with a short icon
     * animation, and otherwise falls back to the item's default behaviour. Saved entries form one
     * '::'-separated string in five-field groups: item id, direction, action name and two
     * arguments for UIUtil.startGestureAction.
     */
    public static void getAnbleAndIsAction(int direction, final CellLayout.CellInfo mCurrentContextMenuCellInfo, Launcher mWorkspaceScreens, long iid, Bundle mBundle) {
        String POSITION = SettingData.THEME_FILE_PATH;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mWorkspaceScreens);

        String savedUpData = prefs.getString("pref_dock_app_up_and_down", null);

        String[] hotseatupData;

        if (savedUpData == null) hotseatupData = null;
        else hotseatupData = savedUpData.split("::");

        // each saved entry takes five fields
        if (hotseatupData != null)
            for (int i = 0; i < hotseatupData.length; i += 5) {
                if (hotseatupData[i].equals(iid + "") && hotseatupData[i + 1].equals(direction + "")) {
                    String appId = hotseatupData[i + 2];
                    // An action of "0" means nothing is set for this pair, so the search goes on
                    // to later entries.
                    if (!appId.equals("0")) {
                        Animation guesturesShortcutAnimation = null;
                        if (mCurrentContextMenuCellInfo != null) {
                            // Direction 3 uses the dock-up animation and 4 the dock-down one;
                            // other directions run the action without animation.
                            switch (direction) {
                                case 3:
                                    guesturesShortcutAnimation = AnimationUtils.loadAnimation(mWorkspaceScreens, R.anim.guestures_dock_up);
                                    break;
                                case 4:
                                    guesturesShortcutAnimation = AnimationUtils.loadAnimation(mWorkspaceScreens, R.anim.guestures_dock_down);
                                    break;
                                default:
                            }
                            if (guesturesShortcutAnimation != null) {
                                final View shortView = mCurrentContextMenuCellInfo.cell;
                                if (shortView != null) {
                                    final Runnable clear = new Runnable() {
                                        @Override
                                        public void run() {
                                            mCurrentContextMenuCellInfo.cell.clearAnimation();
                                        }
                                    };
                                    shortView.startAnimation(guesturesShortcutAnimation);
                                    mWorkspaceScreens.getWindow().getDecorView().getHandler().removeCallbacks(clear);
                                    // Clears the cell's animation 130 ms after it starts.
                                    mWorkspaceScreens.getWindow().getDecorView().getHandler().postDelayed(clear, 130);
                                }


                            }
                        }

                        // The action name is turned into a tag and started with a first argument
                        // of 9; only the first matching entry runs.
                        int actionTag = UIUtil.switchGuestureStringToInt(hotseatupData[i + 2]);
                        UIUtil.startGestureAction(9, mWorkspaceScreens, actionTag, hotseatupData[i + 3], hotseatupData[i + 4], mBundle);
                        return;
                    }
                }
            }
        // all apps entry in the hotseat
        if (!Hotseat.hasVerticalHotseat()) {
            if (mCurrentContextMenuCellInfo != null) {
                if (mCurrentContextMenuCellInfo.container == -101) {
                    mWorkspaceScreens.showAllApps(true, true);
                    return;
                }
                if (mCurrentContextMenuCellInfo.cell != null) {
                    mCurrentContextMenuCellInfo.cell.performClick();
                }
            }
        }
    }

    /**
     * Builds the shaped background from the dock settings. The saved alpha is a transparency
     * percentage, so the default 80 becomes (100 - 80) / 100 × 255 = 51. When the setting is off
     * or the context is not a Launcher, the background is removed.
     */
    public void setDrawable() {
        if (SettingData.getDockBgEnable(this.getContext()) && this.getContext() instanceof Launcher) {
            Launcher app = (Launcher) this.getContext();

            Context context = app;
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            final int shape = sharedPreferences.getInt(
                    "pref_dock_background_shape", context.getResources().getInteger(R.integer.dock_bg_shape));

            int bgColor = SettingData.getDockBgColor(getContext());
            int alpha = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("pref_dock_background_alpha", 80);
            boolean mBelowNavBar = PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("pref_dock_navigation_bar_enable", false);
            mDrawable = new ShapeDrawable(getContext(), shape, bgColor, (int) (((float) (100 - alpha) / 100f) * 255f), mBelowNavBar);
            mDrawable.setIsSetting(false);
            // Passes the bottom inset height last stored by setInsets, which is still 0 before the
            // first call.
            mDrawable.setNavHeight(mNavHeight);
            this.setBackgroundDrawable(mDrawable);
        } else {
            this.setBackgroundDrawable(null);
        }
    }

    /**
     * Applies only the change from the previous insets, so calling again with the same insets
     * leaves margins, padding and size unchanged; e.g. a bottom inset going from 0 to 126 adds 126
     * to the bottom padding and height once.
     */
    @Override
    public void setInsets(Rect insets) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.topMargin += insets.top - mInsets.top;

        lp.leftMargin += insets.left - mInsets.left;
        lp.rightMargin += insets.right - mInsets.right;

        LauncherAppState app = LauncherAppState.getInstance(getContext());

        boolean isVerticalBar = false;
        if (app != null) {
            DeviceProfile profile = app.getDynamicGrid().getDeviceProfile();
            isVerticalBar = profile.isVerticalBarLayout();
        }

        // The navigation bar adjustment is skipped on devices with a permanent menu key and on one
        // brand matched by name.
        boolean hasMenuKey = ViewConfiguration.get(getContext()).hasPermanentMenuKey();
        String model = Build.BRAND;
        if (!hasMenuKey && !"Meizu".equals(model)) {
            // This value is replaced by insets.bottom a few steps later.
            mNavHeight = Utilities.getNavBarHeight(getContext().getResources());

            if (!isVerticalBar) {
                setPadding(getPaddingLeft(),
                        getPaddingTop(),
                        getPaddingRight(),
                        getPaddingBottom() + insets.bottom - mInsets.bottom);
                lp.height += insets.bottom - mInsets.bottom;
            } else {
                // In the vertical bar layout the right inset goes into width and right padding,
                // and the right margin change made above is taken back, so the dock grows into the
                // inset instead of moving away from it.
                setPadding(getPaddingLeft(),
                        getPaddingTop(),
                        getPaddingRight() + insets.right - mInsets.right,
                        getPaddingBottom());
                lp.width += insets.right - mInsets.right;
                lp.rightMargin -= insets.right - mInsets.right;
            }

            mNavHeight = insets.bottom;

            if (mDrawable != null) {
                mDrawable.setNavHeight(mNavHeight);
            }
        }

        // Keeps this reference as the base for the next difference.
        mInsets = insets;
    }

    /**
     * In touch state 5 the event goes to the fling detector and is consumed, and the sliding menu
     * is re-enabled when a side bar is in use; other states use normal paging.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // gesture touch state
        if (mTouchState == 5) {
            if (BaseActivity.isSideBar && mLauncher instanceof Launcher) {
                ((Launcher)mLauncher).getSlidingMenu().setSlidingEnabled(true);
            }
            mFlingGesture.ForwardTouchEvent(ev);
            return true;
        }

        return super.onTouchEvent(ev);
    }

    public void setBackgroundTransparent(boolean b) {
    }
}
