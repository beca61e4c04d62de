/*
 * Shows an open launcher folder as a view in the drag layer. Static flags set in fromXml choose
 * one of four layouts: S_SAMSUNG_STYLE, Mi_STYLE, EMUI_STYLE or a default. bind(FolderInfo) fills
 * either a FolderPagedView (S_SAMSUNG_STYLE and EMUI_STYLE) or a single CellLayout, then sizes and
 * places the folder with centerAboutIcon; animateOpen and animateClosed run the transitions. The
 * folder is both drag source and drop target: onLongClick lifts an item out of mInfo, onDragOver
 * arms reorder and scroll alarms, onDrop puts the item back into mInfo, and onDropCompleted writes
 * every position to the database in one batch. As a FolderInfo listener, onAdd and onRemove keep
 * the views in step with the model, and a folder left with one item is replaced by that item.
 */
package com.mi.launcher;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lib.request.Request;
import com.mi.launcher.cool.R;
import com.mi.launcher.folder.FolderBgBean;
import com.mi.launcher.folder.FolderController;
import com.mi.launcher.folder.FolderPagedView;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.pref.SettingsActivity;
import com.mi.launcher.util.UIUtil;
import com.mi.launcher.widget.SimpleDropDownAdapter;
import com.mi.launcher.widget.SimpleDropDownAdapter$DropDownItem;
import com.mi.launcher.widget.SimpleSpinner;
import com.reveal.widget.RevealBackgroundView;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import unnamed.AdLifecycleHelper;
import unnamed.ClickDispatcher;
import unnamed.ContextResolver;
import unnamed.FragmentUtils;
import unnamed.StringUtils;

/**
 * Each style-dependent method checks S_SAMSUNG_STYLE first, then Mi_STYLE, then EMUI_STYLE, and
 * falls through to the default layout. So when more than one flag is true, the earliest one wins.
 */
public class Folder extends RevealBackgroundView implements DragSource, View.OnClickListener, View.OnLongClickListener,
        DropTarget, FolderInfo.FolderListener, TextView.OnEditorActionListener, View.OnFocusChangeListener {
    /**
     * These flags are static and are overwritten by fromXml on every inflation. The constructor,
     * onFinishInflate and every later method of every open folder read the values current at the
     * time of the call.
     */
    public static boolean S_SAMSUNG_STYLE = true;
    public static boolean Mi_STYLE = true;
    public static boolean EMUI_STYLE = true;
    /**
     * Set to true by animateOpen when the folder holds exactly one item; nothing in this class
     * clears it again.
     */
    public static boolean isFirst;
    /**
     * Both strings are loaded once, by the first folder constructed, from the same resource. bind
     * compares the title with sDefaultFolderName to decide whether to show the title or leave the
     * field empty so the hint appears.
     */
    private static String sDefaultFolderName;
    private static String sHintText;
    private RelativeLayout mActionBar;
    private int mActionBarHeight;
    private SimpleSpinner mActionMenu;
    private View mAddButton;
    private FolderAutoScrollHelper mAutoScrollHelper;
    private ImageView mBorder;
    private int mBorderMargin;
    /**
     * Filled only in the S_SAMSUNG_STYLE branch of onFinishInflate; in every other style it stays
     * null, so code that walks the swatches must only run in that style.
     */
    private HashMap<Folder$FolderColor, ImageView> mColorPickerItems;
    private View mColorPickerView;
    /**
     * The single grid used by Mi_STYLE and the default layout. It stays null in the two paged
     * styles, where mFolderPagedView is set instead, and most methods branch on which of the two
     * exists.
     */
    protected CellLayout mContent;
    private View mContentContainer;
    private int mContentMinHeight;
    private int mContentMinMargin;
    private int mContentTopMargin;
    private ShortcutInfo mCurrentDragInfo;
    private View mCurrentDragView;
    private Runnable mDeferredAction;
    private boolean mDestroyed;
    protected DragController mDragController;
    private CellLayout mDragTargetLayout;
    /**
     * Rank the dragged item had before it was lifted; onDrop puts the view back at this rank when
     * the item is dropped onto its own folder, and showScrollHint resets mTargetRank to it.
     */
    int mEmptyCellRank;
    private FolderController mFolderController;
    private FolderIcon mFolderIcon;
    protected FolderPagedView mFolderPagedView;
    FolderEditText mFolderName;
    private View mFolderOptionButton;
    private View mFolderView;
    private View mFooter;
    private int mFooterHeight;
    private View mHeader;
    private View mHeaderBottomLine;
    private View mHeaderContainer;
    private int mHeaderHeight;
    private Drawable mIconDrawable;
    public FolderInfo mInfo;
    private View mOuterAddButtonContainer;
    private int mOuterAddButtonContainerHeight;
    private int mOuterAddButtonContainerMargin;
    /**
     * Set to -1 in onDragEnter so the first onDragOver always sees a changed rank and arms the
     * reorder alarm.
     */
    int mPrevTargetRank;
    private int mScrollAreaOffset;
    private ScrollView mScrollView;
    int mTargetRank;
    private Runnable onCompleteRunnable;
    /**
     * Starts at -1 and becomes 0 when animateOpen begins; helper classes change it through
     * setState. While it equals 1, onRemove does not relayout the grid and instead marks
     * mRearrangeOnClose.
     */
    private int mState = -1;
    /**
     * Set true by onRemove while the folder is in state 1 and by completeDragExit; finishClose
     * then relays out the grid for the current item count and clears it.
     */
    private boolean mRearrangeOnClose = false;
    /**
     * Cached reading-order list returned by getItemsInReadingOrder. It is rebuilt only when
     * mItemsInvalidated is true, so any code that adds, removes or moves a child view must set
     * that flag or later callers read a stale list.
     */
    private final ArrayList<View> mItemsInReadingOrder = new ArrayList<>();
    boolean mItemsInvalidated = false;
    /**
     * Set by onDrop when the item is dropped back into its own folder. The mInfo.add call that
     * follows then fires onAdd, which returns early instead of creating a second view for the same
     * item.
     */
    boolean mSuppressOnAdd = false;
    /**
     * Not final because onDragOver replaces it with the array returned by findNearestArea.
     */
    private int[] mTargetCell = new int[2];
    private final int[] mPreviousTargetCell = new int[2];
    private final int[] mEmptyCell = new int[2];
    private float mFolderIconPivotX;
    private float mFolderIconPivotY;
    /**
     * Four timers drive a drag: reorder fires 250 ms after the target cell or rank changes, exit
     * fires 800 ms after the drag leaves an unfinished drop, scroll hint fires 500 ms after
     * reaching a page edge, and scroll pause stops onDragOver from working on the paged styles
     * while it is pending.
     */
    private final Alarm mReorderAlarm = new Alarm();
    private final Alarm mOnExitAlarm = new Alarm();
    private final Alarm mOnScrollHintAlarm = new Alarm();
    final Alarm mScrollPauseAlarm = new Alarm();
    private final Rect mTempRect = new Rect();
    /**
     * Drag bookkeeping: mDragInProgress covers the time from onLongClick to onDropCompleted.
     * mDeleteFolderOnDropCompleted delays folder removal until the drop finishes.
     * mSuppressFolderDeletion skips one removal in finishClose. mItemAddedBackToSelfViaIcon, set
     * by notifyDrop, cancels the delayed removal.
     */
    private boolean mDragInProgress = false;
    private boolean mDeleteFolderOnDropCompleted = false;
    private boolean mSuppressFolderDeletion = false;
    private boolean mItemAddedBackToSelfViaIcon = false;
    private boolean mIsEditingName = false;
    private final int DRAG_MODE_DRAWER_REORDER = 2;
    /**
     * 0 during a normal drag. It becomes DRAG_MODE_DRAWER_REORDER once onDragOver has handed the
     * dragged item back to the app drawer, so that hand-over runs only once per drag; onDragExit
     * resets it.
     */
    private int mDragDrawerMode = 0;
    /**
     * onCreateActionMode returns false, so the platform never starts the text-selection action
     * mode for the name field and no copy or paste bar appears.
     */
    private final ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
        }
    };
    private final LayoutInflater mInflater;
    public ActivityContext mLauncher;
    /**
     * Column limit for the single-grid layout; Mi_STYLE forces it to 3. mMaxNumItems caps the item
     * count for isFull and acceptDrop, and mMaxCountY is the number of rows that cap needs.
     */
    private int mMaxCountX;
    private final int mMaxCountY;
    private final int mMaxNumItems;
    private final IconCache mIconCache;
    private final InputMethodManager mInputMethodManager;
    private final int mExpandDuration;
    private final int mMaterialExpandDuration;
    private final int mMaterialExpandStagger;
    int mScrollHintDir;
    private int mCurrentScrollDir;

    /**
     * Listener objects are created once and reused each time the matching alarm is armed.
     */
    final Folder$ReorderAlarmListener mReorderAlarmListener = new Folder$ReorderAlarmListener(this);
    final Folder$ExitAlarmListener mOnExitAlarmListener = new Folder$ExitAlarmListener(this);
    /**
     * Duration in milliseconds of the fades and color-picker animations started by animateAppear
     * and animateDismiss.
     */
    final int mFadeInOutDuration;

    /**
     * The style flags must already be set by fromXml, because this constructor reads Mi_STYLE for
     * the column count and all three flags for the fill colour.
     */
    public Folder(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFadeInOutDuration = 300;
        mScrollHintDir = -1;
        mCurrentScrollDir = -1;
        LauncherAppState appState = LauncherAppState.getInstance(getContext());
        DeviceProfile grid = appState.getDynamicGrid().getDeviceProfile();

        // Caches the device profile's folder column count. When the profile reports 0 columns, 4
        // is used.
        setAlwaysDrawnWithCacheEnabled(false);

        mInflater = LayoutInflater.from(context);
        mIconCache = appState.getIconCache();
        Resources res = getResources();

        mMaxCountX = grid.folderNumColumns;
        if (Mi_STYLE) {
            mMaxCountX = 3;
        }
        // The fallback keeps the column count positive, so the row computation below never divides
        // by zero. With 3 columns it gives exactly 100 rows; with 7 columns it gives 42 plus 1 for
        // the remainder, which is 43.
        if (mMaxCountX == 0) {
            mMaxCountX = 4;
        }
        // Rows needed for 300 items, rounded up
        mMaxCountY = 300 / mMaxCountX + (300f / mMaxCountX - 300 / mMaxCountX > 0 ? 1 : 0);
        mMaxNumItems = 300;
        mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mExpandDuration = res.getInteger(R.integer.config_folderAnimDuration);
        mMaterialExpandDuration = res.getInteger(R.integer.config_materialFolderExpandDuration);
        mMaterialExpandStagger = res.getInteger(R.integer.config_materialFolderExpandStagger);

        // Static strings are filled only by the first instance; later instances reuse them.
        if (sDefaultFolderName == null) {
            sDefaultFolderName = res.getString(R.string.folder_name);
        }
        if (sHintText == null) {
            sHintText = res.getString(R.string.folder_name);
        }
        // The context may not resolve to a Launcher, which is why most entry points below return
        // early unless mLauncher is a Launcher.
        mLauncher = (ActivityContext) ContextResolver.lookupActivityContext(context);

        setFocusableInTouchMode(true);

        // The three styled layouts draw their own backgrounds, so the reveal view's fill stays
        // transparent; setFolderBackground keeps the same rule.
        if (S_SAMSUNG_STYLE || Mi_STYLE || EMUI_STYLE) {
            setFillPaintColor(Color.TRANSPARENT);
        }
        // Converts 28 dp to pixels with the system display density; at density 2.75 the corner
        // radius is 77 px.
        float dpi = Resources.getSystem().getDisplayMetrics().density;
        int cornerRadius = (int) (28 * dpi);
        setBackgroundRoundCorner(cornerRadius);
    }

    /**
     * Fades the given view in over mFadeInOutDuration. The color picker instead uses its XML
     * appear animation, with a separate animation on each swatch, so mColorPickerItems must be
     * filled when it is passed. Null views are ignored.
     */
    private void animateAppear(final View view) {
        if (view != null) {
            // Showing the name field first commits any edit in progress (hiding the keyboard and
            // saving the title) and drops focus, so the field never comes back mid-edit.
            if (view.equals(mFolderName)) {
                dismissEditingName();
                mFolderName.clearFocus();
            }
            if (view.equals(mColorPickerView)) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.folder_colorpicker_appear);
                for (ImageView imageView : mColorPickerItems.values()) {
                    if (imageView != null) {
                        imageView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.folder_colorpicker_item_appear));
                    }
                }
                animation.setDuration(mFadeInOutDuration);
                view.setVisibility(VISIBLE);
                view.startAnimation(animation);
            } else {
                AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
                alphaAnimation.setDuration(mFadeInOutDuration);
                view.setVisibility(VISIBLE);
                view.startAnimation(alphaAnimation);
            }
        }
    }

    /**
     * Hides the view with INVISIBLE, so it keeps its layout space. With shouldAnimate the hide is
     * applied in the animation's end callback; without it the view is hidden at once. The color
     * picker is always hidden, but any other view is touched only while it is VISIBLE.
     */
    private void animateDismiss(final View view, boolean shouldAnimate) {
        if (view != null) {
            if (view.equals(mColorPickerView)) {
                if (shouldAnimate) {
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.folder_colorpicker_dismiss);
                    for (ImageView imageView : mColorPickerItems.values()) {
                        if (imageView != null) {
                            imageView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.folder_colorpicker_item_dismiss));
                        }
                    }
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        public void onAnimationStart(Animation animation) {
                        }

                        public void onAnimationRepeat(Animation animation) {
                        }

                        public void onAnimationEnd(Animation animation) {
                            view.setVisibility(INVISIBLE);
                        }
                    });
                    view.startAnimation(animation);
                } else {
                    view.setVisibility(INVISIBLE);
                }
            } else if (view.getVisibility() == VISIBLE) {
                if (shouldAnimate) {
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
                    alphaAnimation.setDuration(mFadeInOutDuration);
                    alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                        public void onAnimationStart(Animation animation) {
                        }

                        public void onAnimationRepeat(Animation animation) {
                        }

                        public void onAnimationEnd(Animation animation) {
                            view.setVisibility(INVISIBLE);
                        }
                    });
                    view.startAnimation(alphaAnimation);
                    return;
                }
                view.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * The border must cover both the header and the grid plus a margin on each side. With a header
     * 1000 px wide, content 900 px and margin 40 px, the content needs 980 px, so 1000 is
     * returned.
     */
    private int calculateBorderWidth() {
        int headerWidth = mHeader.getMeasuredWidth();
        int contentWidth = getContentAreaWidth() + (mContentMinMargin * 2);
        return Math.max(headerWidth, contentWidth);
    }

    /**
     * Total folder height: vertical padding, the content area and the fixed header, footer and top
     * margin measured in setupFolderLayout.
     */
    private int calculateFolderHeight(int contentAreaHeight) {
        int height = getPaddingTop() + getPaddingBottom() + contentAreaHeight + mHeaderHeight + mFooterHeight + mContentTopMargin;
        return height;
    }

    /**
     * The paged styles span the whole screen width, taken from the device screen size.
     */
    private int calculateFolderWidth() {
        Point outSize = new Point();
        Utilities.getScreenSize(getContext(), outSize);
        return outSize.x;
    }

    /**
     * Writes size and position into the folder's DragLayer.LayoutParams and sets the pivots used
     * by the icon animation, with one rule per style. The caller must already have installed
     * DragLayer.LayoutParams. Nothing happens unless mLauncher is a Launcher whose workspace has
     * at least one page.
     */
    private void centerAboutIcon() {
        ActivityContext activityContext = mLauncher;

        if (activityContext == null || !(activityContext instanceof Launcher)) {
            return;
        }

        Launcher launcher = (Launcher) activityContext;
        ViewGroup workspace = launcher.mWorkspace;
        if (workspace == null || workspace.getChildCount() < 1) {
            return;
        }

        // Full-width folder, centred vertically on its height without the footer. For a 2340 px
        // screen, height 1500 and footer 200, the real height is 1300, so y is 520.
        if (S_SAMSUNG_STYLE) {
            Point outSize = new Point();
            Utilities.getScreenSize(getContext(), outSize);
            int screenWidth = outSize.x;
            int screenHeight = outSize.y;

            DragLayer.LayoutParams lp = (DragLayer.LayoutParams) getLayoutParams();
            int width = calculateFolderWidth();
            int contentAreaHeight = getContentAreaHeight();
            int height = calculateFolderHeight(contentAreaHeight);
            int folderHeightReal = height - mFooterHeight;
            int x = (screenWidth - width) / 2;
            int y = (screenHeight - folderHeightReal) / 2;

            lp.width = width;
            lp.height = height;
            lp.x = x;
            lp.y = y;
            FrameLayout.LayoutParams buttonLp = (FrameLayout.LayoutParams) mOuterAddButtonContainer.getLayoutParams();
            int orientation = getResources().getConfiguration().orientation;

            // In landscape the add button sits top-left, vertically centred in the header. In
            // portrait it sits bottom-centre above the footer, and only then are the icon pivots
            // reset to the icon centre.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                int borderWidth = calculateBorderWidth();
                int s2Margin = 2;
                buttonLp.gravity = Gravity.LEFT | Gravity.TOP;
                buttonLp.topMargin = (mHeaderHeight - mOuterAddButtonContainerHeight) / 2 + mOuterAddButtonContainerMargin;
                buttonLp.bottomMargin = 0;
                int offsetX = StringUtils.diffDividedPlus(width, borderWidth, s2Margin, borderWidth);
                buttonLp.leftMargin = offsetX;
            } else {
                buttonLp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                buttonLp.topMargin = 0;
                buttonLp.bottomMargin = mFooterHeight + mOuterAddButtonContainerMargin;
                buttonLp.leftMargin = 0;
                mFolderIconPivotX = (int) (0.5f * mFolderIcon.getMeasuredWidth());
                mFolderIconPivotY = (int) (0.5f * mFolderIcon.getMeasuredHeight());
            }
            return;
        } else if (Mi_STYLE) {
            Point outSize = new Point();
            Utilities.getScreenSize(getContext(), outSize);
            int screenWidth = outSize.x;
            int screenHeight = outSize.y;
            // The status bar height is subtracted first, so the folder is centred in the area
            // below it.
            int tv = Utilities.getStatusBarHeight(getContext());
            screenHeight -= tv;

            DragLayer.LayoutParams lp = (DragLayer.LayoutParams) getLayoutParams();
            // Width is the grid's desired width plus the horizontal padding of both the folder
            // view and the scroll view, which matches the width onMeasure gives in this style.
            int contentAreaWidth = mFolderView.getPaddingLeft()
                    + mFolderView.getPaddingRight()
                    + mContent.getDesiredWidth()
                    + mScrollView.getPaddingLeft()
                    + mScrollView.getPaddingRight();
            int contentAreaHeight = getContentAreaHeight();
            int height = calculateFolderHeight(contentAreaHeight);
            int folderHeightReal = height - mFooterHeight;
            int x = (screenWidth - contentAreaWidth) / 2;
            int y = (screenHeight - folderHeightReal) / 2;
            lp.width = contentAreaWidth;
            lp.height = height;
            lp.x = x;
            lp.y = y;

            mFolderIconPivotX = (int) (0.5f * mFolderIcon.getMeasuredWidth());
            mFolderIconPivotY = (int) (0.5f * mFolderIcon.getMeasuredHeight());
            return;
        } else if (EMUI_STYLE) {
            Point outSize = new Point();
            Utilities.getScreenSize(getContext(), outSize);
            int screenWidth = outSize.x;
            int screenHeight = outSize.y;

            DragLayer.LayoutParams lp = (DragLayer.LayoutParams) getLayoutParams();
            int width = calculateFolderWidth();
            int contentAreaHeight = getContentAreaHeight();
            int height = calculateFolderHeight(contentAreaHeight);
            int x = (screenWidth - width) / 2;
            // Centres the content area rather than the whole folder, then moves up by the header
            // and top margin. For a 2340 px screen, content 1000, header 150 and margin 30: 670
            // minus 180 gives y = 490.
            int y = (screenHeight - contentAreaHeight) / 2 - mHeaderHeight - mContentTopMargin;

            lp.width = width;
            lp.height = height;
            lp.x = x;
            lp.y = y;
            if (mOuterAddButtonContainer != null) {
                FrameLayout.LayoutParams buttonLp = (FrameLayout.LayoutParams) mOuterAddButtonContainer.getLayoutParams();
                int orientation = getResources().getConfiguration().orientation;

                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    int borderWidth = calculateBorderWidth();
                    int s2Margin = 2;
                    buttonLp.gravity = Gravity.LEFT | Gravity.TOP;
                    buttonLp.topMargin = (mHeaderHeight - mOuterAddButtonContainerHeight) / 2 + mOuterAddButtonContainerMargin;
                    buttonLp.bottomMargin = 0;
                    int offsetX = StringUtils.diffDividedPlus(width, borderWidth, s2Margin, borderWidth);
                    buttonLp.leftMargin = offsetX;
                    // This early return skips the pivot update below, so in landscape the icon
                    // pivots keep the values from an earlier call.
                    return;
                } else {
                    buttonLp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    buttonLp.topMargin = 0;
                    buttonLp.bottomMargin = mFooterHeight + mOuterAddButtonContainerMargin;
                    buttonLp.leftMargin = 0;
                }
            }
            mFolderIconPivotX = (int) (0.5f * mFolderIcon.getMeasuredWidth());
            mFolderIconPivotY = (int) (0.5f * mFolderIcon.getMeasuredHeight());
            return;
        }

        // Default style: centre the folder on the folder icon's on-screen centre, then keep it
        // inside the current workspace page's shortcut container.
        DragLayer.LayoutParams lp = (DragLayer.LayoutParams) getLayoutParams();
        DragLayer parent = (DragLayer) launcher.findViewById(R.id.drag_layer);
        int contentAreaWidth = mScrollView.getPaddingLeft() + mScrollView.getPaddingRight() + mContent.getDesiredWidth();
        int contentAreaHeight = getFolderHeight();

        float scale = parent.getDescendantRectRelativeToSelf(mFolderIcon, mTempRect);
        DeviceProfile grid = LauncherAppState.getInstance(getContext()).getDynamicGrid().getDeviceProfile();
        int centerX = (int) FragmentUtils.scaledCenter(mTempRect.width(), scale, 2f, mTempRect.left);
        int centerY = (int) FragmentUtils.scaledCenter(mTempRect.height(), scale, 2f, mTempRect.top);
        int centeredLeft = centerX - contentAreaWidth / 2;
        int centeredTop = centerY - contentAreaHeight / 2;

        // Folders should only appear on the current workspace page. When getting the coordinates
        // of a cell, we need to add in the scroll position, as the cell layout may not be on
        // screen for the duration of the animation therefore descendantCoordRelativeToSelf will
        // fail.
        int currentPage = launcher.mWorkspace.getNextPage();
        // The final scroll for the page is set before measuring the page's bounds and reset right
        // after, so the two calls must stay paired around getDescendantRectRelativeToSelf.
        launcher.mWorkspace.setFinalScrollForPageChange(currentPage);
        CellLayout cl = (CellLayout) launcher.mWorkspace.getChildAt(currentPage);
        if (cl == null) {
            return;
        }

        ShortcutAndWidgetContainer boundingLayout = cl.getShortcutsAndWidgets();

        Rect bounds = new Rect();
        parent.getDescendantRectRelativeToSelf(boundingLayout, bounds);
        launcher.mWorkspace.resetFinalScrollForPageChange(currentPage);

        // Clamps the centred position into the page bounds. With bounds.left 0, width 1080 and a
        // 900 px folder, a centred left of -50 becomes 0, and 300 becomes 180, the largest left
        // that still fits.
        int left = Math.min(Math.max(bounds.left, centeredLeft), bounds.left + bounds.width()
                - contentAreaWidth);
        int top = Math.min(Math.max(bounds.top, centeredTop), bounds.top + bounds.height()
                - contentAreaHeight);

        if (!grid.isTablet && !grid.isLargeTablet &&
                grid.availableWidthPx - contentAreaWidth < grid.iconSizePx) {
            // On phones, center the folder in the available width when it nearly fills it.
            left = (grid.availableWidthPx - contentAreaWidth) / 2;
        } else if (contentAreaWidth >= bounds.width()) {
            // If the folder is larger than the container, we need to center it.
            left = bounds.left + (bounds.width() - contentAreaWidth) / 2;
        } else if (mContent.getCountX() == 4) {
            contentAreaWidth = (int) (contentAreaWidth * 1.05f);
            lp.gravity = Gravity.CENTER;
            left = (grid.availableWidthPx - contentAreaWidth) / 2;
        }
        if (contentAreaHeight >= bounds.height()) {
            // If the folder is larger than the container, we need to center it.
            top = bounds.top + (bounds.height() - contentAreaHeight) / 2;
        }

        // The pivot is the icon's centre expressed in folder coordinates, and the icon pivot is
        // scaled by the same ratio. With centredLeft 200, left 180 and width 600, x is 20 + 300 =
        // 320; for a 150 px icon the icon pivot is 320/600 × 150 = 80.
        float x = centeredLeft - left + contentAreaWidth / 2;
        setPivotX(x);
        float y = centeredTop - top + contentAreaHeight / 2;
        setPivotY(y);
        mFolderIconPivotX = (int) (1.0f * x / contentAreaWidth * mFolderIcon.getMeasuredWidth());
        mFolderIconPivotY = (int) (1.0f * y / contentAreaHeight * mFolderIcon.getMeasuredHeight());

        lp.width = contentAreaWidth;
        lp.height = contentAreaHeight;
        lp.x = left;
        lp.y = top;
        // The same LayoutParams object is also applied to mFolderView.
        mFolderView.setLayoutParams(lp);
    }

    // Accessors used by the folder's helper classes.
    public static SimpleSpinner getActionMenu(Folder folder) {
        return folder.mActionMenu;
    }

    public static int[] getEmptyCell(Folder folder) {
        return folder.mEmptyCell;
    }

    public static int getCurrentScrollDir(Folder folder) {
        return folder.mCurrentScrollDir;
    }

    public static FolderController getFolderController(Folder folder) {
        return folder.mFolderController;
    }

    public static int[] getTargetCell(Folder folder) {
        return folder.mTargetCell;
    }

    public static HashMap getColorPickerItems(Folder folder) {
        return folder.mColorPickerItems;
    }

    public static View getFolderOptionButton(Folder folder) {
        return folder.mFolderOptionButton;
    }

    public static Runnable getOnCompleteRunnable(Folder folder) {
        return folder.onCompleteRunnable;
    }

    public static FolderIcon getFolderIcon(Folder folder) {
        return folder.mFolderIcon;
    }

    public static View getFolderView(Folder folder) {
        return folder.mFolderView;
    }

    public static void resetScrollDir(Folder folder) {
        folder.mCurrentScrollDir = -1;
    }

    public static void clearDeferredAction(Folder folder) {
        folder.mDeferredAction = null;
    }

    public static void setState(Folder folder, int state) {
        folder.mState = state;
    }

    /**
     * Called when the folder has finished closing. It detaches the folder from the drag layer and
     * the drop targets and moves focus back to the icon. It relayouts the grid if a rearrange was
     * deferred. If at most one item is left and the folder is not the most-used folder, it
     * replaces the folder with that item, or with a drag still running defers this to
     * onDropCompleted.
     */
    public static void finishClose(Folder folder) {
        ViewGroup viewGroup = (DragLayer) folder.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(folder);
        }
        folder.mDragController.removeDropTarget(folder);
        folder.clearFocus();
        folder.mFolderIcon.requestFocus();
        if (folder.mRearrangeOnClose) {
            folder.setupContentForNumItems(folder.getItemCount());
            folder.mRearrangeOnClose = false;
        }
        if (folder.getItemCount() <= 1 && !folder.mInfo.isMostusefolder) {
            // A suppressed deletion is skipped only this once, because the flag is cleared right
            // after.
            if (folder.mDragInProgress || folder.mSuppressFolderDeletion) {
                if (folder.mDragInProgress) {
                    folder.mDeleteFolderOnDropCompleted = true;
                }
            } else {
                folder.replaceFolderWithFinalItem();
            }
        }
        folder.mSuppressFolderDeletion = false;
        // The color picker is hidden without animation and the name field shown again, so the next
        // open starts in naming mode.
        if (folder.mColorPickerView != null) {
            folder.animateDismiss(folder.mColorPickerView, false);
            folder.animateAppear(folder.mFolderName);
        }
    }

    public static void placeItemsInReadingOrder(Folder folder, ArrayList list) {
        folder.placeInReadingOrder(list);
    }

    /**
     * Sorts items by title with a Collator when the folder's id is in the sort set. Otherwise it
     * sorts by stored grid position, using a row width of the largest cellX plus one: cellX values
     * 0, 2 and 1 give a width of 3. The paged view then rebinds the sorted list. In the single
     * grid, the cells are rewritten in row-major order.
     */
    private void placeInReadingOrder(ArrayList<ShortcutInfo> items) {
        int countX = 0;
        int count = items.size();
        if (SettingData.getFolderSortSet(getContext()).contains("" + mInfo.id)) {
            HandlerThread worker = LauncherModel.sWorkerThread;
            Collator collator = Collator.getInstance();
            Collections.sort(items, new LauncherModel$ItemAlingComparator(collator));
        } else {
            for (int i = 0; i < count; i++) {
                int x = items.get(i).cellX;
                if (x > countX) {
                    countX = x;
                }
            }
            Collections.sort(items, new Folder$GridComparator(countX + 1));
        }
        if (mFolderPagedView != null) {
            mFolderPagedView.bindItemsWithChange(items);
            mItemsInvalidated = true;
            return;
        }
        // Row-major assignment uses the grid's current column count: with 3 columns, index 4
        // becomes cell (1, 1).
        countX = mContent.getCountX();
        for (int i = 0; i < count; i++) {
            int y = i / countX;
            int x = i % countX;
            ShortcutInfo item = items.get(i);
            item.cellX = x;
            item.cellY = y;
        }

    }

    public static void announceAccessibility(Folder folder, String text) {
        folder.sendCustomAccessibilityEvent(text);
    }

    /**
     * Sends a window-state-changed accessibility event carrying the text. It does nothing unless
     * the launcher setting allows accessibility and the system accessibility service is enabled.
     */
    private void sendCustomAccessibilityEvent(String text) {
        if (Launcher.isEnableAccessibility) {
            AccessibilityManager accessibilityManager = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
            if (accessibilityManager.isEnabled()) {
                AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
                onInitializeAccessibilityEvent(event);
                event.getText().add(text);
                accessibilityManager.sendAccessibilityEvent(event);
            }
        }
    }

    public static void saveItemLocations(Folder folder) {
        folder.updateItemLocationsInDatabaseBatch();
    }

    /**
     * Starts the folder icon's destroy animation on the single remaining view and hands it a
     * completion runnable. mDestroyed is set even when no view is found, so isDestroyed reports
     * true from this call on.
     */
    private void replaceFolderWithFinalItem() {
        Folder$CompletionRunnable onCompleteRunnable = new Folder$CompletionRunnable(this, 1);
        View finalChild;
        if (mFolderPagedView != null) {
            finalChild = mFolderPagedView.getFirstItem();
        } else {
            finalChild = mContent.getShortcutsAndWidgets().getChildAt(0);
        }
        if (finalChild != null) {
            mFolderIcon.performDestroyAnimation(finalChild, onCompleteRunnable);
        }
        mDestroyed = true;
    }

    /**
     * Calls onDragExit on the old layout before onDragEnter on the new one; passing null only ends
     * the old drag.
     */
    private void setCurrentDropLayout(CellLayout layout) {
        if (mDragTargetLayout != null) {
            mDragTargetLayout.onDragExit();
        }
        mDragTargetLayout = layout;
        if (mDragTargetLayout != null) {
            mDragTargetLayout.onDragEnter();
        }
    }

    /**
     * Stores the preview colour under a key per folder id; bind reads it back from the same
     * preferences file with a default of 0.
     */
    public static void setFolderIconPreBgColor(int backColor, long id, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pref_folder_preview_icon", Context.MODE_PRIVATE).edit();
        editor.putInt("folder_icon_color_" + id, backColor);
        editor.apply();
    }

    /**
     * In the paged styles, the children are rearranged in reading order across pages. In the
     * single grid, the columns and rows are adjusted until they are stable, and every child is
     * then re-added to the first free cells.
     */
    private void setupContentDimensions(int count) {
        if (mFolderPagedView != null) {
            ArrayList<View> list = getItemsInReadingOrder();
            int numOnScreen;
            numOnScreen = Math.max(-1, list.size());
            mFolderPagedView.arrangeChildren(numOnScreen, list);
            mItemsInvalidated = true;
            return;
        }
        // The reading-order list is taken before the grid is resized and emptied, so every
        // existing child is re-added below even if its old cell falls outside the new size.
        ArrayList<View> items = getItemsInReadingOrder();
        int countX = mContent.getCountX();
        int countY = mContent.getCountY();

        boolean done = false;
        // Grows or shrinks one dimension per pass until nothing changes. For 5 items with room for
        // 4 columns, starting from 0×0: 1×1, then 2×1, 2×2 and 3×2. At 3×2 neither removing a row
        // (3 cells) nor a column (4 cells) still holds 5, so the loop stops.
        while (!done) {
            int newCountX = countX;
            int newCountY = countY;
            if (countX * countY < count) {
                if ((countX > countY && countY != mMaxCountY) || countX >= mMaxCountX) {
                    if (countY < mMaxCountY) {
                        newCountY++;
                    }
                } else {
                    newCountX++;
                }

                if (newCountY == 0) {
                    newCountY++;
                }
            } else if ((countY - 1) * countX >= count && countY >= countX) {
                newCountY = Math.max(0, countY - 1);
            } else if ((countX - 1) * countY >= count) {
                newCountX = Math.max(0, countX - 1);
            }
            done = newCountX == countX && newCountY == countY;
            countX = newCountX;
            countY = newCountY;
        }

        // Update grid size
        mContent.setGridSize(countX, countY);
        // Mi_STYLE overrides the result: always mMaxCountX columns and as many rows as needed, so
        // 5 items in 3 columns give 2 rows.
        if (Mi_STYLE) {
            mContent.setGridSize(mMaxCountX, (count + mMaxCountX - 1) / mMaxCountX);
        }

        int[] vacant = new int[2];
        if (items == null) {
            items = getItemsInReadingOrder();
        }
        mContent.removeAllViews();

        for (int i = 0; i < items.size(); i++) {
            View child = items.get(i);
            mContent.getVacantCell(1, 1, vacant);

            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
            lp.cellX = vacant[0];
            lp.cellY = vacant[1];
            ItemInfo info = (ItemInfo) child.getTag();
            // Only items whose cell actually changed are written to the database.
            if (info.cellX != vacant[0] || info.cellY != vacant[1]) {
                info.cellX = vacant[0];
                info.cellY = vacant[1];

                LauncherModel.addOrMoveItemInDatabase(getContext(), info, mInfo.id, 0, info.cellX,
                        info.cellY);
            }
            mContent.addViewToCellLayout(child, -1, (int) info.id, lp, true);
        }
        mItemsInvalidated = true;
    }

    /**
     * A folder without layout params gets fresh ones with custom positioning, so centerAboutIcon
     * always has DragLayer.LayoutParams to fill.
     */
    private void setupContentForNumItems(int count) {
        setupContentDimensions(count);

        // Center the folder
        DragLayer.LayoutParams lp = (DragLayer.LayoutParams) getLayoutParams();
        if (lp == null) {
            lp = new DragLayer.LayoutParams(0, 0);
            lp.customPosition = true;
            setLayoutParams(lp);
        }
        centerAboutIcon();
    }

    /**
     * Reads the layout dimensions and measures the header, footer and, outside EMUI_STYLE, the
     * border and the outer add-button container with unspecified specs to get their natural
     * heights. It must run after those views are found; EMUI_STYLE never looks up the border or
     * the add-button container, so it skips them.
     */
    private void setupFolderLayout() {
        mBorderMargin = getResources().getDimensionPixelSize(R.dimen.open_folder_border_margin);
        mContentMinHeight = getResources().getDimensionPixelSize(R.dimen.open_folder_content_min_height);
        mContentMinMargin = getResources().getDimensionPixelSize(R.dimen.open_folder_content_min_margin);
        mContentTopMargin = getResources().getDimensionPixelSize(R.dimen.open_folder_content_top_margin);

        DeviceProfile grid = LauncherAppState.getInstance(getContext()).getDynamicGrid().getDeviceProfile();
        int minWidth = grid.widthPx - (mBorderMargin * 2);
        if (!EMUI_STYLE) {
            mBorder.setMinimumWidth(minWidth);
        }
        mHeader.setMinimumWidth(minWidth);

        mHeader.measure(0, 0);
        mHeaderHeight = mHeader.getMeasuredHeight();
        mFooter.measure(0, 0);
        mFooterHeight = mFooter.getMeasuredHeight();
        if (!EMUI_STYLE) {
            mOuterAddButtonContainer.measure(0, 0);
            mOuterAddButtonContainerHeight = mOuterAddButtonContainer.getMeasuredHeight();
            mOuterAddButtonContainerMargin = getResources().getDimensionPixelSize(R.dimen.open_folder_outer_add_button_container_margin);
        }
    }

    /**
     * Shows the paged view's scroll hint only when the direction changes. Unless an alarm for the
     * same direction is already pending, it arms a 500 ms alarm that acts on that direction. It
     * also cancels any pending reorder and points the target back at the empty cell, so nothing
     * moves while the page scrolls.
     */
    private void showScrollHint(int direction, DropTarget$DragObject d) {
        if (mScrollHintDir != direction) {
            mFolderPagedView.showScrollHint(direction);
            mScrollHintDir = direction;
        }
        if (mOnScrollHintAlarm.alarmPending() && mCurrentScrollDir == direction) {
            return;
        }
        mCurrentScrollDir = direction;
        mOnScrollHintAlarm.cancelAlarm();
        mOnScrollHintAlarm.setOnAlarmListener(new Folder$OnScrollHintListener(this, d));
        mOnScrollHintAlarm.setAlarm(500L);
        mReorderAlarm.cancelAlarm();
        mTargetRank = mEmptyCellRank;
    }

    /**
     * The paged styles return the measured height once one exists. Before the first measure, they
     * estimate it from the pages' desired height plus a bottom area as tall as the larger of the
     * minimum margin and the add button with its margin. With a desired height of 900, margin 30
     * and button 120 + 20, that is 900 + 140 + 30 = 1070, raised to mContentMinHeight if smaller.
     */
    private int getFolderHeight() {
        if (S_SAMSUNG_STYLE) {
            int gridHeight = getMeasuredHeight();
            if (gridHeight != 0) {
                return gridHeight;
            }
            int contentAreaWidth = Math.max(mContentMinHeight, mFolderPagedView.getDesiredHeight()
                    + Math.max(mContentMinMargin, mOuterAddButtonContainerHeight + mOuterAddButtonContainerMargin) + mContentMinMargin);
            return contentAreaWidth;
        } else if (Mi_STYLE) {
            int gridHeight = getMeasuredHeight();
            if (gridHeight != 0) {
                return gridHeight;
            }
            return mFolderView.getPaddingTop() + mFolderView.getPaddingBottom() + getContentAreaHeight() + mActionBarHeight;
        } else if (EMUI_STYLE) {
            int gridHeight = getMeasuredHeight();
            if (gridHeight != 0) {
                return gridHeight;
            }
            int contentAreaWidth = Math.max(mContentMinHeight, mFolderPagedView.getDesiredHeight()
                    + Math.max(mContentMinMargin, mOuterAddButtonContainerHeight + mOuterAddButtonContainerMargin) + mContentMinMargin);
            return contentAreaWidth;
        }

        return mFolderView.getPaddingTop() + mFolderView.getPaddingBottom() + getContentAreaHeight() + mActionBarHeight;
    }

    /**
     * The single-grid styles take the smaller of the two heights the CellLayout reports. The paged
     * styles add a bottom area, which in EMUI_STYLE is sized by the footer rather than the add
     * button.
     */
    private int getContentAreaHeight() {
        if (S_SAMSUNG_STYLE) {
            int contentAreaWidth = Math.max(mContentMinHeight, mFolderPagedView.getDesiredHeight()
                    + Math.max(mContentMinMargin, mOuterAddButtonContainerHeight + mOuterAddButtonContainerMargin) + mContentMinMargin);
            return contentAreaWidth;
        } else if (Mi_STYLE) {
            return Math.min(mContent.getDesiredMiHeightOther(), mContent.getDesiredHeight());
        } else if (EMUI_STYLE) {
            return Math.max(mContentMinHeight, mFolderPagedView.getDesiredHeight()
                    + Math.max(mContentMinMargin, mFooterHeight) + mContentMinMargin);
        }

        return Math.min(mContent.getDesiredHeightOther(), mContent.getDesiredHeight());
    }

    /**
     * Never returns less than 5 px.
     */
    private int getContentAreaWidth() {
        if (mFolderPagedView != null) {
            return Math.max(mFolderPagedView.getDesiredWidth(), 5);
        }

        return Math.max(mContent.getDesiredWidth(), 5);
    }

    /**
     * Prefers the single grid; in the paged styles it returns the page being scrolled to, not
     * necessarily the one on screen.
     */
    private CellLayout getCurrentDropLayout() {
        if (mContent != null) {
            return mContent;
        }

        return (CellLayout) mFolderPagedView.getChildAt(mFolderPagedView.getNextPage());
    }

    /**
     * @return the FolderInfo object associated with this folder
     */
    public FolderInfo getInfo() {
        return mInfo;
    }

    public Drawable getDragDrawable() {
        return mIconDrawable;
    }

    /**
     * @return the edittext inside the header
     */
    public View getEditTextRegion() {
        return mFolderName;
    }

    /**
     * @return the name of the folder
     */
    public View getFolderName() {
        return mFolderName;
    }

    public View getHeader() {
        return mHeader;
    }

    /**
     * The header band is excluded from the drop area, and the sides are widened by
     * mScrollAreaOffset, set in onDragEnter, so dragging toward an edge still counts as over the
     * folder.
     */
    @Override
    public final void getHitRectRelativeToDragLayer(Rect outRect) {
        getHitRect(outRect);
        outRect.top += mHeaderHeight;
        outRect.left -= mScrollAreaOffset;
        outRect.right += mScrollAreaOffset;
    }

    public int getItemCount() {
        if (mFolderPagedView != null) {
            return mFolderPagedView.getItemCount();
        }
        return mContent.getShortcutsAndWidgets().getChildCount();
    }

    @Override
    public final boolean isDropEnabled() {
        return true;
    }

    public float getPivotXForIconAnimation() {
        return mFolderIconPivotX;
    }

    public float getPivotYForIconAnimation() {
        return mFolderIconPivotY;
    }

    /**
     * Writes the free cell into the item only when one is found; otherwise the item keeps its old,
     * invalid cell.
     */
    public final boolean findAndSetEmptyCells(ShortcutInfo item) {
        int[] emptyCell = new int[2];
        if (mContent.findCellForSpan(item.spanX, item.spanY, emptyCell)) {
            item.cellX = emptyCell[0];
            item.cellY = emptyCell[1];
            return true;
        }
        return false;
    }

    /**
     * Builds the icon view for one item and places it in the single grid. It returns false only
     * when the item's stored cell is taken or out of range and no free cell exists; bind then
     * treats the item as overflow.
     */
    public final boolean createAndAddShortcut(ShortcutInfo item) {
        BubbleTextView textView = (BubbleTextView) mInflater.inflate(
                R.layout.application, this, false);
        Context context = getContext();
        textView.setCompoundDrawables(null, Utilities.createIconDrawable(4, context,
                item.getIcon(mIconCache)), null, null);
        if (mIconCache.getThemeUtil() != null && item.intent != null && item.intent.getComponent() != null
                && mIconCache.getThemeUtil().isCalendarComponentName(item.intent.getComponent())
                && mLauncher instanceof Launcher) {
            ((Launcher) mLauncher).addCalendarShortcut(textView);
        }

        textView.setText(item.title);
        textView.setCompoundDrawablePadding(10);
        textView.setTag(item);
        LauncherAppState appState = LauncherAppState.getInstance(getContext());
        DeviceProfile grid = appState.getDynamicGrid().getDeviceProfile();

        // A folder text size of 0 means the icon text size setting is scaled instead. Otherwise
        // the folder label colour, size and typeface apply, and the icon padding is 0 in landscape
        // or at a scale above 1. Otherwise the padding is the size difference divided by 2.1: (160
        // − 130) / 2.1 gives 14 px.
        if (0.0f == grid.folderTextSize) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, grid.iconTextSize * 0.0001f);
        } else {
            int textColor = SettingData.getFolderIconLabelColor(getContext());
            textView.setTextColor(textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, grid.folderTextSize);
            if (grid.typeface != null) {
                textView.setTypeface(grid.typeface, grid.typefaceStyle);
            }
            float scaleFolder = SettingData.getFolderIconScale(getContext());
            if (grid.isLandscape || scaleFolder > 1) {
                textView.setCompoundDrawablePadding(0);
            } else {
                textView.setCompoundDrawablePadding(
                        (int) ((grid.folderIconSizePx - grid.iconSizePx) /
                                2.1f));
            }
        }

        textView.setShadowsEnabled(Launcher.isFontShadows);
        textView.setOnClickListener(this);
        textView.setOnLongClickListener(this);

        // We need to check here to verify that the given item's location isn't already occupied
        // by another item.
        if (mContent.getChildAt(item.cellX, item.cellY) != null
                || item.cellX < 0 || item.cellY < 0
                || item.cellX >= mContent.getCountX()
                || item.cellY >= mContent.getCountY()) {
            // This shouldn't happen, log it.
            Log.e("Launcher.Folder", "Folder order not properly persisted during bind");
            if (!findAndSetEmptyCells(item)) {
                return false;
            }
        }

        CellLayout.LayoutParams lp = new CellLayout.LayoutParams(item.cellX, item.cellY,
                item.spanX, item.spanY);
        boolean insert = false;
        textView.setOnKeyListener(new FocusHelper.FolderKeyEventListener(0));
        // Index -1 appends the view; the view id is the item id cast to int.
        mContent.addViewToCellLayout(textView, insert ? 0 : -1, (int) item.id, lp, true);

        return true;
    }

    /**
     * Attaches the folder to its FolderInfo and builds all item views. Items that do not fit are
     * removed from the folder and deleted from the database. Every placed item's cell is then
     * written to the database, and the title, the action menu and the colours are set up.
     */
    public final void bind(FolderInfo info) {
        mInfo = info;
        ArrayList<ShortcutInfo> children = info.contents;
        ArrayList<ShortcutInfo> overflow = new ArrayList<>();
        String colorMode = SettingData.getColorMode(getContext());
        if (mFolderPagedView != null) {
            int count = children.size();
            // Same ordering rule as placeInReadingOrder: alphabetical when the folder id is in the
            // sort set, otherwise by stored grid position.
            if (SettingData.getFolderSortSet(getContext()).contains("" + mInfo.id)) {
                HandlerThread worker = LauncherModel.sWorkerThread;
                Collator collator = Collator.getInstance();
                Collections.sort(children, new LauncherModel$ItemAlingComparator(collator));
            } else {
                int countX = 0;
                for (int i = 0; i < count; i++) {
                    int x = children.get(i).cellX;
                    if (x > countX) {
                        countX = x;
                    }
                }
                Collections.sort(children, new Folder$GridComparator(countX + 1));
            }
            if (mFolderPagedView != null) {
                overflow = mFolderPagedView.bindItems(children);
            }

            // There is no content to position the folder properly, so we need this for initialization
            DragLayer.LayoutParams lp = (DragLayer.LayoutParams) getLayoutParams();
            if (lp == null) {
                lp = new DragLayer.LayoutParams(0, 0);
                lp.customPosition = true;
                setLayoutParams(lp);
            }
            centerAboutIcon();
            // S_SAMSUNG_STYLE only (the paged style that is not EMUI_STYLE): the saved preview
            // colour tints a copy of the option button's bitmap, and the matching swatch is marked
            // selected. An unknown colour selects the first swatch, except in black or dark colour
            // mode.
            if (!EMUI_STYLE) {
                mInfo.mFolderIconColor = getContext().getSharedPreferences("pref_folder_preview_icon", Context.MODE_PRIVATE).getInt("folder_icon_color_" + info.id, 0);
                Drawable drawable = ((ImageView) mFolderOptionButton).getDrawable();
                if (drawable instanceof BitmapDrawable) {
                    BitmapDrawable drawable2 = new BitmapDrawable(((BitmapDrawable) drawable).getBitmap());
                    drawable2.setColorFilter(mInfo.mFolderIconColor, PorterDuff.Mode.SRC_ATOP);
                    ((ImageView) mFolderOptionButton).setImageDrawable(drawable2);
                    if (mInfo.mFolderIconColor == Folder$FolderColor.getColor(Folder$FolderColor.FOLDER_COLOR_2)) {
                        mColorPickerItems.get(Folder$FolderColor.FOLDER_COLOR_2).setImageResource(R.drawable.homescreen_folder_color_selected);
                    } else if (mInfo.mFolderIconColor == Folder$FolderColor.getColor(Folder$FolderColor.FOLDER_COLOR_3)) {
                        mColorPickerItems.get(Folder$FolderColor.FOLDER_COLOR_3).setImageResource(R.drawable.homescreen_folder_color_selected);
                    } else if (mInfo.mFolderIconColor == Folder$FolderColor.getColor(Folder$FolderColor.FOLDER_COLOR_4)) {
                        mColorPickerItems.get(Folder$FolderColor.FOLDER_COLOR_4).setImageResource(R.drawable.homescreen_folder_color_selected);
                    } else if (mInfo.mFolderIconColor == Folder$FolderColor.getColor(Folder$FolderColor.FOLDER_COLOR_5)) {
                        mColorPickerItems.get(Folder$FolderColor.FOLDER_COLOR_5).setImageResource(R.drawable.homescreen_folder_color_selected);
                    } else if (!colorMode.equals("black") && !colorMode.equals("dark")) {
                        mColorPickerItems.get(Folder$FolderColor.FOLDER_COLOR_1).setImageResource(R.drawable.homescreen_folder_color_selected);
                    }
                }
            }
        } else {
            // The grid is sized for all items before cells are assigned, then sized again for the
            // number actually placed so gaps left by overflow close up.
            setupContentForNumItems(children.size());
            placeInReadingOrder(children);
            int countSuccess = 0;
            for (int i = 0; i < children.size(); i++) {
                ShortcutInfo item = children.get(i);
                boolean success = createAndAddShortcut(item);
                if (!success) {
                    overflow.add(item);
                } else {
                    countSuccess++;
                }
            }

            // We rearrange the items in case there are any empty gaps
            setupContentForNumItems(countSuccess);
        }

        // Items that could not be placed are removed from the folder.
        for (ShortcutInfo item : overflow) {
            mInfo.remove(item);
            LauncherModel.deleteItemFromDatabase(getContext(), item);
        }

        mItemsInvalidated = true;
        updateTextViewFocus();
        info.addListener(this);
        // An untouched default title leaves the field empty so the hint is shown instead.
        boolean defaultfoldname = sDefaultFolderName.contentEquals(mInfo.title);
        if (!defaultfoldname) {
            mFolderName.setText(mInfo.title);
        } else {
            mFolderName.setText("");
        }
        ArrayList<View> itemsOnScreen = getItemsInReadingOrder();

        // Items inside a folder are stored with the folder id as container and screen 0.
        for (int i = 0; i < itemsOnScreen.size(); i++) {
            ItemInfo item = (ItemInfo) itemsOnScreen.get(i).getTag();
            LauncherModel.moveItemInDatabase(getContext(), item, mInfo.id, 0, item.cellX,
                    item.cellY);
        }

        mActionMenu = (SimpleSpinner) findViewById(R.id.menu_button);
        if (mActionMenu != null) {
            Resources res = getResources();
            ArrayList<SimpleDropDownAdapter$DropDownItem> dropDownItems = new ArrayList<SimpleDropDownAdapter$DropDownItem>();

            // Menu ids: 0 add apps, 1 sort, and 2 cover or folder toggle, which EMUI_STYLE leaves
            // out; the label of entry 2 depends on isMakefolder.
            SimpleDropDownAdapter$DropDownItem item = new SimpleDropDownAdapter$DropDownItem(0, res.getString(R.string.folder_inside_menu_add));
            dropDownItems.add(item);

            item = new SimpleDropDownAdapter$DropDownItem(1, res.getString(R.string.folder_inside_menu_sort));
            dropDownItems.add(item);

            int titleRes;
            if (mInfo.isMakefolder) {
                titleRes = R.string.folder_make_cover;
            } else {
                titleRes = R.string.folder_make_folder;
            }
            boolean atLeastS = Utilities.ATLEAST_S;
            if (!EMUI_STYLE) {
                item = new SimpleDropDownAdapter$DropDownItem(2, res.getString(titleRes));
                dropDownItems.add(item);
            }

            SimpleDropDownAdapter adapter = new SimpleDropDownAdapter(getContext(), dropDownItems);
            mActionMenu.setSpinnerAdapter(adapter);
            mActionMenu.setOnDropDownListener(new Folder$MenuDropDownListener(this));

            // The most-used folder hides the menu button.
            boolean bMostUseFolder = mInfo.isMostusefolder;
            if (bMostUseFolder) {
                mActionMenu.setVisibility(GONE);
                mActionMenu.setOnClickListener(this);
            } else {
                mActionMenu.setVisibility(VISIBLE);
            }
        }
        // In black or dark colour mode a fixed preview colour is forced, saved and applied to the
        // folder icon, replacing any saved choice.
        if (colorMode.equals("black") || colorMode.equals("dark")) {
            mInfo.mFolderIconColor = -14540254;
            setFolderIconPreBgColor(mInfo.mFolderIconColor, mInfo.id, getContext());
            mFolderIcon.setPreviewBackground(mInfo);
        }
        // Mi_STYLE: the name field's left padding is computed from the grid cell width, the icon
        // texture width and the scroll view's left padding.
        if (Mi_STYLE && mFolderName != null) {
            int contentLeft = 0;
            if (mScrollView != null) {
                contentLeft = mScrollView.getPaddingLeft();
            }
            if (mContent != null) {
                contentLeft = StringUtils.diffDividedPlus(
                        mContent.mCellWidth, Utilities.sIconTextureWidth, 2, contentLeft);
            }
            mFolderName.setPadding(contentLeft, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    /**
     * The controller is stored only for the three styled layouts; in the default layout it stays
     * null and animateOpen and animateClosed skip its animators.
     */
    public final void bindController(FolderController controller) {
        if (S_SAMSUNG_STYLE || Mi_STYLE || EMUI_STYLE) {
            mFolderController = controller;
        }
    }

    @Override
    public final boolean acceptDrop(DropTarget$DragObject d) {
        // Only item types 0, 1 and 6 are accepted, and only while the folder is below its item
        // cap.
        final int itemType = ((ItemInfo) d.dragInfo).itemType;
        return (itemType == 0 || itemType == 1 || itemType == 6) && !isFull();
    }

    /**
     * Converts the drag view's visual centre into folder content coordinates, below the header and
     * inside the padding, and asks the paged view for the nearest rank. When a recycle array is
     * passed, it receives the centre, which onDragOver reads afterwards.
     */
    private int getTargetRank(DropTarget$DragObject d, float[] recycle) {
        float[] r = d.getVisualCenter(recycle);
        r[1] -= mHeaderHeight;
        return mFolderPagedView.findNearestArea((int) r[0] - getPaddingLeft(), (int) r[1] - getPaddingTop());
    }

    public final boolean isFull() {
        return getItemCount() >= mMaxNumItems;
    }

    /**
     * Opens this folder with the transition animation chosen in the settings.
     */
    public final void animateOpen() {
        // The folder jumps straight to its final frame when power save mode is on or system
        // animations are off. Otherwise the saved transition setting picks a zoom or a circular
        // reveal, combined with the controller's animator when there is one.
        if (!(mLauncher instanceof Launcher)) {
            return;
        }
        final Launcher launcher = (Launcher) mLauncher;

        Animator oa = null;
        ObjectAnimator openFolderAnim = null;
        if (mFolderController != null) {
            openFolderAnim = mFolderController.attachFolderToDragLayer(this);
        }
        if (mInfo.contents.size() == 1) {
            isFirst = true;
        }
        if (getParent() instanceof DragLayer) {
            // Skip the animation in power save mode
            if (Utilities.ATLEAST_LOLLIPOP) {
                PowerManager powerManager =
                        (PowerManager) launcher.getSystemService(Context.POWER_SERVICE);
                if (powerManager != null && powerManager.isPowerSaveMode()) {
                    setToFinishedFrame();
                    centerAboutIcon();
                    setAlpha(1f);
                    mFolderView.setAlpha(1f);
                    return;
                }
            }
            if (!Utilities.checkSystemAnimationDuration(getContext())) {
                setToFinishedFrame();
                centerAboutIcon();
                setAlpha(1f);
                mFolderView.setAlpha(1f);
                return;
            }
            onCompleteRunnable = null;
            String themeFilePath = SettingData.THEME_FILE_PATH;
            String transition = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("pref_folder_transition_animation", "Zoom");

            // "Circle", "SlideUp" and "CircleSpeedy" all take the reveal branch; "Zoom" is also
            // the default when nothing is saved.
            boolean transitionHorizontal = TextUtils.equals(transition, "Circle");
            boolean transitionUpDown = TextUtils.equals(transition, "SlideUp");
            boolean transitionCircle = transitionHorizontal || transitionUpDown;
            boolean transitionZoom = TextUtils.equals(transition, "Zoom");
            float folderScaleMarginRate = 0.075f;

            // Zoom: starts at 80% scale and fully transparent, then animates alpha and scale to 1
            // over mExpandDuration on a hardware layer.
            if (transitionZoom) {
                setToFinishedFrame();
                setScaleX(0.8f);
                setScaleY(0.8f);
                setAlpha(0f);
                mState = 0;
                centerAboutIcon();
                PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1.0f);
                PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f);
                PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f);
                ObjectAnimator alphaScaleAnim =
                        LauncherAnimUtils.ofPropertyValuesHolder(this, alpha, scaleX, scaleY);
                oa = alphaScaleAnim;
                alphaScaleAnim.setDuration(mExpandDuration);
                if (openFolderAnim != null) {
                    AnimatorSet folderAnimSet = LauncherAnimUtils.createAnimatorSet();
                    folderAnimSet.setDuration(mExpandDuration);
                    folderAnimSet.play(oa);
                    openFolderAnim.setDuration(mExpandDuration);
                    folderAnimSet.playTogether(openFolderAnim);
                    oa = folderAnimSet;
                }
                setLayerType(LAYER_TYPE_HARDWARE, null);
                onCompleteRunnable = new Folder$ZoomOpenRunnable(0, this);
            } else if (TextUtils.equals(transition, "CircleSpeedy") || transitionCircle) {
                setLayerType(LAYER_TYPE_HARDWARE, null);
                setScaleX(1.0f);
                setScaleY(1.0f);
                setAlpha(1.0f);
                mState = 0;
                centerAboutIcon();
                int paddingWidth = mFolderView.getPaddingLeft() + mFolderView.getPaddingRight();
                int width = (mFolderPagedView != null) ? mFolderPagedView.getDesiredWidth()
                        : (mContent.getDesiredWidth() + paddingWidth);
                int height = getFolderHeight();
                // Starts the folder offset by 7.5% of the distance from its centre to the pivot
                // and slides it back to 0. For a width of 1000 and a pivot x of 300, the start
                // offset is −0.075 × 200 = −15 px.
                float transX = (-folderScaleMarginRate) * (width / 2 - getPivotX());
                float transY = (-folderScaleMarginRate) * (height / 2 - getPivotY());
                setTranslationX(transX);
                setTranslationY(transY);
                PropertyValuesHolder transl_x =
                        PropertyValuesHolder.ofFloat("translationX", transX, 0.0f);
                PropertyValuesHolder transl_y =
                        PropertyValuesHolder.ofFloat("translationY", transY, 0.0f);
                int centerX = width;
                int centerY = height;
                int radiusX = (int) Math.max(Math.max(centerX - getPivotX(), 0.0f), getPivotX());
                int radiusY = (int) Math.max(Math.max(centerY - getPivotY(), 0.0f), getPivotY());
                float finalRadius = (float) Math.sqrt(radiusX * radiusX + radiusY * radiusY);
                AnimatorSet transitionSet = LauncherAnimUtils.createAnimatorSet();

                int x = (int) getPivotX();
                int y = (int) getPivotY();
                setDuration(mMaterialExpandDuration);
                setToFinishedFrame();

                Animator revealAnim = startFromLocationWithWH(new int[]{x, y},
                        -100, centerX, centerY);
                transitionSet.playTogether(revealAnim);

                // The folder contents fade in after the stagger delay, while the reveal grows from
                // the pivot point.
                mFolderView.setLayerType(LAYER_TYPE_HARDWARE, null);
                mFolderView.setAlpha(0);
                Animator alphaAnim = LauncherAnimUtils.ofFloat(mFolderView, "alpha", 0.0f, 1.0f);
                alphaAnim.setDuration(mMaterialExpandDuration);
                alphaAnim.setStartDelay(mMaterialExpandStagger);
                alphaAnim.setInterpolator(new AccelerateInterpolator(1.5f));
                transitionSet.play(alphaAnim);

                Animator transAnim = LauncherAnimUtils.ofPropertyValuesHolder(
                        this, transl_x, transl_y);
                transAnim.setDuration(mMaterialExpandDuration);
                transAnim.setStartDelay(mMaterialExpandStagger);
                transAnim.setInterpolator(new LogDecelerateInterpolator(60));
                transitionSet.play(transAnim);

                if (openFolderAnim != null) {
                    openFolderAnim.setDuration(mExpandDuration);
                    transitionSet.playTogether(openFolderAnim);
                }
                // The completion runnable depends on which container this style uses, because the
                // layer being raised is different.
                if (mFolderPagedView != null) {
                    mFolderPagedView.setLayerType(LAYER_TYPE_HARDWARE, null);
                    onCompleteRunnable = new Folder$CompletionRunnable(this, 0);
                } else {
                    mContent.setLayerType(LAYER_TYPE_HARDWARE, null);
                    onCompleteRunnable = new Folder$ContentLayerRunnable(0, this);
                }
                oa = transitionSet;
            }
            oa.addListener(new Folder$OpenAnimatorListener(0, this, launcher));
            oa.start();

            // A drag already running when the folder opens is pushed to update against the newly
            // opened folder.
            if (mDragController.isDragging()) {
                mDragController.forceTouchMove();
            }
        }
    }

    /**
     * Closes this folder with a fade and scale animation.
     */
    public final void animateClosed() {
        // Fades to transparent and 90% scale over mExpandDuration. When the controller supplies a
        // fade-in animator, both play together, the icon preview is refreshed and the name field
        // is restored and enabled.
        if (!(getParent() instanceof DragLayer)) {
            return;
        }

        ObjectAnimator fadeIn = null;
        if (mFolderController != null) {
            fadeIn = mFolderController.detachFolderFromDragLayer();
        }

        final ObjectAnimator oa =
                LauncherAnimUtils.ofPropertyValuesHolder(this,
                        PropertyValuesHolder.ofFloat("alpha", 0f),
                        PropertyValuesHolder.ofFloat("scaleX", 0.9f),
                        PropertyValuesHolder.ofFloat("scaleY", 0.9f));

        Context context = getContext();
        String themeFilePath = SettingData.THEME_FILE_PATH;
        PreferenceManager.getDefaultSharedPreferences(context).getString("pref_folder_transition_animation", "Zoom");
        boolean atLeastS = Utilities.ATLEAST_S;

        oa.addListener(new Folder$CloseAnimatorListener(0, this));

        long duration = mExpandDuration;
        oa.setDuration(duration);
        setLayerType(LAYER_TYPE_HARDWARE, null);
        if (fadeIn == null) {
            oa.start();
        } else {
            AnimatorSet animSet = new AnimatorSet();
            fadeIn.setDuration(duration);
            animSet.play(fadeIn);
            animSet.setDuration(duration).play(oa);
            animSet.start();
            if (mFolderController != null) {
                mFolderController.updateFolderIconPreview(Folder.this, mFolderIcon, false);
                animateAppear(mFolderName);
                mFolderName.setEnabled(true);
            }
        }
    }

    /**
     * Replaces a folder left with at most one item by a workspace shortcut. If one item remains, a
     * shortcut for it is created and saved at the folder's container and cell. The folder row,
     * icon view and drop target are then removed and the shortcut is placed in the freed cell. The
     * most-used folder and container −200 are never touched.
     */
    public final void completeRunnable() {
        if (!(mLauncher instanceof Launcher)) {
            return;
        }

        final Launcher launcher = (Launcher) mLauncher;
        CellLayout layout = launcher.getCellLayout(mInfo.container,
                mInfo.screenId);
        if (mInfo.container == -200L) {
            return;
        }

        BubbleTextView finalChild = null;
        if (getItemCount() == 1 && !mInfo.isMostusefolder) {
            ShortcutInfo finalItem = mInfo.contents.get(0);
            finalChild = launcher.createShortcut(layout, finalItem);
            if (layout != null && layout.mHotseatScreenId >= 1000) {
                LauncherModel.addOrMoveItemInDatabase(getContext(), finalItem, mInfo.container,
                        mInfo.screenId, mInfo.cellX, mInfo.cellY);
            } else {
                LauncherModel.addOrMoveItemInDatabase(getContext(), finalItem, mInfo.container,
                        mInfo.screenId, mInfo.cellX, mInfo.cellY);
            }
        }
        if (getItemCount() <= 1 && !mInfo.isMostusefolder) {
            LauncherModel.deleteItemFromDatabase(getContext(), mInfo);
            if (layout != null) {
                layout.removeView(mFolderIcon);
            }
            if (mFolderIcon instanceof DropTarget) {
                mDragController.removeDropTarget((DropTarget) mFolderIcon);
            }
            launcher.removeFolder(mInfo);
        }
        // The final shortcut is added to the workspace in place of the folder icon.
        if (finalChild != null) {
            launcher.mWorkspace.addInScreen(finalChild, mInfo.container, mInfo.screenId, mInfo.cellX,
                    mInfo.cellY, 1, 1, false, true);
        }
    }

    /**
     * Sets each item's container to this folder and its screen to 0 in memory, then posts one
     * batch database update to the worker thread. The stack trace is captured on the calling
     * thread and passed along with the values.
     */
    private void updateItemLocationsInDatabaseBatch() {
        ArrayList<View> list = getItemsInReadingOrder();
        ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();

        for (int i = 0; i < list.size(); i++) {
            View v = list.get(i);
            ItemInfo info = (ItemInfo) v.getTag();
            items.add(info);
        }

        Context context = getContext();
        long container = mInfo.id;
        HandlerThread worker = LauncherModel.sWorkerThread;
        ArrayList<ContentValues> contentValueList = new ArrayList<>();
        for (int i = 0, n = items.size(); i < n; i++) {
            ItemInfo item = items.get(i);

            item.container = container;
            item.screenId = 0;

            ContentValues values = new ContentValues();
            values.put("container", item.container);
            values.put("cellX", item.cellX);
            values.put("cellY", item.cellY);
            values.put("screen", item.screenId);
            contentValueList.add(values);
        }

        final ContentResolver resolver = context.getContentResolver();
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();

        LauncherModel.runOnWorkerThread(new LauncherModel$UpdateItemRunnable(items, contentValueList, stackTrace, resolver));
    }

    /**
     * Rebuilds the cache only when invalidated: pages in order, then rows top to bottom, then
     * columns left to right, skipping empty cells. The returned list is the shared cache, so
     * callers must not keep it across changes.
     */
    public ArrayList<View> getItemsInReadingOrder() {
        if (mItemsInvalidated) {
            mItemsInReadingOrder.clear();
            if (mFolderPagedView != null) {
                ViewGroup folderPagedView = mFolderPagedView;
                for (int j = 0; j < folderPagedView.getChildCount(); j++) {
                    CellLayout cl = (CellLayout) folderPagedView.getChildAt(j);
                    for (int y = 0; y < cl.getCountY(); y++) {
                        for (int x = 0; x < cl.getCountX(); x++) {
                            View v = cl.getChildAt(x, y);
                            if (v != null) {
                                ItemInfo info = (ItemInfo) v.getTag();
                                mItemsInReadingOrder.add(v);
                            }
                        }
                    }
                }
            } else {
                for (int y = 0; y < mContent.getCountY(); y++) {
                    for (int x = 0; x < mContent.getCountX(); x++) {
                        View v = mContent.getChildAt(x, y);
                        if (v != null) {
                            mItemsInReadingOrder.add(v);
                        }
                    }
                }
            }
            mItemsInvalidated = false;
        }
        return mItemsInReadingOrder;
    }

    /**
     * Item views open through the launcher. The menu button toggles its drop-down. The add button
     * opens app selection for this folder unless actions are blocked or the desktop is locked, in
     * which case the lock dialog is shown.
     */
    @Override
    public final void onClick(View v) {
        if (!(mLauncher instanceof Launcher)) {
            return;
        }
        Launcher launcher = (Launcher) mLauncher;
        Object tag = v.getTag();

        if (tag instanceof ShortcutInfo) {
            // Open shortcut
            launcher.onClick(v);
        } else {
            if (v == mActionMenu) {
                mActionMenu.toggleDropDownList(v);
            } else if (v == mAddButton) {
                if (!AdLifecycleHelper.isActionBlocked(launcher)) {
                    if (SettingData.getDesktopLockDesktop(getContext())) {
                        getContext();
                        if (!SettingData.getDesktopUnLockDesktop()) {
                            UIUtil.showDesktopLockDialog(getContext(), launcher.isAlreadyOpenLockDialog);
                            getContext();
                            return;
                        }
                    }
                    getContext();
                    launcher.requestAddAppsToFolder(mInfo);
                }
            }
        }
    }

    @Override
    public final void onFlingToDelete(DropTarget$DragObject dragObject, PointF vec) {
    }

    @Override
    public final void onFlingToDeleteCompleted() {
    }

    /**
     * Starts dragging an item out of the folder. It consumes the click when dragging is off or the
     * tag is not an item, and returns false when the desktop is locked or the view is not in touch
     * mode.
     */
    @Override
    public final boolean onLongClick(View v) {
        if (mLauncher instanceof Launcher) {
            Launcher launcher = (Launcher) mLauncher;
            if (!launcher.isDraggingEnabled()) {
                return true;
            }
            if (SettingData.getDesktopLockDesktop(getContext())) {
                getContext();
                if (!SettingData.getDesktopUnLockDesktop()) {
                    UIUtil.showDesktopLockDialog(getContext(), launcher.isAlreadyOpenLockDialog);
                    return false;
                }
            }
            Object tag = v.getTag();
            if (!(tag instanceof ShortcutInfo)) {
                return true;
            } else if (!v.isInTouchMode()) {
                return false;
            }
            ShortcutInfo item = (ShortcutInfo) tag;
            launcher.dismissFolderCling(null);
            launcher.mWorkspace.onDragStartedWithItem(v);
            launcher.mWorkspace.beginDragShared(v, this);

            // Processing start dragging
            TextView iconView = ((TextView) v);
            mIconDrawable = iconView.getCompoundDrawables()[1];

            // mCurrentDragInfo is set before mInfo.remove below, so the onRemove callback returns
            // early instead of relaying out the grid or deleting the folder in the middle of the
            // drag.
            mCurrentDragInfo = item;
            // The original cell and rank are kept so onDrop can put the view back exactly where it
            // was.
            mEmptyCell[0] = item.cellX;
            mEmptyCell[1] = item.cellY;
            mCurrentDragView = v;

            mEmptyCellRank = item.rank;

            if (mFolderPagedView != null) {
                for (int j = mFolderPagedView.getChildCount() - 1; j >= 0; j--) {
                    CellLayout cl = (CellLayout) mFolderPagedView.getChildAt(j);
                    cl.removeView(v);
                }
            } else {
                mContent.removeView(v);
            }

            mInfo.remove(mCurrentDragInfo);
            mDragInProgress = true;
            mItemAddedBackToSelfViaIcon = false;
        }

        return true;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            dismissEditingName();
            return true;
        }
        return false;
    }

    public final boolean isEditingName() {
        return mIsEditingName;
    }

    /**
     * Hides the keyboard, then commits the title.
     */
    public final void dismissEditingName() {
        IBinder token = getWindowToken();
        mInputMethodManager.hideSoftInputFromWindow(token, 0);
        doneEditingFolderName();
    }

    /**
     * Restores the hint, sets the new title, notifies every listener including this folder, saves
     * the folder and announces the rename. Focus then moves to the folder itself so the name field
     * stops editing.
     */
    public final void doneEditingFolderName() {
        mFolderName.setHint(sHintText);

        String newTitle = mFolderName.getText().toString();
        FolderInfo mFolderInfo = mInfo;
        ArrayList<FolderInfo.FolderListener> listeners = mFolderInfo.listeners;
        mFolderInfo.title = newTitle;
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onTitleChanged(newTitle);
        }
        LauncherModel.updateItemInDatabase(getContext(), mFolderInfo);

        String msg = getContext().getString(R.string.folder_renamed);
        sendCustomAccessibilityEvent(String.format(msg, newTitle));

        requestFocus();
        // The selection reset is wrapped so a failure there cannot stop mIsEditingName from being
        // cleared.
        try {
            Selection.setSelection(mFolderName.getText(), 0, 0);
        } catch (Exception e) {
        }
        mIsEditingName = false;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // The hint is cleared while editing so it does not show behind an empty field.
        if (v == mFolderName && hasFocus) {
            mFolderName.setHint("");
            mIsEditingName = true;
        }
    }

    /**
     * Used to inform listeners of changes to the folder's title.
     */
    @Override
    public final void onTitleChanged(String title) {
    }

    @Override
    public final void onItemsChanged() {
        updateTextViewFocus();
    }

    /**
     * Removes the view of an item taken out of the model. The item being dragged was already
     * removed by onLongClick and is skipped. When mState is 1 the relayout waits for finishClose;
     * otherwise it happens now. A folder left with at most one item is then replaced by it.
     */
    @Override
    public final void onRemove(ShortcutInfo item) {
        mItemsInvalidated = true;

        if (item == mCurrentDragInfo) {
            return;
        }
        View v = getViewForInfo(item);
        if (mFolderPagedView != null) {
            for (int j = mFolderPagedView.getChildCount() - 1; j >= 0; j--) {
                CellLayout cl = (CellLayout) mFolderPagedView.getChildAt(j);
                cl.removeView(v);
            }
        } else {
            mContent.removeView(v);
        }
        if (mState == 1) {
            mRearrangeOnClose = true;
        } else {
            setupContentForNumItems(getItemCount());
        }
        if (getItemCount() <= 1 && !mInfo.isMostusefolder) {
            replaceFolderWithFinalItem();
        }
    }

    /**
     * Creates and places a view for an item added to the model, then saves its cell; nothing
     * happens while an item is being dropped back onto its own folder. In the single grid a full
     * folder grows first: 6 items in 3×2 with one more added are relaid for 7, which gives 3×3.
     */
    @Override
    public final void onAdd(ShortcutInfo item) {
        mItemsInvalidated = true;

        if (mSuppressOnAdd) {
            return;
        }

        if (mFolderPagedView != null) {
            int rank = mFolderPagedView.allocateRankForNewItem();
            View v = mFolderPagedView.createNewView(item);
            mFolderPagedView.addViewForRank(v, item, rank);
            mItemsInvalidated = true;
        } else {
            if (!findAndSetEmptyCells(item)) {
                setupContentForNumItems(getItemCount() + 1);
                findAndSetEmptyCells(item);
            }
            createAndAddShortcut(item);
        }
        LauncherModel.addOrMoveItemInDatabase(getContext(), item, mInfo.id, 0,
                item.cellX, item.cellY);
    }

    /**
     * Clearing the previous targets makes the first onDragOver schedule a reorder. Cancelling the
     * exit alarm keeps the folder open when the drag comes back within 800 ms. With a drag region
     * 100 px wide and an x offset of 20, mScrollAreaOffset is 30 px.
     */
    @Override
    public final void onDragEnter(DropTarget$DragObject d) {
        mPrevTargetRank = -1;
        mPreviousTargetCell[0] = -1;
        mPreviousTargetCell[1] = -1;
        mOnExitAlarm.cancelAlarm();
        if (mFolderController != null) {
            mFolderController.onDragEnter(this);
        }
        mScrollAreaOffset = d.dragView.getDragRegionWidth() / 2 - d.xOffset;

        if (mAddButton != null) {
            animateDismiss(mAddButton, true);
        }
        CellLayout currentDropLayout = getCurrentDropLayout();
        setCurrentDropLayout(currentDropLayout);
    }

    /**
     * When the drop has not finished, arms the 800 ms exit alarm. It cancels the other alarms,
     * snaps a hint-scrolled page back, resets the drawer mode and shows the add button again.
     */
    @Override
    public final void onDragExit(DropTarget$DragObject d) {
        if (mAutoScrollHelper != null) {
            mAutoScrollHelper.setEnabled(false);
        }
        if (!d.dragComplete) {
            mOnExitAlarm.setOnAlarmListener(mOnExitAlarmListener);
            mOnExitAlarm.setAlarm(800L);
        }
        mReorderAlarm.cancelAlarm();
        mOnScrollHintAlarm.cancelAlarm();
        mScrollPauseAlarm.cancelAlarm();
        if (mFolderPagedView != null && mScrollHintDir != -1) {
            if (mFolderPagedView.getScrollX() != mFolderPagedView.getScrollForPage(mFolderPagedView.getNextPage())) {
                mFolderPagedView.snapToPage(mFolderPagedView.getNextPage());
            }
            mScrollHintDir = -1;
        }
        mDragDrawerMode = 0;
        if (mFolderController != null) {
            mFolderController.onDragExit(this);
        }
        setCurrentDropLayout(null);
        if (mAddButton != null) {
            animateAppear(mAddButton);
        }
    }

    @Override
    public final void onDragOver(DropTarget$DragObject d) {
        if (!(mLauncher instanceof Launcher)) {
            return;
        }
        Launcher launcher = (Launcher) mLauncher;
        // Single-grid styles: turn the drag position into a grid cell, scroll the list near its
        // edges, and when the app drawer is open and the drag leaves the grid, hand the item back
        // to the drawer.
        if (!S_SAMSUNG_STYLE && !EMUI_STYLE) {
            DragView dragView = d.dragView;
            int scrollOffset = mScrollView != null ? mScrollView.getScrollY() : 0;
            float[] r = d.getVisualCenter(new float[2]);
            r[0] -= mFolderView.getPaddingLeft();
            r[1] -= mFolderView.getPaddingTop();
            // Mi_STYLE shifts the point 50 px up and left before hit-testing.
            if (Mi_STYLE) {
                r[0] -= 50.0f;
                r[1] -= 50.0f;
            }

            long downTime = SystemClock.uptimeMillis();
            // A synthetic move event drives the auto-scroll helper. While it scrolls, no reorder
            // is scheduled.
            MotionEvent translatedEv = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_MOVE, d.x, d.y, 0);
            if (mAutoScrollHelper != null && !mAutoScrollHelper.isEnabled()) {
                mAutoScrollHelper.setEnabled(true);
            }
            boolean handled = mAutoScrollHelper != null && mAutoScrollHelper.onTouch(this, translatedEv);
            translatedEv.recycle();

            Rect contentRect = new Rect();
            mContent.getHitRect(contentRect);
            if (Launcher.mState != Launcher$State.APPS_CUSTOMIZE_SPRING_LOADED) {
                // Dragging an item out of the folder while the app drawer is open
                if (mDragDrawerMode != DRAG_MODE_DRAWER_REORDER && launcher.isAllAppsVisible()
                        && !contentRect.contains((int) r[0], (int) r[1])) {
                    Object tag = mCurrentDragView != null ? mCurrentDragView.getTag() : null;
                    if (tag != null) {
                        if (tag instanceof ShortcutInfo) {
                            ShortcutInfo shortcut = (ShortcutInfo) tag;
                            AppInfo match = null;
                            for (AppInfo app : launcher.getModel().mBgAllAppsList.data) {
                                if (app.componentName.compareTo(shortcut.intent.getComponent()) == 0) {
                                    match = app;
                                }
                            }
                            if (match != null) {
                                d.dragInfo = match;
                            }
                        }
                        mInfo.add(mCurrentDragInfo);
                        launcher.mWorkspace.isNeedRefreshDrawer = true;
                        postDelayed(new Folder$DrawerRefreshRunnable(launcher, 0), 150L);
                        mDragDrawerMode = DRAG_MODE_DRAWER_REORDER;
                    }
                    handled = true;
                }
            }
            if (handled) {
                mReorderAlarm.cancelAlarm();
                return;
            }

            mTargetCell = mContent.findNearestArea((int) r[0], (int) r[1] + scrollOffset, 1, 1,
                    null, false, mTargetCell);
            // Mirrors the column in right-to-left layouts: with 4 columns, column 0 becomes 3.
            if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                mTargetCell[0] = mContent.getCountX() - mTargetCell[0] - 1;
            }
            // The reorder alarm is re-armed only when the target cell changes, so items move 250
            // ms after the finger settles on a new cell.
            if (mTargetCell[0] != mPreviousTargetCell[0] || mTargetCell[1] != mPreviousTargetCell[1]) {
                mReorderAlarm.cancelAlarm();
                mReorderAlarm.setOnAlarmListener(mReorderAlarmListener);
                mReorderAlarm.setAlarm(250L);
                mPreviousTargetCell[0] = mTargetCell[0];
                mPreviousTargetCell[1] = mTargetCell[1];
            }
        } else if (!mScrollPauseAlarm.alarmPending()) {
            DragView dragView = d.dragView;
            float dragY = dragView.getTranslationY() + dragView.getRegistrationY() - dragView.getOffsetY();
            if (dragY < getTop() + mHeaderHeight || dragY > getTop() + getHeight()) {
                return;
            }
            float[] cellOverlap = new float[2];
            mTargetRank = getTargetRank(d, cellOverlap);
            if (mTargetRank != mPrevTargetRank) {
                mReorderAlarm.cancelAlarm();
                mReorderAlarm.setOnAlarmListener(mReorderAlarmListener);
                mReorderAlarm.setAlarm(250L);
                mPrevTargetRank = mTargetRank;
            }

            float x = cellOverlap[0];
            int currentPage = mFolderPagedView.getNextPage();
            // Edge zones are 45% of a cell width wide; for 200 px cells that is 90 px. The
            // previous page is reached from the leading edge and the next page from the trailing
            // edge, swapped in right-to-left layouts, and only when such a page exists.
            float cellOverlapLeft = mFolderPagedView.getCurrentCellLayout().getCellWidth() * 0.45f;
            boolean isOutsideLeftEdge = x < cellOverlapLeft;
            boolean isOutsideRightEdge = x > getWidth() - cellOverlapLeft;

            if (currentPage > 0 && (mFolderPagedView.mIsRtl ? isOutsideRightEdge : isOutsideLeftEdge)) {
                showScrollHint(0, d);
                return;
            }
            if (currentPage < mFolderPagedView.getPageCount() - 1
                    && (mFolderPagedView.mIsRtl ? isOutsideLeftEdge : isOutsideRightEdge)) {
                showScrollHint(1, d);
                return;
            }
            // Away from the edges any pending hint is cancelled and a hint-scrolled page snaps
            // back.
            mOnScrollHintAlarm.cancelAlarm();
            if (mScrollHintDir != -1) {
                if (mFolderPagedView.getScrollX()
                        != mFolderPagedView.getScrollForPage(mFolderPagedView.getNextPage())) {
                    mFolderPagedView.snapToPage(mFolderPagedView.getNextPage());
                }
                mScrollHintDir = -1;
            }
        }
    }

    @Override
    public final void onDrop(DropTarget$DragObject d) {
        if (!(mLauncher instanceof Launcher)) {
            return;
        }
        Launcher launcher = (Launcher) mLauncher;
        // If the drag ended on a different page than the one the item came from, the reorder runs
        // at once for the drop point and pending page changes are completed first.
        if (mFolderPagedView != null) {
            if (!mFolderPagedView.rankOnCurrentPage(mEmptyCellRank)) {
                mTargetRank = getTargetRank(d, null);
                mReorderAlarmListener.onAlarm();
                mOnScrollHintAlarm.cancelAlarm();
                mScrollPauseAlarm.cancelAlarm();
            }
            mFolderPagedView.completePendingPageChanges();
        }

        ShortcutInfo item;
        // An app dragged from the drawer becomes a new 1×1 shortcut.
        if (d.dragInfo instanceof AppInfo) {
            item = new ShortcutInfo((AppInfo) d.dragInfo);
            item.spanX = 1;
            item.spanY = 1;
        } else {
            item = (ShortcutInfo) d.dragInfo;
        }
        // An item dropped back into its own folder is put back at its saved cell or rank, animated
        // into place if the drag view was drawn, and onAdd is suppressed so mInfo.add below adds
        // no second view.
        if (item == mCurrentDragInfo) {
            if (mFolderPagedView != null) {
                mFolderPagedView.addViewForRank(mCurrentDragView, item, mEmptyCellRank);
            } else {
                ShortcutInfo si = (ShortcutInfo) mCurrentDragView.getTag();
                CellLayout.LayoutParams lp = (CellLayout.LayoutParams) mCurrentDragView.getLayoutParams();
                si.cellX = lp.cellX = mEmptyCell[0];
                si.cellY = lp.cellY = mEmptyCell[1];
                mContent.addViewToCellLayout(mCurrentDragView, -1, (int) item.id, lp, true);
            }
            if (d.dragView.hasDrawn()) {
                launcher.getDragLayer().animateViewIntoPosition(d.dragView, mCurrentDragView, -1, null, null);
            } else {
                d.deferDragViewCleanupPostAnimation = false;
                mCurrentDragView.setVisibility(VISIBLE);
            }
            mItemsInvalidated = true;
            setupContentDimensions(getItemCount());
            mSuppressOnAdd = true;
        }
        mInfo.add(item);
    }

    /**
     * Ends a drag that started in this folder. A successful drop with no deferred action carries
     * out the delayed folder removal unless the item went back through the icon. A failed one
     * relays out and hands the drop to the folder icon. Afterwards all drag state is cleared and
     * positions are saved.
     */
    @Override
    public final void onDropCompleted(View target, DropTarget$DragObject d, boolean isFlingToDelete, boolean success) {
        boolean hasDeferredAction = mDeferredAction != null;
        boolean successfulDrop = success && !hasDeferredAction;
        if (successfulDrop) {
            if (mDeleteFolderOnDropCompleted && !mItemAddedBackToSelfViaIcon) {
                replaceFolderWithFinalItem();
            }
        } else if (mFolderPagedView != null) {
            mItemsInvalidated = true;
            mFolderIcon.onDrop(d);
        } else {
            setupContentForNumItems(getItemCount());
            mFolderIcon.onDrop(d);
        }

        // If the drop landed elsewhere while the exit alarm was still pending, the folder closes
        // now; a failed drop also spares the folder from deletion during that close.
        if (target != this) {
            if (mOnExitAlarm.alarmPending()) {
                mOnExitAlarm.cancelAlarm();
                if (!successfulDrop) {
                    mSuppressFolderDeletion = true;
                }
                mScrollPauseAlarm.cancelAlarm();
                completeDragExit();
            }
        } else {
            // A manual reorder inside the folder ends the alphabetical sorting
            Set folderSortSet = SettingData.getFolderSortSet(getContext());
            if (folderSortSet.contains("" + mInfo.id) && folderSortSet.remove("" + mInfo.id)) {
                SettingData.setFolderSortSet(getContext(), folderSortSet);
            }
        }
        mDeleteFolderOnDropCompleted = false;
        mDragInProgress = false;
        mItemAddedBackToSelfViaIcon = false;
        mCurrentDragInfo = null;
        mCurrentDragView = null;
        mSuppressOnAdd = false;
        updateItemLocationsInDatabaseBatch();
    }

    /**
     * Returns the color whose swatch is this view, or FOLDER_COLOR_1 when none matches.
     */
    public final Folder$FolderColor getFolderColorByView(View view) {
        for (Folder$FolderColor folderColor : Folder$FolderColor.values()) {
            if (mColorPickerItems.get(folderColor) == view) {
                return folderColor;
            }
        }
        return Folder$FolderColor.FOLDER_COLOR_1;
    }

    /**
     * Looks up the child views and configures them for the active style. Only the paged styles get
     * mFolderPagedView, and only the single-grid styles get mContent.
     */
    @Override
    @SuppressLint("CutPasteId")
    public final void onFinishInflate() {
        super.onFinishInflate();

        mFolderView = findViewById(R.id.folder_view);
        if (mFolderView == null) {
            mFolderView = findViewById(R.id.folder_container);
        }

        mScrollView = (ScrollView) findViewById(R.id.scroll_view);

        if (!S_SAMSUNG_STYLE && !EMUI_STYLE) {
            DeviceProfile grid = LauncherAppState.getInstance(getContext()).getDynamicGrid().getDeviceProfile();
            mContent = (CellLayout) findViewById(R.id.folder_content);
            // Mi_STYLE spaces cells 4.5 times the edge margin in both directions (16 px becomes 72
            // px). The default layout uses the edge margin across and twice that down.
            if (Mi_STYLE) {
                float cRatio = 4.5f;
                int cellGap = (int) (grid.edgeMarginPx * cRatio);
                mContent.setCellGap(cellGap, cellGap);
            } else {
            mContent.setCellGap(grid.edgeMarginPx, grid.edgeMarginPx * 2);
            }
            mContent.setCellDimensions(grid.folderCellWidthPx, grid.folderCellHeightPx);
            // A 0×0 grid makes the first setupContentDimensions grow the grid from empty.
            mContent.setGridSize(0, 0);
            mContent.getShortcutsAndWidgets().setMotionEventSplittingEnabled(false);
            mContent.setInvertIfRtl(true);
        }

        if (mContent != null) {
            mContent.setGridSize(0, 0);
            mContent.getShortcutsAndWidgets().setMotionEventSplittingEnabled(false);
            mContent.setInvertIfRtl(true);
        }

        PageIndicator pageIndicator = (PageIndicator)
                findViewById(R.id.folder_page_indicator);

        mFolderName = (FolderEditText) findViewById(R.id.folder_name);
        mFolderName.setFolder(this);
        mFolderName.setOnFocusChangeListener(this);

        mActionBar = (RelativeLayout) findViewById(R.id.action_bar);
        if (mActionBar != null) {
            // Measured once with unspecified specs to learn its natural height.
            mActionBar.measure(0, 0);
            mActionBarHeight = mActionBar.getMeasuredHeight();
            mActionMenu = (SimpleSpinner) mActionBar.findViewById(R.id.menu_button);
        }

        mFolderName.setCustomSelectionActionModeCallback(mActionModeCallback);

        mFolderName.setOnEditorActionListener(this);
        mFolderName.setSelectAllOnFocus(true);
        mFolderName.setInputType(mFolderName.getInputType()
                | InputType.TYPE_TEXT_FLAG_CAP_WORDS
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        if (mScrollView != null){
            mAutoScrollHelper = new FolderAutoScrollHelper(mScrollView);
        }

        if (S_SAMSUNG_STYLE) {
            mHeader = findViewById(R.id.folder_header);
            mHeaderBottomLine = findViewById(R.id.bottom_line_color);
            mColorPickerView = findViewById(R.id.folder_colorpicker);
            mFolderPagedView = (FolderPagedView) findViewById(R.id.folder_content);
            mFolderPagedView.setFolder(this);
            mContentContainer = findViewById(R.id.folder_content_container);
            mFolderOptionButton = findViewById(R.id.folder_option_btn);
            mFolderOptionButton.setOnClickListener(new Folder$1(0, this));

            boolean atLeastS = Utilities.ATLEAST_S;

            mFooter = findViewById(R.id.folder_footer);
            mOuterAddButtonContainer = findViewById(R.id.folder_outer_add_button_container);
            mBorder = (ImageView) findViewById(R.id.folder_border);

            // setupFolderLayout needs the header, footer, border and add-button container found
            // above. The add-button stub is inflated only here, since a ViewStub can be inflated
            // only once.
            setupFolderLayout();
            ViewStub stub = (ViewStub) findViewById(R.id.folder_outer_add_button_stub);
            View inflated = stub.inflate();
            inflated.setOnClickListener(this);
            mAddButton = inflated;
            mAddButton.setVisibility(VISIBLE);

            mColorPickerItems = new HashMap<>();
            mColorPickerItems.put(Folder$FolderColor.FOLDER_COLOR_1, (ImageView) findViewById(R.id.folder_color_1));
            mColorPickerItems.put(Folder$FolderColor.FOLDER_COLOR_2, (ImageView) findViewById(R.id.folder_color_2));
            mColorPickerItems.put(Folder$FolderColor.FOLDER_COLOR_3, (ImageView) findViewById(R.id.folder_color_3));
            mColorPickerItems.put(Folder$FolderColor.FOLDER_COLOR_4, (ImageView) findViewById(R.id.folder_color_4));
            mColorPickerItems.put(Folder$FolderColor.FOLDER_COLOR_5, (ImageView) findViewById(R.id.folder_color_5));

            View borderColor = findViewById(R.id.folder_color_6);
            if (borderColor != null) {
                borderColor.setOnClickListener(new ClickDispatcher(7, this));
            }
            for (ImageView imageView : mColorPickerItems.values()) {
                imageView.setOnClickListener(new Folder$ColorItemClickListener(0, this));
            }
        } else if (Mi_STYLE) {
            mHeader = findViewById(R.id.folder_header);
            mContentContainer = findViewById(R.id.folder_content_container);

            // setupFolderLayout does not run in this style, so mBorderMargin is still 0 and the
            // header's minimum width is the full screen width.
            DeviceProfile grid = LauncherAppState.getInstance(getContext()).getDynamicGrid().getDeviceProfile();
            int minWidth = grid.widthPx - (mBorderMargin * 2);
            mHeader.setMinimumWidth(minWidth);
            mHeader.measure(0, 0);
            mHeaderHeight = mHeader.getMeasuredHeight();
        } else if (EMUI_STYLE) {
            mHeader = findViewById(R.id.folder_header);
            mHeaderContainer = findViewById(R.id.folder_header_container);
            mFolderPagedView = (FolderPagedView) findViewById(R.id.folder_content);
            mFolderPagedView.setFolder(this);
            mContentContainer = findViewById(R.id.folder_content_container);
            mFooter = findViewById(R.id.folder_footer);
            setupFolderLayout();

            // EMUI_STYLE gives the paged view a top padding of twice the minimum content margin.
            mFolderPagedView.setPadding(0, mContentMinMargin * 2, 0, 0);
        }
    }

    /**
     * Each style measures its children with exact specs derived from the same helpers
     * centerAboutIcon uses, so size and position agree.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (S_SAMSUNG_STYLE) {
            getContentAreaWidth();
            int contentAreaHeight = getContentAreaHeight();
            int borderWidth = calculateBorderWidth();
            int folderWidth = calculateFolderWidth();
            int folderHeight = calculateFolderHeight(contentAreaHeight);
            int contentAreaHeightSpec = MeasureSpec.makeMeasureSpec(contentAreaHeight, MeasureSpec.EXACTLY);
            int borderWidthSpec = MeasureSpec.makeMeasureSpec(borderWidth, MeasureSpec.EXACTLY);
            int borderHeightSpec = MeasureSpec.makeMeasureSpec(contentAreaHeight, MeasureSpec.EXACTLY);
            int folderWidthSpec = MeasureSpec.makeMeasureSpec(folderWidth, MeasureSpec.EXACTLY);
            int folderHeightSpec = MeasureSpec.makeMeasureSpec(folderHeight, MeasureSpec.EXACTLY);
            mFolderView.measure(folderWidthSpec, folderHeightSpec);
            mFolderPagedView.setFixedSize(borderWidth, contentAreaHeight);
            mContentContainer.measure(borderWidthSpec, contentAreaHeightSpec);
            mFolderPagedView.measure(borderWidthSpec, contentAreaHeightSpec);
            mBorder.measure(borderWidthSpec, borderHeightSpec);
            // The border's top margin is set to the header height so the border starts below the
            // header.
            int headerHeight = ((ViewGroup.MarginLayoutParams) mBorder.getLayoutParams()).topMargin = mHeaderHeight;
            mHeader.measure(borderWidthSpec, MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
            mFooter.measure(borderWidthSpec, MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
            mOuterAddButtonContainer.measure(0,
                    MeasureSpec.makeMeasureSpec(mOuterAddButtonContainerHeight, MeasureSpec.EXACTLY));
            setMeasuredDimension(calculateFolderWidth(), calculateFolderHeight(contentAreaHeight));
            return;
        }
        if (Mi_STYLE) {
            int contentAreaWidth = getContentAreaWidth();
            int contentAreaHeight = getContentAreaHeight();
            int contentAreaWidthSpec = MeasureSpec.makeMeasureSpec(contentAreaWidth, MeasureSpec.EXACTLY);
            int contentAreaHeightSpec = MeasureSpec.makeMeasureSpec(contentAreaHeight, MeasureSpec.EXACTLY);
            mContentContainer.measure(contentAreaWidthSpec, contentAreaHeightSpec);
            mHeader.measure(contentAreaWidthSpec, MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
            // Mi_STYLE: the width matches centerAboutIcon's, and the height is the header plus the
            // content area.
            int folderWidth = mFolderView.getPaddingLeft() + mFolderView.getPaddingRight()
                    + mContent.getDesiredWidth()
                    + mScrollView.getPaddingLeft() + mScrollView.getPaddingRight();
            int folderHeight = mHeaderHeight + contentAreaHeight;
            int scrollWidthSpec = MeasureSpec.makeMeasureSpec(mContent.getDesiredWidth()
                    + mScrollView.getPaddingLeft() + mScrollView.getPaddingRight(), MeasureSpec.EXACTLY);
            int scrollHeightSpec = MeasureSpec.makeMeasureSpec(contentAreaHeight, MeasureSpec.EXACTLY);
            mFolderView.measure(MeasureSpec.makeMeasureSpec(folderWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(folderHeight, MeasureSpec.EXACTLY));
            mContent.setFixedSize(mContent.getDesiredWidth(), mContent.getDesiredHeight());
            if (mFolderName != null) {
                mFolderName.measure(scrollWidthSpec, 0);
            }
            if (mScrollView != null) {
                mScrollView.measure(scrollWidthSpec, scrollHeightSpec);
            }
            if (mActionBar != null) {
                mActionBar.measure(scrollWidthSpec, MeasureSpec.makeMeasureSpec(mActionBarHeight, MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(folderWidth, folderHeight);
            return;
        }
        if (EMUI_STYLE) {
            getContentAreaWidth();
            int contentAreaHeight = getContentAreaHeight();
            int desiredHeight = mFolderPagedView.getDesiredHeight();
            int borderWidth = calculateBorderWidth();
            int folderWidth = calculateFolderWidth();
            int folderHeight = calculateFolderHeight(contentAreaHeight);
            int contentAreaHeightSpec = MeasureSpec.makeMeasureSpec(contentAreaHeight, MeasureSpec.EXACTLY);
            int pagedHeightSpec = MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY);
            int borderWidthSpec = MeasureSpec.makeMeasureSpec(borderWidth, MeasureSpec.EXACTLY);
            int folderWidthSpec = MeasureSpec.makeMeasureSpec(folderWidth, MeasureSpec.EXACTLY);
            int folderHeightSpec = MeasureSpec.makeMeasureSpec(folderHeight, MeasureSpec.EXACTLY);
            mHeader.measure(borderWidthSpec, MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
            mFolderView.measure(folderWidthSpec, folderHeightSpec);
            mContentContainer.measure(borderWidthSpec, contentAreaHeightSpec);
            mFolderPagedView.setFixedSize(borderWidth, desiredHeight);
            mFolderPagedView.measure(borderWidthSpec, pagedHeightSpec);
            mFooter.measure(borderWidthSpec, MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
            setMeasuredDimension(folderWidth, folderHeight);
            return;
        }
        // Default: width is the grid plus scroll view padding. The scroll view gets the capped
        // content area height, so taller content scrolls inside it.
        int width = mScrollView.getPaddingLeft() + mScrollView.getPaddingRight() + mContent.getDesiredWidth();
        int folderHeight = getFolderHeight();
        int contentAreaWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int contentAreaHeightSpec = MeasureSpec.makeMeasureSpec(getContentAreaHeight(), MeasureSpec.EXACTLY);
        mFolderView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(folderHeight, MeasureSpec.EXACTLY));
        mContent.setFixedSize(mContent.getDesiredWidth(), mContent.getDesiredHeight());
        if (mScrollView != null) {
            mScrollView.measure(contentAreaWidthSpec, contentAreaHeightSpec);
        }
        if (mActionBar != null) {
            mActionBar.measure(contentAreaWidthSpec, MeasureSpec.makeMeasureSpec(mActionBarHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, folderHeight);
    }

    /**
     * Inflates the folder layout that matches the folder style chosen in the settings.
     *
     * @param context The application's context.
     *
     * @return A new Folder.
     */
    public static Folder fromXml(Context context, LayoutInflater inflater) {
        // The flags are stored before inflation because the constructor and onFinishInflate of the
        // new folder read them; the first true flag picks the layout.
        S_SAMSUNG_STYLE = SettingData.isFolderGalaxyStyle(context);
        Mi_STYLE = SettingData.isFolderMiStyle(context);
        EMUI_STYLE = SettingData.isFolderEmuiStyle(context);
        if (S_SAMSUNG_STYLE) {
            return (Folder) inflater.inflate(R.layout.user_folder_s, null);
        } else if (Mi_STYLE) {
            return (Folder) inflater.inflate(R.layout.user_folder_mi, null);
        } else if (EMUI_STYLE) {
            return (Folder) inflater.inflate(R.layout.user_folder_emui, null);
        }

        return (Folder) inflater.inflate(R.layout.user_folder, null);
    }

    /**
     * @param folderIcon The FolderIcon this folder is tied to
     */
    public void setFolderIcon(FolderIcon folderIcon) {
        mFolderIcon = folderIcon;
    }

    /**
     * @param dragController Sets the DragController that Folder will use.
     */
    public void setDragController(DragController dragController) {
        mDragController = dragController;
    }

    /**
     * Closes the folder after the drag has left it and clears the drag state. It sets
     * mRearrangeOnClose so finishClose relays out the grid without the lifted item.
     */
    public final void completeDragExit() {
        if (!(mLauncher instanceof Launcher)) {
            return;
        }

        ((Launcher) mLauncher).closeFolder();
        mCurrentDragInfo = null;
        mCurrentDragView = null;
        mSuppressOnAdd = false;
        mRearrangeOnClose = true;
    }

    public final boolean isDestroyed() {
        return mDestroyed;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // If touch event bubbles up to the folder, we
        // do not pass the event to the workspace.
        return true;
    }

    /**
     * Returning true stops default population of accessibility text; announcements go out through
     * sendCustomAccessibilityEvent instead.
     */
    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return true;
    }

    @Override
    public final boolean supportsFlingToDelete() {
        return true;
    }

    /**
     * The styled layouts stay transparent; only the default layout uses the given value as its
     * fill colour.
     */
    public void setFolderBackground(int alpha) {
        if (S_SAMSUNG_STYLE || Mi_STYLE || EMUI_STYLE) {
            setFillPaintColor(Color.TRANSPARENT);
        } else {
            setFillPaintColor(alpha);
        }
    }

    /**
     * A null bean restores the default overlay. Otherwise the cached preview file is decoded when
     * it exists, and any failure leaves the current image unchanged.
     */
    public void setFolderBorderBg(FolderBgBean bean) {
        if (mBorder != null) {
            if (bean != null) {
                try {
                    HashMap cacheMap = Request.requestMap;
                    File file = Request.Companion.getPreviewFile(getContext(), bean.getName(), bean.getPreviewUrl());
                    if (file != null && file.exists()) {
                        this.mBorder.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                    }
                } catch (Exception ignored) {
                }
            } else {
                mBorder.setImageResource(R.drawable.folder_page_view_overlay_select_s20);
            }

        }
    }

    /**
     * Swaps the name field and the color picker, disabling the name while the picker shows, and
     * tells the controller which preview to draw. It relies on the S_SAMSUNG_STYLE views and the
     * controller being set.
     */
    public final void toggleColorPicker() {
        if (mColorPickerView.getVisibility() == VISIBLE) {
            mFolderName.setEnabled(true);
            animateAppear(mFolderName);
            animateDismiss(mColorPickerView, true);
            mFolderController.updateFolderIconPreview(this, mFolderIcon, false);
        } else {
            mFolderName.setEnabled(false);
            animateDismiss(mFolderName, true);
            animateAppear(mColorPickerView);
            mFolderController.updateFolderIconPreview(this, mFolderIcon, true);
        }
    }

    /**
     * Finds the view whose tag is this exact item object, scanning every page or the single grid;
     * returns null when none matches.
     */
    private View getViewForInfo(ShortcutInfo item) {
        ViewGroup folderPagedView = mFolderPagedView;
        if (folderPagedView != null) {
            for (int j = 0; j < folderPagedView.getChildCount(); j++) {
                CellLayout cl = (CellLayout) folderPagedView.getChildAt(j);
                for (int y = 0; y < cl.getCountY(); y++) {
                    for (int x = 0; x < cl.getCountX(); x++) {
                        View v = cl.getChildAt(x, y);
                        if (v != null && v.getTag() == item) {
                            return v;
                        }
                    }
                }
            }
            return null;
        } else {
            for (int y = 0; y < mContent.getCountY(); y++) {
                for (int x = 0; x < mContent.getCountX(); x++) {
                    View v = mContent.getChildAt(x, y);
                    if (v != null && v.getTag() == item) {
                        return v;
                    }
                }
            }
            return null;
        }
    }

    public final void hideItem(ShortcutInfo item) {
        View toHide = getViewForInfo(item);
        if (toHide != null) {
            toHide.setVisibility(INVISIBLE);
        }
    }

    public final void showItem(ShortcutInfo item) {
        View toShow = getViewForInfo(item);
        if (toShow != null) {
            toShow.setVisibility(VISIBLE);
        }
    }

    /**
     * Marks that the dragged item came back through the folder icon, which stops onDropCompleted
     * from removing the folder.
     */
    public final void notifyDrop() {
        if (mDragInProgress) {
            mItemAddedBackToSelfViaIcon = true;
        }
    }

    /**
     * Points every focus direction of the name field at the last item. In the paged styles a
     * single item is reached with getFirstItem; in the single grid an empty folder gives no child
     * and nothing is set.
     */
    public final void updateTextViewFocus() {
        int lastIndex = getItemCount() - 1;
        View lastChild;
        if (mFolderPagedView != null) {
            if (lastIndex == 0) {
                lastChild = mFolderPagedView.getFirstItem();
            } else {
                lastChild = mFolderPagedView.getLastItem();
            }
        } else {
            lastChild = mContent.getShortcutsAndWidgets().getChildAt(lastIndex);
        }
        if (lastChild != null) {
            mFolderName.setNextFocusDownId(lastChild.getId());
            mFolderName.setNextFocusRightId(lastChild.getId());
            mFolderName.setNextFocusLeftId(lastChild.getId());
            mFolderName.setNextFocusUpId(lastChild.getId());
        }
    }

}
