/*
 * Shows which page of a paged view is current, in one of three styles picked by mIndicatorType.
 * The default style relies on inflated PageIndicatorMarker children, of which at most
 * mMaxWindowSize are attached at once. The metaball style paints a row of dots plus a moving ball
 * that swells nearby dots and joins them with a Bezier neck. The all-apps style paints a line that
 * slides with scroll, plus a caret. Every add or remove of a marker calls setCount, which rebuilds
 * the dot geometry, and then offsetWindowCenterTo, which syncs the attached children, marker
 * states, ball alpha and ball position and starts the page-count animation. setScroll and
 * onPageCountChanged drive three animator slots, and onTouch maps a touch x to a page and snaps
 * the attached PagedView.
 */
package com.mi.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Property;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mi.launcher.allapps.CaretDrawable;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;

import java.util.ArrayList;

/**
 * Registers itself as its own touch listener in setPagedView and setWorkspace, so that dragging
 * over the indicator can change pages.
 */
public class PageIndicator extends LinearLayout implements View.OnTouchListener {
    public static final int INDICATOR_TYPE_DEFAULT = 0;
    private static final int INDICATOR_TYPE_METABALL = 1;
    private static final int INDICATOR_TYPE_ALL_APPS = 2;

    /**
     * In the default style onDraw paints nothing beyond the children and onMeasure defers to
     * LinearLayout; the other two styles measure and paint themselves.
     */
    private int mIndicatorType = INDICATOR_TYPE_DEFAULT;

    /**
     * Animatable alpha of mLinePaint; each set invalidates, so the all-apps line redraws on every
     * animation frame.
     */
    private static final Property<PageIndicator, Integer> PAINT_ALPHA = new Property<PageIndicator, Integer>(Integer.class, "paint_alpha") {
            @Override
            public Integer get(PageIndicator object) {
                return getLinePaint(object).getAlpha();
            }

            @Override
            public void set(PageIndicator object, Integer value) {
                getLinePaint(object).setAlpha(value);
                object.invalidate();
            }
        };

    /**
     * Animatable fractional page count, so the all-apps line width eases to its new size instead
     * of jumping when pages are added or removed.
     */
    private static final Property<PageIndicator, Float> NUM_PAGES = new Property<PageIndicator, Float>(Float.class, "num_pages") {
            @Override
            public Float get(PageIndicator object) {
                return getNumPagesFloat(object);
            }

            @Override
            public void set(PageIndicator object, Float value) {
                setNumPagesFloat(object, value);
                object.invalidate();
            }
        };

    /**
     * Animatable total scroll range; a change in range moves the line smoothly rather than
     * snapping its position.
     */
    private static final Property<PageIndicator, Integer> TOTAL_SCROLL = new Property<PageIndicator, Integer>(Integer.class, "total_scroll") {
            @Override
            public Integer get(PageIndicator object) {
                return getTotalScroll(object);
            }

            @Override
            public void set(PageIndicator object, Integer value) {
                setTotalScroll(object, value);
                object.invalidate();
            }
        };
    /**
     * Full width of the dot row, (2 * radius + ITEM_DIVIDER) * internalCount, recomputed in
     * initCircle; positions are expressed as fractions of it.
     */
    private float maxLength;
    /**
     * Fraction of maxLength taken by one slot, 1 / internalCount; maxLength * initialTime is the x
     * of the first dot.
     */
    private float initialTime;
    /**
     * Caps the Bezier handle factor in onDraw at 0.6 * 2.0 = 1.2 radii.
     */
    private final static float handle_len_rate = 2.0f;
    /**
     * While set, the last dot is drawn as a plus sign and offsetWindowCenterTo forces the ball
     * alpha to 255; onDraw clears it once the ball comes within maxDistance of that dot.
     */
    private boolean showAddLogal;
    /**
     * Given in dp here; the constructor multiplies it, ITEM_DIVIDER, maxDistance and strokeWidth
     * by the display density before initCircle uses them.
     */
    private float radius = 2.0f;
    private float ITEM_DIVIDER = 12f;
    private float unitTime;
    /**
     * Index 0 is the moving ball; indices 1 to internalCount - 1 are the fixed dots, one per page.
     */
    private final ArrayList<Circle> circlePaths = new ArrayList<Circle>();

    /**
     * Page count; internalCount is kept at count + 1 so the row has room for the ball slot plus
     * one dot per page.
     */
    private int count;
    /**
     * Five radii: any dot closer than this to the ball swells and gets a neck drawn to it.
     */
    private float maxDistance = radius * 5;
    private int internalCount = 6;
    /**
     * Enables the wrap rules in offsetWindowCenterTo, where an index past either end snaps the
     * ball to the opposite end.
     */
    private boolean isLoop = false;

    private float mNumPagesFloat;
    private int mTotalScroll;
    private int mCurrentScroll;
    /**
     * Target of the running line-alpha animation, kept so that repeated calls with the same target
     * do not restart it.
     */
    private int mToAlpha;

    /**
     * Remembered by setActiveMarker so that add and remove calls re-center on the same page.
     */
    private int mActiveMarkerIndex;
    private int mInactiveMarkerIndex;

    private Circle circle;

    /**
     * Read from the styled attributes with a default of 15; bounds how many markers are attached
     * as children at once.
     */
    private final int mMaxWindowSize;
    /**
     * Half-open range [start, end) of marker indices currently attached as children, as set by the
     * last offsetWindowCenterTo pass.
     */
    private final int[] mWindowRange = new int[2];
    /**
     * Every marker in page order; only those inside mWindowRange are also children of this layout.
     */
    private final ArrayList<PageIndicatorMarker> mMarkers = new ArrayList<PageIndicatorMarker>();

    private final Paint mLinePaint;
    public final Paint paint = new Paint();
    private final int mLineHeight;
    private float strokeWidth = 1.0f;

    public final boolean mIsFolderAddApp;
    public final boolean mIsEmFolder;
    public final boolean mIsRDrawer;

    private final LayoutInflater mLayoutInflater;

    private PagedView mPagedView;
    private Workspace mWorkspace;
    /**
     * Set when the ball was snapped to an end; while both it and isLoop are set, an in-range
     * activeIndex leaves lastLength unchanged.
     */
    private boolean lastLoop = false;
    /**
     * X position in pixels of the ball center; onDraw copies it into circlePaths[0] before
     * painting.
     */
    private float lastLength;
    private boolean mShouldAutoHide = true;

    private static final int LINE_ANIMATE_DURATION = ViewConfiguration.getScrollBarFadeDuration();
    private static final int LINE_FADE_DELAY = ViewConfiguration.getScrollDefaultDelay();
    /**
     * Slot 0 animates the line alpha, slot 1 the page count and slot 2 the total scroll;
     * setupAndRunAnimation keeps at most one live animator per slot.
     */
    private final ValueAnimator[] mAnimators = new ValueAnimator[3];
    private final Handler mDelayedLineFadeHandler = new Handler(Looper.getMainLooper());

    private final int mActiveAlpha;
    /**
     * Posted LINE_FADE_DELAY after each scroll update while auto-hide is on; any pending post is
     * removed first so only the latest one runs.
     */
    private final Runnable mHideLineRunnable = new Folder$6(8, this);
    private final CaretDrawable mArrowDrawable;
    private final int mCaretSize;
    private boolean mShowDrawerArrow;
    /**
     * Reused for the ball bounds on each draw, so painting the ball allocates nothing.
     */
    private final RectF mMovingBal1 = new RectF();
    /**
     * Animates the "metaballAlpha" property, which ObjectAnimator resolves to setMetaballAlpha,
     * fading the ball out after a delay.
     */
    ObjectAnimator mHideBallAnimator;
    /**
     * Alpha for the whole metaball drawing; the caret uses (255 - mMetaAlpha) / 2, so the two
     * cross-fade.
     */
    int mMetaAlpha = 255;
    /**
     * Logical alpha reported by getAlpha, kept even when setAlpha does not pass it on to the view.
     */
    float mOriginAlpha = 1.0f;

    public PageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicator(Context context, AttributeSet attrs,
                         int defStyleAttr) {
        // Styled attributes are read by index: 3 is the window size, 1 the folder add-app flag, 0
        // the em-folder flag and 2 the drawer flag.
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.PageIndicator, defStyleAttr, 0);
        mMaxWindowSize = array.getInteger(3, 15);
        mIsFolderAddApp = array.getBoolean(1, false);

        mIsEmFolder = array.getBoolean(0, false);

        mIsRDrawer = array.getBoolean(2, false);
        mWindowRange[0] = 0;
        mWindowRange[1] = 0;

        mLayoutInflater = LayoutInflater.from(context);
        array.recycle();
        getLayoutTransition().setDuration(175);

        setWillNotDraw(false);
        final Context ctx = getContext();
        float density = ctx.getResources().getDisplayMetrics().density;
        // Scaling must happen before initCircle, since the circle layout is built from these
        // values; at density 3, radius becomes 6 px and ITEM_DIVIDER 36 px.
        radius *= density;
        ITEM_DIVIDER *= density;
        maxDistance *= density;
        strokeWidth *= density;

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        initCircle();
        // maxLength * initialTime equals 2 * radius + ITEM_DIVIDER, the x of the first dot, so the
        // ball starts on page 0.
        lastLength = maxLength * initialTime;

        mActiveAlpha = 255;
        mArrowDrawable = new CaretDrawable(ctx);

        mCaretSize = ctx.getResources().getDimensionPixelSize(R.dimen.all_apps_caret_size);
        ctx.getResources().getDimensionPixelSize(R.dimen.all_apps_caret_stroke_width);

        mArrowDrawable.setBounds(0, 0, mCaretSize, mCaretSize);
        // With this view as callback, the caret's invalidation requests reach invalidateDrawable
        // below.
        mArrowDrawable.setCallback(this);

        Resources res = ctx.getResources();
        mLinePaint = new Paint();
        mLinePaint.setColor(Color.WHITE);
        // The line starts fully transparent; setScroll fades it in to mActiveAlpha.
        mLinePaint.setAlpha(0);
        mLineHeight = res.getDimensionPixelSize(R.dimen.dynamic_grid_page_indicator_line_height);

        invalidate();
        requestLayout();
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        if (Utilities.ATLEAST_LOLLIPOP) {
            invalidate(drawable.getBounds());
        } else {
            invalidate();
        }
    }

    /**
     * Converts polar to Cartesian: angle in radians, length radis; for example angle 0 and length
     * 5 give (5, 0).
     */
    private static float[] getVector(float angle, float radis) {
        double cosa = Math.cos(angle);
        double sina = Math.sin(angle);
        float[] vec = {(float) (cosa * radis), (float) (sina * radis)};
        return vec;
    }

    /**
     * Dot i sits at x = (2r + D) * i, so with r = 2 and D = 12 the dots fall at 16, 32, 48 and so
     * on, all at y = 2.3r; the ball is 0.8r wide and its x is overwritten by lastLength on each
     * draw. For internalCount 5, maxLength = 80 and the last dot sits at 64.
     */
    private void initCircle() {
        Circle circle0 = new Circle();
        circle0.center = new float[]{radius + ITEM_DIVIDER, radius * 2.3f};
        circle0.radius = radius / 5 * 4;

        circlePaths.clear();
        circlePaths.add(circle0);
        for (int i1 = 1; i1 < internalCount; ++i1) {
            Circle circle1 = new Circle();
            circle1.center = new float[]{(2 * radius + ITEM_DIVIDER) * i1, radius * 2.3f};
            circle1.radius = radius;
            circlePaths.add(circle1);
        }

        maxLength = (2 * radius + ITEM_DIVIDER) * internalCount;
        initialTime = 1.0f / internalCount;
        unitTime = initialTime;
    }

    /**
     * Narrows markers only when more than half the window is used: width = 35 - markerCount dp
     * with a 16 dp floor. With a window of 15, ten markers give 25 dp, and twenty markers are
     * capped to 15 and give 20 dp; below the threshold the inflated width is left as it is.
     */
    private void setMarkerWidth(PageIndicatorMarker v){
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params  = v.getLayoutParams();
        int markerCount = Math.min(mMarkers.size() , mMaxWindowSize);
        if(markerCount > mMaxWindowSize/2) {
            int width = 35 - markerCount;
            if (width > 16) {
                int widthPx = Utilities.pxFromDp(width,metrics);
                params.width = widthPx;
            } else {
                int widthPx = Utilities.pxFromDp(16,metrics);
                params.width = widthPx;
            }
        }
    }


    public final void addMarker(int index, boolean animate) {
        // Clamps the index into [0, size], so a negative index inserts at the front and a
        // too-large one appends.
        index = Math.max(0, Math.min(index, mMarkers.size()));
        PageIndicatorMarker v = (PageIndicatorMarker) mLayoutInflater.inflate(R.layout.page_indicator_marker, this, false);
        // In the drawer the drawables follow the drawer icon background: white picks the dark set
        // and black the light set, and any other color keeps the layout's own drawables.
        if (mIsRDrawer) {
             int drawerIconBgColor = SettingData.getDrawerIconBgColor(getContext());
             if (drawerIconBgColor == Color.WHITE) {
                 v.setMarkerDrawables(R.drawable.ic_pageindicator_dark_current, R.drawable.ic_pageindicator_dark_default);
             } else if (drawerIconBgColor == Color.BLACK) {
                    v.setMarkerDrawables(R.drawable.ic_pageindicator_current, R.drawable.ic_pageindicator_default);
             }
        } else {
           // Outside the drawer, the stored widget color int is compared against two color
           // resources; a value matching neither leaves the inflated drawables.
           int markerId = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("pref_weather_widget_color", Color.WHITE);
           if (markerId == getResources().getColor(R.color.wallpaper_change_light)) {
               v.setMarkerDrawables(R.drawable.ic_pageindicator_dark_current, R.drawable.ic_pageindicator_dark_default);
           } else if (markerId == getResources().getColor(R.color.wallpaper_change_dark)) {
               v.setMarkerDrawables(R.drawable.ic_pageindicator_current, R.drawable.ic_pageindicator_default);
           }
        }

        mMarkers.add(index, v);
        // setCount must come first so the circle geometry matches the new size before
        // offsetWindowCenterTo positions the ball.
        setCount(mMarkers.size());
        offsetWindowCenterTo(mActiveMarkerIndex, mInactiveMarkerIndex, animate);
    }

    public final void addFolderAddAppMarker(int index, boolean animate) {
        index = Math.max(0, Math.min(index, mMarkers.size()));

        PageIndicatorMarker v = (PageIndicatorMarker) mLayoutInflater.inflate(R.layout.page_indicator_marker, this, false);
        v.setMarkerDrawables(R.drawable.folder_add_app_ic_pageindicator_dark_current,
                R.drawable.folder_add_app_ic_pageindicator_dark_default);
        final Drawable activeDrawable = v.getMarkerActiveDrawable();
        final Drawable inActiveDrawable = v.getMarkerInactiveDrawable();
        if (activeDrawable != null && inActiveDrawable != null) {
            // SRC_ATOP paints the color only where the drawable already has pixels, so both marker
            // states keep their shape but take one tint.
            activeDrawable.setColorFilter(Color.parseColor("#354ad9"), PorterDuff.Mode.SRC_ATOP);
            inActiveDrawable.setColorFilter(Color.parseColor("#354ad9"), PorterDuff.Mode.SRC_ATOP);
        }
        mMarkers.add(index, v);
        setCount(mMarkers.size());
        offsetWindowCenterTo(mActiveMarkerIndex, mInactiveMarkerIndex, animate);
    }

    public final void addEmFolderMarker(int index, boolean animate) {
        index = Math.max(0, Math.min(index, mMarkers.size()));

        PageIndicatorMarker v = (PageIndicatorMarker) mLayoutInflater.inflate(R.layout.page_indicator_marker, this, false);
        v.setMarkerDrawables(R.drawable.folder_add_app_ic_pageindicator_dark_current,
                R.drawable.ic_pageindicator_default);
        final Drawable activeDrawable = v.getMarkerActiveDrawable();
        final Drawable inActiveDrawable = v.getMarkerInactiveDrawable();
        // Only the active drawable is tinted here; the inactive one keeps its own colors.
        if (activeDrawable != null && inActiveDrawable != null) {
            activeDrawable.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP);
        }
        mMarkers.add(index, v);
        setCount(mMarkers.size());
        offsetWindowCenterTo(mActiveMarkerIndex, mInactiveMarkerIndex, animate);
    }

    /**
     * A non-negative index is expected; indices at or past the end are ignored.
     */
    public final void updateMarker(int index, PageMarkerResources markerResources) {
        if (index >= mMarkers.size()) {
            return;
        }

        PageIndicatorMarker v = mMarkers.get(index);
        v.setMarkerDrawables(markerResources.activeId);
    }

    public final void removeMarker(int index, boolean animate) {
        int markerCount = mMarkers.size();
        if (markerCount > 0) {
            // Clamps to the last valid index, so removeAllMarkers can pass Integer.MAX_VALUE to
            // drop the last marker. On an empty list nothing is removed and only the count is
            // refreshed.
            index = Math.max(0, Math.min(markerCount - 1, index));
            mMarkers.remove(index);
            // Runs before setCount, so its ball placement still compares activeIndex against the
            // previous count.
            offsetWindowCenterTo(mActiveMarkerIndex, mInactiveMarkerIndex, animate);
        }

        setCount(mMarkers.size());
        onPageCountChanged();
    }

    public final void removeAllMarkers(boolean animate) {
        // Each call removes the last marker and re-syncs the window, so children detach one by
        // one.
        while (mMarkers.size() > 0) {
            removeMarker(Integer.MAX_VALUE, animate);
        }
    }

    public final void offsetWindowCenterTo(int activeIndex, int preActiveIndex, boolean animate) {
        if (activeIndex < 0) {
            new Throwable().printStackTrace();
        }

        // Centers a window of up to mMaxWindowSize markers on activeIndex and clamps it to the
        // ends. With 20 markers and active 12: start = 12 - 7 = 5 and end = 20, giving [5, 20).
        // With active 18: end = min(20, 26) = 20, then start = 20 - 15 = 5. With active 2: start =
        // 0 and end = 15.
        int windowSize = Math.min(mMarkers.size(), mMaxWindowSize);
        int start = Math.max(0, activeIndex - windowSize / 2);
        int end = Math.min(mMarkers.size(), start + mMaxWindowSize);
        start = end - Math.min(mMarkers.size(), windowSize);
        boolean needsLayout = mWindowRange[0] != start || mWindowRange[1] != end;

        // With transitions off, children appear and vanish at once; the same types are re-enabled
        // after the loop.
        if (!animate) {
            LayoutTransition trans = getLayoutTransition();
            trans.disableTransitionType(LayoutTransition.DISAPPEARING);
            trans.disableTransitionType(LayoutTransition.APPEARING);
            trans.disableTransitionType(LayoutTransition.CHANGE_APPEARING);
            trans.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
        }
        // Walks backwards so removeView does not shift children not yet visited; a child no longer
        // in mMarkers has indexOf -1, which is below start, so it is removed too.
        for (int index = getChildCount() - 1; index >= 0; --index) {
            PageIndicatorMarker child = (PageIndicatorMarker) getChildAt(index);
            int markerIndex = mMarkers.indexOf(child);
            if (markerIndex < start || markerIndex >= end) {
                removeView(child);
            }
        }
        int index = 0;
        while (index < mMarkers.size()) {
            PageIndicatorMarker v = mMarkers.get(index);
            setMarkerWidth(v);
            if (start <= index && index < end) {
                if (indexOfChild(v) < 0) {
                    // Markers are visited in ascending order, so inserting at index - start keeps
                    // child order equal to page order.
                    addView(v, index - start);
                }
                // The active marker is activated. Page 0, the workspace default page, the previous
                // active page, every page while Launcher.isAllResetIndicator is set, and every
                // page outside the window get inactivate(true); other in-window pages get
                // inactivate(false).
                if (index == activeIndex) {
                    v.activate(needsLayout);
                } else if (index != preActiveIndex && !Launcher.isAllResetIndicator) {
                    if (index == 0) {
                        v.inactivate(true);
                    } else if ((mWorkspace != null) && index == mWorkspace.getWorkspaceMDefaultPage(true)) {
                        v.inactivate(true);
                    } else {
                        v.inactivate(false);
                    }
                } else {
                    v.inactivate(true);
                }
            } else {
                v.inactivate(true);
            }
            ++index;
        }
        if (!animate) {
            LayoutTransition trans = getLayoutTransition();
            trans.enableTransitionType(LayoutTransition.DISAPPEARING);
            trans.enableTransitionType(LayoutTransition.APPEARING);
            trans.enableTransitionType(LayoutTransition.CHANGE_APPEARING);
            trans.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
        }
        mWindowRange[0] = start;
        mWindowRange[1] = end;
        // Cleared after one pass, so the reset flag affects only the next sync.
        Launcher.isAllResetIndicator = false;

        if (showAddLogal) {
            setMetaballAlpha(255);
        } else {
            if (mShowDrawerArrow) {
                if (mHideBallAnimator != null) {
                    mHideBallAnimator.cancel();
                }
                // The first run fades the ball from 255 to 0 over 400 ms after one second. Later
                // runs restart from the current mMetaAlpha, so a partly faded ball continues
                // without jumping back to full.
                if (mHideBallAnimator == null) {
                    mHideBallAnimator = ObjectAnimator.ofInt(PageIndicator.this, "metaballAlpha", 255, 0);
                    mHideBallAnimator.setDuration(400);
                    mHideBallAnimator.setStartDelay(1000);
                } else {
                    ObjectAnimator ballAnimator = mHideBallAnimator;
                    ballAnimator.setIntValues(mMetaAlpha, 0);
                    // The delay scales with the current alpha: 1000 ms at alpha 255 and
                    // proportionally less for any lower alpha.
                    long delay = (long) (mMetaAlpha / 255f * 1000);
                    mHideBallAnimator.setStartDelay(delay);
                }
                mHideBallAnimator.start();
            }
        }

        // initialX is always 0, so firstX = unitTime * (activeIndex + 1), the ball's x as a
        // fraction of maxLength. With 4 pages, unitTime = 0.2; active page 1 gives 0.4 * maxLength
        // = 2 * (2r + D), the center of the dot for page 1.
        float initialX = unitTime * 0;
        float firstX = unitTime * activeIndex + initialTime;
        float lastX = getLastLength();

        // Covers every page but the last; the last page, negative indices and indices past the end
        // go through the snapping branch below.
        if (activeIndex < count - 1 && activeIndex >= 0) {
            if (!isLoop || !lastLoop) {
                lastLoop = false;
                float offsetX = Math.max(0, Math.min(initialX, unitTime)) + firstX;
                lastX = maxLength * offsetX;
                setLastLength(lastX);
            }
        } else {
            // On the last page firstX = count / (count + 1) = minX, so progress is 0 and the ball
            // lands on the last dot; with 4 pages, 0.8 * maxLength = 4 * (2r + D). Index -1 gives
            // firstX = 0, which is not above initialTime, so the ball snaps to the first dot. A
            // progress of 0.5 leaves lastX at the current lastLength.
            float xOffset = firstX + initialX;
            float minX = 1 - initialTime;
            // 1 snaps the ball to the first dot, 0 to the last one
            float progress;
            if (xOffset >= minX) {
                progress = 0;
            } else if (xOffset <= initialTime) {
                progress = 1;
            } else {
                progress = 0.5f;
            }
            // When looping, an index at or past count gives xOffset >= 1 and wraps to the first
            // dot, and xOffset <= 0 wraps to the last.
            if (isLoop) {
                if (xOffset >= 1) {
                    progress = 1;
                } else if (xOffset <= 0) {
                    progress = 0;
                }
            }
            if (progress >= 1) {
                lastX = maxLength * initialTime;
                lastLoop = true;
            } else if (progress <= 0) {
                lastX = maxLength * minX;
                lastLoop = true;
            }
            setLastLength(lastX);
        }
        onPageCountChanged();
    }

    public final void onPageCountChanged() {
        // With a single value, ObjectAnimator reads the current mNumPagesFloat as its start, so
        // the page count eases from its old value to count; if they are already equal, nothing
        // starts.
        if (Float.compare(count, mNumPagesFloat) != 0) {
            float count = this.count;
            float[] countf = {count};

            ObjectAnimator numPagesAnimator = ObjectAnimator.ofFloat(this, NUM_PAGES, countf);
            setupAndRunAnimation(numPagesAnimator, 1);
        }
    }

    /**
     * Type 0 selects outline dots and any other value filled dots.
     */
    public void setPaintMode(int type) {
        Paint.Style style;
        if (type == 0) {
            style = Paint.Style.STROKE;
        } else {
            style = Paint.Style.FILL;
        }
        paint.setStyle(style);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndicatorType == INDICATOR_TYPE_DEFAULT) {
            return;
        }

        final CaretDrawable arrowDrawable = mArrowDrawable;
        // Caret alpha is half the inverse of the line alpha: a hidden line gives a caret of 127
        // and a fully shown line gives 0.
        if (mIndicatorType == INDICATOR_TYPE_ALL_APPS) {
            if (mShowDrawerArrow) {
                final Rect bounds = arrowDrawable.getBounds();
                final int saveCount = canvas.save();
                final int caretAlpha = (255 - mLinePaint.getAlpha()) / 2;
                arrowDrawable.setAlpha(caretAlpha);
                canvas.translate((getWidth() - bounds.width()) / 2, (getHeight() - bounds.height()) / 2);
                arrowDrawable.draw(canvas);
                canvas.restoreToCount(saveCount);
            }

            // Avoids dividing by zero before any scroll range or page count is known.
            if (mTotalScroll == 0 || mNumPagesFloat == 0) {
                return;
            }
            float scrollPercent = Utilities.boundToRange((float) mCurrentScroll / mTotalScroll, 0f, 1f);
            // The line is one page wide and slides across the remaining width. With a 1000 px
            // canvas, 4 pages and 50% scroll: width 250 and left = 750 * 0.5 = 375.
            int lineWidth = (int) (1f * canvas.getWidth() / mNumPagesFloat);
            int startLeft = (int) ((canvas.getWidth() - lineWidth) * scrollPercent);
            canvas.drawRect(startLeft, canvas.getHeight() - mLineHeight, startLeft + lineWidth, canvas.getHeight(), mLinePaint);

            return;
        } else if (mIndicatorType == INDICATOR_TYPE_METABALL) {
            ArrayList<Circle> cps = circlePaths;
            circle = cps.get(0);

            // On the workspace with infinite scrolling, going from the last page to page 0 puts
            // the ball straight back on the first dot.
            if (mWorkspace != null && Launcher.mState == Launcher$State.WORKSPACE) {
                // Wrapping from the last page to the first one with infinite scrolling
                if (PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getBoolean("pref_destop_enable_infinite_scrolling", false)
                        && mWorkspace.getCurrentPage() == mWorkspace.getPageCount() - 1
                        && mWorkspace.getNextPage() == 0) {
                    lastLength = maxLength * initialTime;
                }
            }

            circle.center[0] = lastLength;
            final Paint paint = this.paint;
            // The shared paint's alpha is swapped for mMetaAlpha and restored after all circles
            // are drawn.
            int oldAlpha = paint.getAlpha();
            paint.setAlpha(mMetaAlpha);

            RectF desBall = mMovingBal1;
            desBall.left = circle.center[0] - circle.radius;
            desBall.top = circle.center[1] - circle.radius;
            desBall.right = desBall.left + 2 * circle.radius;
            desBall.bottom = desBall.top + 2 * circle.radius;

            canvas.drawCircle(desBall.centerX(), desBall.centerY(), circle.radius, paint);
            int size = cps.size();
            for (int i1 = 1; i1 < size; ++i1) {
                Circle p0 = cps.get(0);
                Circle p1 = cps.get(i1);
                RectF f1 = new RectF();
                f1.left = p0.center[0] - p0.radius;
                f1.top = p0.center[1] - p0.radius;
                f1.right = f1.left + 2 * p0.radius;
                f1.bottom = f1.top + 2 * p0.radius;
                RectF f2 = new RectF();
                f2.left = p1.center[0] - p1.radius;
                f2.top = p1.center[1] - p1.radius;
                f2.right = f2.left + 2 * p1.radius;
                f2.bottom = f2.top + 2 * p1.radius;
                float[] prects0 = new float[]{f1.centerX(), f1.centerY()};
                float[] prects1 = new float[]{f2.centerX(), f2.centerY()};
                float dx = prects0[0] - prects1[0];
                float dy = prects0[1] - prects1[1];
                float d = (float) Math.sqrt(dx * dx + dy * dy);
                float r1 = f1.width() / 2;
                float r2 = f2.width() / 2;
                // A distant dot is drawn at its normal size, or, if it is the last dot and
                // showAddLogal is set, as a plus sign drawn with strokes; the style then returns
                // to FILL.
                if (d > maxDistance) {
                    if ((i1 == size - 1) && showAddLogal) {
                        paint.setStrokeWidth(strokeWidth);
                        paint.setStyle(Paint.Style.STROKE);
                        canvas.drawLine(f2.centerX(), f2.top, f2.centerX(), f2.bottom, paint);
                        canvas.drawLine(f2.left, f2.centerY(), f2.right, f2.centerY(), paint);
                        paint.setStyle(Paint.Style.FILL);
                    } else {
                        canvas.drawCircle(f2.centerX(), f2.centerY(), p1.radius, paint);
                    }
                } else {
                    // The dot grows linearly as the ball approaches: 1x at maxDistance and 2.3x at
                    // distance 0; at half of maxDistance the radius becomes 1.65r.
                    float s2 = r2 * (1 + (1 - (d / maxDistance)) * 1.3f);
                    r2 = s2;
                    canvas.drawCircle(f2.centerX(), f2.centerY(), s2, paint);
                    // Once the ball reaches the last dot, the plus sign turns into a normal dot
                    // for later draws.
                    if ((i1 == size - 1) && showAddLogal) {
                        setShowAddLogal(false);
                    }
                }
                // The neck needs both radii nonzero, since they are divisors in the cosine terms,
                // and the ball within range.
                if (r1 == 0 || r2 == 0 || (d > maxDistance)) {
                    continue;
                }

                // A neck is drawn only when neither circle lies inside the other; this also keeps
                // (r1 - r2) / d inside (-1, 1), so the acos below stays defined.
                if (d > Math.abs(r1 - r2)) {
                    float u1 = 0, u2 = 0;
                    // When the circles overlap, u1 and u2 are the half-angles of the intersection
                    // seen from each center, by the law of cosines; otherwise both stay 0.
                    if (d < r1 + r2) {
                        float cos1 = ((r1 * r1 + d * d - r2 * r2) / (2 * r1 * d));
                        u1 = (float) Math.acos(cos1);
                        float cos2 = (r2 * r2 + d * d - r1 * r1) / (2 * r2 * d);
                        u2 = (float) Math.acos(cos2);
                    }

                    float[] v1 = {prects1[0] - prects0[0], prects1[1] - prects0[1]};
                    float angle = (float) Math.atan2(v1[1], v1[0]);
                    // angle1 is the angle of the outer tangent points relative to the center line;
                    // w1 and length1 take 60% of the angle left after the overlap.
                    float angle1 = (float) Math.acos((r1 - r2) / d);
                    float sx = 0.6f;
                    float w1 = (angle1 - u1) * sx;
                    double length1 = (Math.PI - u2 - angle1) * sx;
                    float coorx1, coory1, coorx2, coory2,
                            coorx3, coory3, coorx4, coory4;
                    // The four anchor points sit symmetrically about the center line: two on the
                    // ball at angle plus and minus (u1 + w1), and two on the dot facing back
                    // toward the ball.
                    float _angle1 = angle + u1 + w1;
                    float _angle2 = angle - u1 - w1;
                    float _angle3 = (float) (angle + Math.PI - u2 - length1);
                    float _angle4 = (float) (angle - Math.PI + u2 + length1);
                    float[] vec1 = getVector(_angle1, r1);
                    float[] vec2 = getVector(_angle2, r1);
                    float[] vec3 = getVector(_angle3, r2);
                    float[] vec4 = getVector(_angle4, r2);
                    float[] ps1 = {vec1[0] + prects0[0], vec1[1] + prects0[1]};
                    float[] ps2 = {vec2[0] + prects0[0], vec2[1] + prects0[1]};
                    float[] ps3 = {vec3[0] + prects1[0], vec3[1] + prects1[1]};
                    float[] ps4 = {vec4[0] + prects1[0], vec4[1] + prects1[1]};
                    float[] vec = {ps1[0] - ps3[0], ps1[1] - ps3[1]};
                    float dp = (float) Math.sqrt(vec[0] * vec[0] + vec[1] * vec[1]);
                    // The handle factor is capped at 1.2 and by the anchor gap over the radius
                    // sum, then scaled by min(1, 2d / (r1 + r2)), so handles shorten as the
                    // circles close in.
                    float u = Math.min(0.6f * handle_len_rate, dp / (r1 + r2));
                    float j = Math.min(1, d * 2 / (r1 + r2)) * u;
                    float pr1 = j * r1,
                            pr2 = j * r2;
                    // Each handle is perpendicular to its anchor's radius, so the curves leave
                    // both circles tangentially.
                    float[] vec02 = getVector(_angle1 - (float) (Math.PI / 2), pr1);
                    float[] vec01 = getVector(_angle3 + (float) (Math.PI / 2), pr2);
                    float[] vec04 = getVector(_angle4 - (float) (Math.PI / 2), pr2);
                    float[] vec03 = getVector(_angle2 + (float) (Math.PI / 2), pr1);
                    // The path runs along one curved side from ball to dot, straight across the
                    // dot, back along the other curved side, and closes; filled, it forms the
                    // neck.
                    Path path = new Path();
                    path.moveTo(ps1[0], ps1[1]);
                    coorx1 = ps1[0] + vec02[0];
                    coory1 = ps1[1] + vec02[1];
                    coorx2 = ps3[0] + vec01[0];
                    coory2 = ps3[1] + vec01[1];
                    path.cubicTo(coorx1, coory1, coorx2, coory2, ps3[0], ps3[1]);
                    path.lineTo(ps4[0], ps4[1]);
                    coorx3 = ps4[0] + vec04[0];
                    coory3 = ps4[1] + vec04[1];
                    coorx4 = ps2[0] + vec03[0];
                    coory4 = ps2[1] + vec03[1];
                    path.cubicTo(coorx3, coory3, coorx4, coory4, ps2[0], ps2[1]);
                    path.lineTo(ps1[0], ps1[1]);
                    path.close();
                    canvas.drawPath(path, paint);
                }
            }
            paint.setAlpha(oldAlpha);

            if (mShowDrawerArrow) {
                final Rect bounds = arrowDrawable.getBounds();
                final int saveCount = canvas.save();
                // Here the caret cross-fades with the ball: a fully visible ball gives caret alpha
                // 0, and a fully hidden ball gives 127.
                final int caretAlpha = (255 - mMetaAlpha) / 2;
                arrowDrawable.setAlpha(caretAlpha);
                canvas.translate((getWidth() - bounds.width()) / 2, (getHeight() - bounds.height()) / 2);
                arrowDrawable.draw(canvas);
                canvas.restoreToCount(saveCount);
            }

            return;
        } else {
            return;
        }
    }

    /**
     * Keeps one animator per slot. The previous one is cancelled first, so its end listener, which
     * clears the slot, runs before the new animator is stored; the listener then clears the slot
     * again when the new animator finishes.
     */
    private void setupAndRunAnimation(ObjectAnimator animator, int type) {
        if (mAnimators[type] != null) {
            mAnimators[type].cancel();
        }
        mAnimators[type] = animator;
        mAnimators[type].addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimators[type] = null;
            }
        });
        mAnimators[type].setDuration(PageIndicator.LINE_ANIMATE_DURATION);
        mAnimators[type].start();
    }

    public final void setActiveMarker(int activeIndex, int preActiveIndex) {
        BitmapDrawable iconBelow = Launcher.sBackgroundIconBelow;
        // Stored so that later add and remove calls re-center on these pages; the sync then runs
        // without layout transitions.
        mActiveMarkerIndex = activeIndex;
        mInactiveMarkerIndex = preActiveIndex;
        offsetWindowCenterTo(activeIndex, preActiveIndex, false);
    }

    @Override
    public float getAlpha() {
        return mOriginAlpha;
    }

    @Override
    public void setAlpha(float alpha) {
        mOriginAlpha = alpha;
        if (mShowDrawerArrow && mIndicatorType == INDICATOR_TYPE_METABALL) {
            return;
        }
        super.setAlpha(alpha);
    }

    /**
     * Builds a 100 ms fade from the current logical alpha to 1 or 0. The view is made visible at
     * the start so a fade-in can be seen, and it becomes INVISIBLE at the end of a hide. The
     * "alpha" property goes through the setAlpha override above.
     */
    public final AnimatorSet getPageIndicatorAnimatorSet(boolean show) {
        AnimatorSet set = new AnimatorSet();
        String name = View.ALPHA.getName();
        float[] values = new float[2];
        if (show) {
            values[0] = getAlpha();
            values[1] = 1.0f;
        } else {
            values[0] = getAlpha();
            values[1] = 0.0f;
        }
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat(name, values);
        set.setDuration(100);
        set.play(ObjectAnimator.ofPropertyValuesHolder(this, alphaHolder));
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (show) {
                    setVisibility(View.VISIBLE);
                    return;
                }
                setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setVisibility(View.VISIBLE);
            }
        });
        return set;
    }

    public static void fadeOutPaint(PageIndicator object) {
        // Skips the call when the line is already fading to 0, so a running fade is not restarted.
        if (object.mToAlpha != 0) {
            object.mToAlpha = 0;
            object.setupAndRunAnimation(ObjectAnimator.ofInt(object, PAINT_ALPHA, 0), 0);
        }
    }

    public final void setScroll(int currentScroll, int totalScroll) {
        // An indicator whose logical alpha is 0 ignores scroll updates entirely.
        if (getAlpha() == 0f) {
            return;
        }

        // Fades the line in to full alpha once; later calls find mToAlpha already at the target
        // and start nothing.
        if (mActiveAlpha != mToAlpha) {
            mToAlpha = mActiveAlpha;
            ObjectAnimator animator = ObjectAnimator.ofInt(PageIndicator.this, PAINT_ALPHA, mActiveAlpha);
            setupAndRunAnimation(animator, 0);
        }

        mCurrentScroll = currentScroll;

        // The first range is taken directly so the line does not animate in from zero; later
        // changes animate in slot 2, and an unchanged range only needs a redraw for the new
        // position.
        if (mTotalScroll == 0) {
            mTotalScroll = totalScroll;
        } else {
            if (mTotalScroll != totalScroll) {
                ObjectAnimator animator = ObjectAnimator.ofInt(PageIndicator.this, TOTAL_SCROLL, totalScroll);
                setupAndRunAnimation(animator, 2);
            } else {
                invalidate();
            }
        }

        // Restarting the delay on every call makes the line fade LINE_FADE_DELAY after the last
        // scroll update rather than the first.
        if (mShouldAutoHide) {
            mDelayedLineFadeHandler.removeCallbacksAndMessages(null);
            mDelayedLineFadeHandler.postDelayed(mHideLineRunnable, LINE_FADE_DELAY);
        }
    }

    /**
     * Turning auto-hide off removes any pending fade; turning it on re-arms the fade only while
     * the line is visible.
     */
    public void setShouldAutoHide(boolean shouldAutoHide) {
        mShouldAutoHide = shouldAutoHide;
        if (!mShouldAutoHide) {
            // Ensure that we remove the callbacks that will fade the indicator line
            mDelayedLineFadeHandler.removeCallbacksAndMessages(null);
        }
        else if (mLinePaint.getAlpha() > 0) {
            // If the line is already visible, then remove and re-add it after a delay
            mDelayedLineFadeHandler.removeCallbacksAndMessages(null);
            mDelayedLineFadeHandler.postDelayed(mHideLineRunnable, LINE_FADE_DELAY);
        }
    }

    /**
     * Takes pixels along the dot row; offsetWindowCenterTo passes fractions of maxLength
     * multiplied by maxLength.
     */
    public void setLastLength(float lastLength) {
        this.lastLength = lastLength;

        invalidate();
    }

    public float getLastLength() {
        return this.lastLength;
    }

    public int getCount() {
        return count;
    }

    /**
     * One extra slot holds the ball. The geometry is rebuilt, and a new layout is requested
     * because the metaball width depends on maxLength.
     */
    public void setCount(int count) {
        this.count = count;
        this.internalCount = count + 1;
        initCircle();
        invalidate();
        requestLayout();
    }

    public void setIsLoop(boolean b) {
        this.isLoop = b;
    }

    public boolean getIsLoop() {
        return this.isLoop;
    }

    /**
     * The all-apps style spans the given width at 28 dp high. The metaball style asks for padding
     * plus maxLength wide and 8 radii plus padding high; with r = 2 px and 4 pages that is 80 px
     * by 16 px before padding.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec,
                                   int heightMeasureSpec) {
        if (mIndicatorType == INDICATOR_TYPE_DEFAULT) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            return;
        }
        int w = 0, h = 0;
        if (mIndicatorType == INDICATOR_TYPE_ALL_APPS) {
            w = MeasureSpec.getSize(widthMeasureSpec);
            h = Utilities.pxFromDp(28f, getResources().getDisplayMetrics());
        } else {
            w = (int) (getPaddingRight() + getPaddingLeft() + maxLength);
            w = View.resolveSizeAndState(w, widthMeasureSpec, 1);
            h = (int) (radius * 2 * 4 + getPaddingBottom() + getPaddingTop());
            h = View.resolveSizeAndState(h, heightMeasureSpec, 0);
        }
        setMeasuredDimension(w, h);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Keep the sliding menu from taking over while the indicator is touched.
        switch(action){
            case MotionEvent.ACTION_DOWN:
                if (mWorkspace != null && mWorkspace.mLauncher != null) {
                    mWorkspace.mLauncher.getSlidingMenu().setSlidingEnabled(false);
                }
                break;
        }

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE) {
            if (mPagedView == null) {
                return false;
            }
            int newPage = 0;
            // The x is divided into slots and shifted by half a slot. With an available width of
            // 80 and 5 slots, each slot is 16: x = 40 gives (40 - 8) / 16 = 2, which becomes page
            // 2. The result is clamped to [0, count - 1].
            if (mIndicatorType == INDICATOR_TYPE_METABALL) {
                int avaWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
                float internalWidth = avaWidth * 1.0f / internalCount;
                int index = (int) ((event.getX() - internalWidth / 2.0f) / internalWidth);
                newPage = Math.max(0, Math.min(count - 1, index));
            } else if (mIndicatorType == INDICATOR_TYPE_DEFAULT) {
                int avaWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
                // The default style divides the width by the page count instead, one slot per
                // page.
                float internalWidth = avaWidth * 1.0f / count;
                int index = (int) ((event.getX() - internalWidth / 2.0f) / internalWidth);
                newPage = Math.max(0, Math.min(count - 1, index));
            }
            if (newPage != mPagedView.getCurrentPage()) {
                // A move snaps with zero duration, so the page follows the finger at once; a
                // release uses the normal snap.
                if (action == MotionEvent.ACTION_UP) {
                    mPagedView.snapToPage(newPage);
                } else {
                    mPagedView.snapToPage(newPage, 0, true);
                }
                mPagedView.setCurrentPage(newPage);
            }
        }

        // Re-enable the sliding menu once the touch ends.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mWorkspace != null && mWorkspace.mLauncher != null) {
                mWorkspace.mLauncher.getSlidingMenu().setSlidingEnabled(true);
            }
        }

        // Returning false lets the view's own touch handling, and so its click listener, still
        // receive every event.
        return false;
    }

    /**
     * Static accessors give the Property objects above access to the private fields.
     */
    public static ValueAnimator[] getAnimators(PageIndicator indicator) {
        return indicator.mAnimators;
    }

    public static Paint getLinePaint(PageIndicator indicator) {
        return indicator.mLinePaint;
    }

    public static float getNumPagesFloat(PageIndicator indicator) {
        return indicator.mNumPagesFloat;
    }

    public static int getTotalScroll(PageIndicator indicator) {
        return indicator.mTotalScroll;
    }

    public static void setNumPagesFloat(PageIndicator indicator, float numPagesFloat) {
        indicator.mNumPagesFloat = numPagesFloat;
    }

    public static void setTotalScroll(PageIndicator indicator, int totalScroll) {
        indicator.mTotalScroll = totalScroll;
    }

    public void setmIndicatorType(int mIndicatorType) {
        this.mIndicatorType = mIndicatorType;
        // Selecting the all-apps style turns the caret on; selecting another style leaves the
        // caret flag as it was.
        if (mIndicatorType == INDICATOR_TYPE_ALL_APPS) {
            mShowDrawerArrow = true;
        }
    }

    public void setDrawerLightStyleColor(int color) {
        paint.setColor(color);
    }

    private int getMetaballAlpha() {
        return mMetaAlpha;
    }

    /**
     * Target of mHideBallAnimator through reflection; redraws only when the value changes.
     */
    public void setMetaballAlpha(int alpha) {
        if (alpha != mMetaAlpha) {
            mMetaAlpha = alpha;
            invalidate();
        }
    }

    /**
     * In metaball mode the caret and ball are exclusive: showing the caret hides the ball at once,
     * and hiding it restores the ball to full alpha.
     */
    public void setmShowDrawerArrow(boolean showArrow) {
        mShowDrawerArrow = showArrow;
        if (mIndicatorType != INDICATOR_TYPE_METABALL) {
            return;
        }

        if (mShowDrawerArrow) {
            setMetaballAlpha(0);
        } else {
            setMetaballAlpha(255);
        }
    }

    /**
     * Acts only in metaball mode with the caret shown. Any pending hide animation is dropped, so
     * the next sync builds a new one with the full one-second delay. Once the ball alpha has
     * reached 0, this call no longer changes it.
     */
    public void setballAlpha(int alpha) {
        if (mShowDrawerArrow && mIndicatorType == INDICATOR_TYPE_METABALL) {
            if (mHideBallAnimator != null) {
                mHideBallAnimator.cancel();
                mHideBallAnimator = null;
            }
            if (mMetaAlpha != 0) {
                mMetaAlpha = alpha;
                invalidate();
            }
        }
    }

    public CaretDrawable getCaretDrawable() {
        return mArrowDrawable;
    }

    /**
     * Center as an {x, y} pair and radius, both in pixels.
     */
    static final class Circle {
        float[] center;
        float radius;
    }

    public static final class PageMarkerResources {
        int activeId;

        public PageMarkerResources() {
            BitmapDrawable iconBelow = Launcher.sBackgroundIconBelow;
            boolean bgIsDark = false;
            // If the color-mode lookup throws, the light active drawable is used.
            try {
                bgIsDark = SettingData.getColorMode(LauncherApplication.getContext())
                        .equals("black");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bgIsDark) {
                 activeId = R.drawable.ic_pageindicator_dark_current;
            } else {
                 activeId = R.drawable.ic_pageindicator_current;
            }
        }

        public PageMarkerResources(int activeId) {
        }
    }

    public Workspace getWorkspace() {
        return mWorkspace;
    }

    public void setShowAddLogal(boolean showAddLogal) {
        this.showAddLogal = showAddLogal;
    }

    public void setPagedView(PagedView pv) {
        mPagedView = pv;
        // Setting a click listener also makes the view clickable, so it keeps receiving the whole
        // gesture after ACTION_DOWN.
        this.setOnTouchListener(this);
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    public void setWorkspace(Workspace workspace) {
        // The workspace serves both as the PagedView to snap and as the source of the default page
        // and the sliding menu used in onTouch.
        mWorkspace = workspace;
        mPagedView = workspace;
        this.setOnTouchListener(this);
        this.setOnClickListener(new Launcher$80(1));
    }

}
