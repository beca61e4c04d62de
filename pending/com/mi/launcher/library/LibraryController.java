/*
 * Drives a horizontal slide-in app library panel over the launcher workspace, using one progress
 * scalar where 0 means the panel sits at translation zero (open) and 1 means it is shifted one
 * full available width to the right (closed). Touch events reach a HorizontalPullDetector through
 * the two controller methods; the detector calls back onDragStart, onDrag and onDragEnd, which
 * turn finger displacement into progress and then choose animateToLibrary or animateToWorkspace.
 * Both run an ObjectAnimator on the "progress" property, so each frame passes through setProgress,
 * which moves and fades the panel and fades the workspace and hotseat the other way. When an
 * animation ends uncancelled, finishPullLeft or finishPullRight sets the final open or closed
 * state. init must run after the constructor and before touch handling, because it supplies the
 * panel, the workspace and the blur view.
 */
package com.mi.launcher.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.Keep;

import com.midelor.blur.util.LauncherRootBlurView;
import com.mi.launcher.AppsCustomizePagedView.ContentType;
import com.mi.launcher.AppsCustomizeTabHost;
import com.mi.launcher.Hotseat;
import com.mi.launcher.Launcher;
import com.mi.launcher.Launcher.State;
import com.mi.launcher.LauncherAnimUtils;
import com.mi.launcher.PageIndicator;
import com.mi.launcher.Utilities;
import com.mi.launcher.Workspace;
import com.mi.launcher.allapps.AllAppsTransitionController;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.util.TouchController;
import com.mi.slidingmenu.BaseActivity;

import unnamed.BackgroundProvider;
import unnamed.CubicBezierInterpolator;

@Keep
public class LibraryController implements TouchController {
    private static final String TAG = LibraryController.class.getName();

    /**
     * Starts at 1 (closed), matching init, which places the panel a full mShiftRange to the right.
     */
    private float mProgress = 1f;

    Workspace mWorkspace;
    Launcher mLauncher;

    private HorizontalPullDetector mDetector;
    /**
     * Available width of the device profile in pixels; progress times this value gives the panel's
     * translation X.
     */
    private final float mShiftRange;
    protected int mAllAppsBackgroundColor;
    private int mHotseatBackgroundColor;
    private Hotseat mHotseat;
    /**
     * Loaded in init from the drawer blur-wallpaper setting; setProgress fades the blur view when
     * true and blends a solid background colour when false.
     */
    public boolean mAllAppsBlur = false;
    private LauncherRootBlurView mBlurView;
    public AppsCustomizeTabHost mLibraryImpl;
    /**
     * True only after finishPullLeft or openAppLibrary and false after finishPullRight; onDragEnd
     * reads it to choose its snap threshold.
     */
    public boolean mIsOpen;
    /**
     * Reset on every intercept call and set when the workspace state means the library must not
     * take the gesture.
     */
    private boolean mNoIntercept;

    private static final float PARALLAX_COEFFICIENT = .125f;

    private Interpolator mInterpolator;

    // Animation in this class is controlled by a single variable {@link mProgress}.
    // Much of the animation logic, and therefore equations, involve deltas between arbitrary points
    // but they're all in reference to {@link mProgress} scalar.
    private float mShiftStart; // Translation X at drag start
    private float mContainerVelocity;
    private long mAnimationDuration;

    private static final float ANIMATION_DURATION = 1200f;
    private static final int ANIMATION_DURATION_CLOSE = 150;
    private static final int ANIMATION_DURATION_OPEN = 200;

    // Initial framerate to perform physics computations as 60 fps. Make it a bit larger to account
    // for any variance in real framerate.
    private static final int SINGLE_FRAME_MS = 16;

    // Used with a scroll interpolator whose acceleration is highest at 0 and tapering thereafter to cap
    // speed when flinging between scroll states
    // This value represents the canonical speed that will look "ok". Used for flinging between closed
    // and open scroll states.
    private static final float FAST_FLING_PX_MS = 10.0f;

    /**
     * Holds the set that is running now, so onDragStart can cancel it before a new drag takes
     * over.
     */
    private AnimatorSet mCurrentAnimation;

    private ScrollInterpolator mScrollInterpolator = new ScrollInterpolator();

    /**
     * Ease-out curve written as (t-1)^3+1, or (t-1)^5+1 when steeper. For example, t = 0.5 gives
     * 0.875 with the cubic and 0.96875 with the quintic, so the steeper curve covers more of the
     * distance early.
     */
    static final class ScrollInterpolator implements Interpolator {
        boolean mSteeper;

        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            float t2 = t * t;
            float t3 = t * t2;

            return mSteeper ? t3 * t2 + 1 : t3 + 1;
        }

        public void setVelocityAtZero(float v) {
            // A speed above FAST_FLING_PX_MS (10 px/ms) in either direction picks the quintic,
            // because callers pass the absolute container velocity.
            mSteeper = v > FAST_FLING_PX_MS;
        }
    }

    /**
     * Builds the animation that opens the library (progress to 0) and adds it to the caller's set;
     * the caller starts it. Returns the detector's idle state and returns true without doing
     * anything when the set is null.
     */
    public boolean animateToLibrary(AnimatorSet animation, long duration) {
        if (animation == null) return true;

        // When the detector is idle (for example after a programmatic call rather than a fling),
        // the panel, workspace and hardware layers are prepared first and the drag start is taken
        // from the current translation.
        boolean settling = mDetector.isIdleState();
        if (!settling) {
            mScrollInterpolator.setVelocityAtZero(Math.abs(mContainerVelocity));
            // Advances progress by one 16 ms frame of the fling. For example, progress 0.5,
            // velocity -3 px/ms and range 1080 give 0.5 - 48/1080 ≈ 0.456. The result is kept only
            // if it is not below 0.
            float newProgress = mProgress + ((mContainerVelocity * SINGLE_FRAME_MS) / mShiftRange);
            // Extrapolate one frame of the fling, without going past the open state.
            if (newProgress >= 0) {
                mProgress = newProgress;
            }
        } else {
            preparePull(true);
            mAnimationDuration = duration;
            mShiftStart = mLibraryImpl.getTranslationX();
            mScrollInterpolator.setVelocityAtZero(Math.abs(mContainerVelocity));
            float newProgress = mProgress + ((mContainerVelocity * SINGLE_FRAME_MS) / mShiftRange);
            // Extrapolate one frame of the fling, without going past the open state.
            if (newProgress >= 0) {
                mProgress = newProgress;
            }
        }

        // Animates from the current, possibly extrapolated, progress down to 0 over a fixed 300
        // ms, using the Bezier curve built in the constructor.
        ObjectAnimator oa = ObjectAnimator.ofFloat(this, "progress", mProgress, 0);
        oa.setDuration(300);
        oa.setInterpolator(mInterpolator);
        animation.play(oa);
        animation.addListener(new AnimatorListenerAdapter() {
            // Set by onAnimationCancel, which fires before onAnimationEnd on cancel; the flag
            // keeps a cancelled run, such as one stopped by onDragStart, from snapping to the open
            // state.
            boolean cancel;

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                cancel = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!cancel) {
                    finishPullLeft();
                    cleanUpAnimation();
                    mDetector.finishedScrolling();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (mLibraryImpl != null) {
                    mLauncher.dispatchOnLauncherTransitionPrepare(mAppsCustomizeTabHost, true, false);
                    // The static flag is raised only around the transition-start dispatch and
                    // lowered right after, so the flag is on only while that call runs.
                    AppsCustomizeTabHost.disableAd = true;
                    mLauncher.dispatchOnLauncherTransitionStart(mAppsCustomizeTabHost, true, false);
                    AppsCustomizeTabHost.disableAd = false;
                }
            }
        });
        if (mLibraryImpl != null) {
            // The launcher state becomes APPS_CUSTOMIZE when the animation is built, not when it
            // finishes.
            Launcher.mState = State.APPS_CUSTOMIZE;
        }
        mCurrentAnimation = animation;
        return settling;
    }

    public AppsCustomizeTabHost mAppsCustomizeTabHost;
    public LibraryController(Launcher l) {
        mLauncher = l;
        mDetector = new HorizontalPullDetector(l);
        mDetector.mListener = this;
        // Sets the full travel of the panel: at progress 1 it is shifted exactly this many pixels
        // to the right.
        mShiftRange = (float) l.getDeviceProfile().availableWidthPx;
        mHotseat = mLauncher.getHotseat();

        CubicBezierInterpolator bezier = new CubicBezierInterpolator();
        bezier.controlPoint1 = new PointF(0.46f, 0.21f);
        bezier.controlPoint2 = new PointF(0.3f, 0.87f);
        bezier.startPoint = new PointF(0.0f, 0.0f);
        bezier.endPoint = new PointF(1.0f, 1.0f);
        // 101 samples, one for each step of 0.01 in the curve parameter from 0 to 1 inclusive.
        bezier.xSamples = new float[101];
        bezier.ySamples = new float[101];
        // Sample the cubic Bezier curve at 101 evenly spaced parameter values.
        for (int i = 0; i <= 100; i++) {
            float t = i * 1.0f / 100.0f;
            float u = 1.0f - t;
            float b0 = u * u * u;
            // The four weights are the cubic Bernstein terms u³, 3u²t, 3ut² and t³. At t = 0.5
            // they are 0.125, 0.375, 0.375 and 0.125, which give x = 0.41 and y = 0.53 for these
            // control points.
            float b1 = u * (3.0f * u) * t;
            float b2 = 3.0f * u * t * t;
            float b3 = t * t * t;
            bezier.xSamples[i] = bezier.startPoint.x * b0 + bezier.controlPoint1.x * b1
                    + bezier.controlPoint2.x * b2 + bezier.endPoint.x * b3;
            bezier.ySamples[i] = b0 * bezier.startPoint.y + b1 * bezier.controlPoint1.y
                    + b2 * bezier.controlPoint2.y + b3 * bezier.endPoint.y;
        }
        mInterpolator = bezier;
    }

    /**
     * Must be called before touches are handled; until then mLibraryImpl and mWorkspace are null,
     * and the intercept method returns false.
     */
    public void init(AppsCustomizeTabHost abs) {
        mLibraryImpl = abs;
        mWorkspace = mLauncher.getWorkspace();
        mAppsCustomizeTabHost = abs;
        mAppsCustomizeTabHost.showTabBar(ContentType.Applications);
        // Places the panel fully off-screen to the right and hides it, matching the initial
        // progress of 1.
        mLibraryImpl.setTranslationX(mShiftRange);
        mLibraryImpl.setVisibility(View.GONE);
        mHotseat = mLauncher.getHotseat();

        // Inflated with no parent and kept hidden; onDragStart and openAppLibrary attach it to the
        // drag layer, and the end of animateToWorkspace detaches it again.
        mBlurView = (LauncherRootBlurView) mLauncher.getLayoutInflater().inflate(R.layout.blur_folder, null);
        mBlurView.setId(-1);
        mBlurView.setVisibility(View.GONE);
        mAllAppsBackgroundColor = SettingData.getDrawerIconBgColor(mLauncher);
        mAllAppsBlur = SettingData.getDrawerBlurWallpaper(mLauncher);
        // Keeps the drawer colour's RGB and drops its alpha. For example, 0x80FF0000 becomes
        // 0x00FF0000, so the blend in setProgress runs from a fully transparent version of the
        // same colour to the drawer colour.
        mHotseatBackgroundColor = 0xFFFFFF & mAllAppsBackgroundColor;
    }


    @Override
    public boolean onControllerInterceptTouchEvent(MotionEvent ev) {
        // Cleared on each call, so only conditions found in this event block the detector.
        mNoIntercept = false;
        if (mWorkspace == null || mLibraryImpl == null)
            return false;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mLauncher);
        // The library gesture works when the preference is on (default true) or when the library
        // was opened by openAppLibrary, even if the preference is off.
        if (prefs.getBoolean("pref_app_library_enable", true) || isOpenByGesture) {
            if (mWorkspace.isLooper()) {
                mNoIntercept = true;
            }

            // A shrunken workspace always blocks the gesture. A workspace not over-scrolled at its
            // end blocks it only when the library was not opened by openAppLibrary.
            if (mWorkspace.isSmall()
                || (!mWorkspace.overScrollEnd() && !isOpenByGesture)) {
                mNoIntercept = true;
            }

            if (mLibraryImpl != null) {
                // With the panel fully open and a horizontal drawer, horizontal swipes belong to
                // the drawer's pages, so the library does not intercept.
                if (mAppsCustomizeTabHost.getTranslationX() == 0) {
                    if (SettingData.getDrawerOrientation(mLauncher).equals("Horizontal")) {
                        mNoIntercept = true;
                    }
                }
            }

            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // Scroll directions the detector reacts to, depending on the current state.
                int directionsToDetectScroll = 1;
                boolean interceptScreen = false;
                if (mDetector.isIdleState()) {
                    if (mLibraryImpl.getVisibility() == View.VISIBLE) {
                        directionsToDetectScroll = 2;
                    }
                } else if (isInDisallowRecatchBottomZone()) {
                    interceptScreen = false;
                } else if (isInDisallowRecatchTopZone()) {
                    // While settling near open (progress below 0.0875), for example translation
                    // under about 94 px on a 1080 px range, only the reduced set of directions is
                    // allowed.
                    directionsToDetectScroll = 2;
                } else {
                    interceptScreen = true;
                    directionsToDetectScroll = 3;
                }
                mDetector.setDetectableScrollConditions(directionsToDetectScroll, interceptScreen);
            }
            if (!mNoIntercept) {
                // The detector sees the event only when nothing blocked it, and it may then call
                // onDragStart or onDrag right away.
                mDetector.onTouchEvent(ev);
                // While settling inside a disallowed recatch zone, don't intercept.
                if (!mDetector.isSettlingState()
                        || !isInDisallowRecatchBottomZone() && !isInDisallowRecatchTopZone()) {
                    // Intercepts while dragging or settling, but not when settling inside either
                    // zone that does not allow re-catching.
                    return mDetector.isDraggingOrSettling();
                }
            }
        }
        return false;
    }

    @Override
    public boolean onControllerTouchEvent(MotionEvent ev) {
        if (mWorkspace == null)
            return false;

        // Once intercepted, every later event goes to the detector and is always consumed.
        mDetector.onTouchEvent(ev);
        return true;
    }

    public final boolean onDrag(float displacement, float velocity) {
        if (mLibraryImpl == null)
            return false;

        // Kept so the animate methods can extrapolate one frame and pick the scroll curve when the
        // drag ends.
        mContainerVelocity = velocity;
        // Keep the translation within [0, mShiftRange].
        float absolutePos = Math.min(Math.max(0, mShiftStart + displacement), mShiftRange);
        PageIndicator pageIndicator = mLauncher.getWorkspace().getPageIndicator();
        if (pageIndicator != null) {
            pageIndicator.setballAlpha(0);
        }
        // The raw position fraction goes through the Bezier curve, so progress during a drag is a
        // curved function of finger travel, not a linear one.
        setProgress(mInterpolator.getInterpolation(Utilities.boundToRange(
                absolutePos / mShiftRange, 0.0f, 1.0f)));
        return true;
    }

    public final void onDragEnd(float velocity, boolean cancelled) {
        if (mLibraryImpl == null)
            return;

        AnimatorSet anim = LauncherAnimUtils.createAnimatorSet();
        // A cancelled drag is settled by direction alone: a leftward velocity opens, anything
        // else, including zero, closes.
        if (cancelled) {
            if (velocity < 0) {
                calculateDuration(velocity, mLibraryImpl.getTranslationX());
                animateToLibrary(anim, ANIMATION_DURATION_OPEN);
            } else {
                calculateDuration(velocity, Math.abs(mShiftRange - mLibraryImpl.getTranslationX()));
                animateToWorkspace(anim, ANIMATION_DURATION_CLOSE);
            }
        } else {
            // When already open, a small push right closes: with range 1080, translation 216 or
            // more (20%) closes and less springs back open.
            if (mIsOpen) {
                if (mLibraryImpl.getTranslationX() >= mShiftRange * 0.2f) {
                    calculateDuration(velocity, Math.abs(mShiftRange - mLibraryImpl.getTranslationX()));
                    animateToWorkspace(anim, ANIMATION_DURATION_CLOSE);
                } else {
                    calculateDuration(velocity, Math.abs(mLibraryImpl.getTranslationX()));
                    animateToLibrary(anim, ANIMATION_DURATION_OPEN);
                }
            } else {
                // When closed, the panel opens once it has been dragged in to 80% or less of the
                // range. For example, translation 900 on a 1080 range is above 864, so the panel
                // stays closed.
                if (mLibraryImpl.getTranslationX() <= mShiftRange * 0.8f) {
                    calculateDuration(velocity, Math.abs(mLibraryImpl.getTranslationX()));
                    animateToLibrary(anim, ANIMATION_DURATION_OPEN);
                } else {
                    calculateDuration(velocity, Math.abs(mShiftRange - mLibraryImpl.getTranslationX()));
                    animateToWorkspace(anim, ANIMATION_DURATION_CLOSE);
                }
            }
        }
        anim.start();
    }

    /**
     * Stores a duration in mAnimationDuration. For example, velocity 0 and 540 px needed on a 1080
     * range give divisor 2 and travel 0.5, so 1200 / 2 × 0.5 = 300 ms. Results are never below 100
     * ms, and travel is never taken below 0.2.
     */
    private void calculateDuration(float velocity, float progressNeeded) {
        float velocityDivisor = Math.max(2f, Math.abs(0.5f * velocity));
        float travelDistance = Math.max(0.2f, progressNeeded / mShiftRange);
        mAnimationDuration = (long) Math.max(100, ANIMATION_DURATION / velocityDivisor * travelDistance);
    }
    
    private boolean isInDisallowRecatchTopZone() {
        return mProgress < 0.0875f;
    }

    private boolean isInDisallowRecatchBottomZone() {
        return mProgress > 0.9125f;
    }

    /**
     * Called by the detector when a drag begins; the start flag is passed to preparePull.
     */
    public void onDragStart(boolean start) {
        // Cancelling first keeps a running animation's end listener from snapping the panel while
        // the finger moves it.
        cancelAnimation();
        mCurrentAnimation = LauncherAnimUtils.createAnimatorSet();
        mShiftStart = mLibraryImpl.getTranslationX();
        mLibraryImpl.setTranslationY(0);
        mLibraryImpl.setScaleX(1);
        mLibraryImpl.setScaleY(1);
        // Attaches the blur view only when it is both detached and hidden, which is the state
        // animateToWorkspace leaves it in. A loaded provider with no bitmap, or no provider at
        // all, falls back to a translucent dark colour.
        if (mBlurView.getParent() == null && mBlurView.getVisibility() != View.VISIBLE) {
            BackgroundProvider bgProvider = mLauncher.mBlurWallpaperProvider;
            if (bgProvider == null || bgProvider.isLoaded && bgProvider.bitmap == null) {
                mBlurView.setBackgroundColor(0xA0000000);
            } else {
                BitmapDrawable drawable = new BitmapDrawable(mLauncher.getLauncherBlur());
                mBlurView.setBackgroundDrawableNoAnimator(drawable);
            }
            mLauncher.getDragLayer().addView(mBlurView);
            mBlurView.setVisibility(View.VISIBLE);
        }
        // Without wallpaper blur, the blur view is cleared to transparent so only the panel's own
        // blended background shows.
        if (mLibraryImpl != null && !mAllAppsBlur) {
            mBlurView.setBackgroundColor(0);
        }
        // Brought to the front so the panel draws above the workspace and the blur view just
        // added.
        mLibraryImpl.bringToFront();
        preparePull(start);
        if (BaseActivity.isSideBar) {
            mLauncher.getSlidingMenu().setSlidingEnabled(false);
        }
    }

    /**
     * Final open state: progress 0, hardware layers off, and the side menu kept from sliding over
     * the open library.
     */
    public void finishPullLeft() {
        setProgress(0.0f);
        switchHardLayerType(false);
        mIsOpen = true;
        if (BaseActivity.isSideBar) {
            mLauncher.getSlidingMenu().setSlidingEnabled(false);
        }
    }

    public void finishPullRight() {
        // Workspace, indicator and hotseat are restored only when the workspace has no quick
        // action showing.
        if (mWorkspace != null && mWorkspace.mQuickAction == null) {
            mWorkspace.setVisibility(View.VISIBLE);
            View pageIndicator = mLauncher.getDragLayer().findViewById(R.id.page_indicator);
            if (pageIndicator != null) {
                pageIndicator.setVisibility(View.VISIBLE);
            }
            if (mHotseat != null)
                mHotseat.setVisibility(View.VISIBLE);
        }
        mLibraryImpl.setVisibility(View.INVISIBLE);
        setProgress(1.0f);
        // Must come after setProgress, which always resets translation Y to 0; this pushes the
        // hidden panel down by its own height.
        mLibraryImpl.setTranslationY(mAppsCustomizeTabHost.getHeight());
        switchHardLayerType(false);
        mIsOpen = false;

        if (BaseActivity.isSideBar) {
            mLauncher.getSlidingMenu().setSlidingEnabled(true);
        }
    }

    public float getShiftRange() {
        return mShiftRange;
    }

    /**
     * Applies the given progress (0 = library open, 1 = closed) to the library and the workspace.
     */
    public void setProgress(float progress) {
        float translationX = mShiftRange * progress;
        mProgress = progress;

        float boundedProgress = Utilities.boundToRange(progress, 0f, 1f);
        float alpha = 1 - boundedProgress;
        if (mAllAppsBlur) {
            // The blur view's alpha changes only while it is attached, visible and has a
            // background.
            if (mBlurView.getParent() != null && mBlurView.getVisibility() == View.VISIBLE) {
                if (mBlurView.getBackground() != null) {
                    mBlurView.setAlpha(alpha);
                }
            }
        } else {
            // Blends between the alpha-stripped colour at alpha 0 and the full drawer colour at
            // alpha 1.
            int color = AllAppsTransitionController.evaluate(alpha, mHotseatBackgroundColor, mAllAppsBackgroundColor);
            if (mLibraryImpl != null) {
                mLibraryImpl.setRevealDrawableColor(color);
            }
        }

        View content = mLibraryImpl.getContent();
        if (content != null) {
            content.setAlpha(alpha);
        }
        mLibraryImpl.setTranslationY(0);
        mLibraryImpl.setAlpha(alpha);
        if (mLibraryImpl != null) {
            mLibraryImpl.setRevealBgAlpha(alpha);
        }
        mLibraryImpl.setTranslationX(translationX);
        if (mWorkspace != null) {
            if (mLibraryImpl != null || (mLauncher.mBlurWallpaperProvider != null && mLauncher.mBlurWallpaperProvider.isLoaded
            && mLauncher.mBlurWallpaperProvider.bitmap == null)) {
                // The workspace and hotseat take the clamped progress as their alpha, so they fade
                // out as the library opens.
                mWorkspace.setWorkspaceYTranslationAndAlpha(0, boundedProgress);
                mWorkspace.setHotseatTranslationAndAlpha(0, boundedProgress);
            } else {
                mWorkspace.setAlpha(1);
                mHotseat.setAlpha(1);
            }
        }
    }

    /**
     * Does work only when the flag is true: it makes the panel, workspace, page indicator and
     * hotseat visible and turns hardware layers on for the animation. Those layers are turned off
     * again by finishPullLeft or finishPullRight.
     */
    public void preparePull(boolean bgFromAppIndicator) {
        if (bgFromAppIndicator) {
            if (mLibraryImpl.getTranslationY() != 0) {
                mLibraryImpl.setTranslationY(0);
            }
            // The panel is not forced visible while the launcher reports all apps as visible.
            if (!mLauncher.isAllAppsVisible() && mLibraryImpl.getVisibility() != View.VISIBLE) {
                mLibraryImpl.setVisibility(View.VISIBLE);
            }
            if (mWorkspace != null) {
                if (mWorkspace.getVisibility() != View.VISIBLE) {
                    mWorkspace.setVisibility(View.VISIBLE);
                }
                View pageIndicator = mLauncher.getWorkspace().getPageIndicator();
                if (pageIndicator != null && pageIndicator.getVisibility() != View.VISIBLE) {
                    pageIndicator.setVisibility(View.VISIBLE);
                }
            }
            if (mHotseat != null) {
                mHotseat.setVisibility(View.VISIBLE);
            }
            switchHardLayerType(true);
        }
    }

    /**
     * Applies the layer type to the panel, the hotseat and only the workspace's current page.
     */
    private void switchHardLayerType(boolean enable) {
        int type = enable ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_NONE;
        mLibraryImpl.setLayerType(type, null);
        mHotseat.setLayerType(type, null);
        if (mWorkspace != null) {
            View currentPage = mWorkspace.getChildAt(mWorkspace.getCurrentPage());
            if (currentPage != null) {
                currentPage.setLayerType(type, null);
            }
        }
    }

    /**
     * Mirror of animateToLibrary, animating progress to 1 (closed). Here the one-frame
     * extrapolation is kept only if it does not pass 1.
     */
    public boolean animateToWorkspace(final AnimatorSet animation, long duration) {
        if (animation == null) return true;

        boolean settling = mDetector.isIdleState();
        if (!settling) {
            mScrollInterpolator.setVelocityAtZero(Math.abs(mContainerVelocity));
            float newProgress = mProgress + ((mContainerVelocity * SINGLE_FRAME_MS) / mShiftRange);
            // Extrapolate one frame of the fling, without going past the closed state.
            if (newProgress <= 1) {
                mProgress = newProgress;
            }
        } else {
            preparePull(true);
            mAnimationDuration = duration;
            mShiftStart = mLibraryImpl.getTranslationX();
            mScrollInterpolator.setVelocityAtZero(Math.abs(mContainerVelocity));
            float newProgress = mProgress + ((mContainerVelocity * SINGLE_FRAME_MS) / mShiftRange);
            // Extrapolate one frame of the fling, without going past the closed state.
            if (newProgress <= 1) {
                mProgress = newProgress;
            }
        }

        ObjectAnimator oa = ObjectAnimator.ofFloat(this, "progress", mProgress, 1f);
        oa.setDuration(300);
        oa.setInterpolator(mInterpolator);
        animation.play(oa);
        animation.addListener(new AnimatorListenerAdapter() {
            boolean cancel;

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                cancel = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!cancel) {
                    finishPullRight();
                    cleanUpAnimation();
                    mDetector.finishedScrolling();
                    // Detaching and hiding the blur view here restores the state onDragStart
                    // checks for, so the next drag attaches it again.
                    ViewGroup parent = (ViewGroup) mBlurView.getParent();
                    if (parent != null) {
                        parent.removeView(mBlurView);
                    }
                    mBlurView.setVisibility(View.GONE);
                }
            }
        });
        mCurrentAnimation = animation;
        // These run as soon as the animation is built, not when it ends: the gesture override is
        // dropped, the side menu is re-enabled, and the state becomes WORKSPACE.
        isOpenByGesture = false;
        mLauncher.getSlidingMenu().setSlidingEnabled(true);
        if (mLibraryImpl != null) {
            Launcher.mState = State.WORKSPACE;
        }

        return settling;
    }

    boolean isOpenByGesture = false;
    /**
     * Opens the library at once with no animation, always using the launcher blur bitmap for the
     * blur view, and sets isOpenByGesture so later intercepts skip the preference and over-scroll
     * checks.
     */
    public void openAppLibrary() {
        if (mBlurView.getParent() == null && mBlurView.getVisibility() != View.VISIBLE) {
            BitmapDrawable drawable = new BitmapDrawable(mLauncher.getLauncherBlur());
            mBlurView.setBackgroundDrawableNoAnimator(drawable);
            mLauncher.getDragLayer().addView(mBlurView);
            mBlurView.setVisibility(View.VISIBLE);
        }
        mLibraryImpl.setVisibility(View.VISIBLE);
        mLibraryImpl.bringToFront();
        setProgress(0);
        isOpenByGesture = true;
        mIsOpen = true;
        switchHardLayerType(false);
        mLauncher.getSlidingMenu().setSlidingEnabled(false);
    }

    /**
     * Cancelling causes the listener's cancel flag to be set, so the finish methods do not run for
     * the stopped set.
     */
    private void cancelAnimation() {
        if (mCurrentAnimation != null) {
            mCurrentAnimation.cancel();
            mCurrentAnimation = null;
        }
    }
    
    /**
     * Called only after an uncancelled finish, dropping the reference without cancelling anything.
     */
    private void cleanUpAnimation() {
        mCurrentAnimation = null;
    }

    public float getProgress() {
        return mProgress;
    }

    /**
     * Forces the tab host fully shown in place (no translation, scale 1, full alpha) and runs the
     * prepare, start and end transition dispatches back to back with no animation.
     */
    @Deprecated
    public void switchLibrary() {
        mAppsCustomizeTabHost.setVisibility(View.VISIBLE);
        mAppsCustomizeTabHost.setTranslationX(0);
        mAppsCustomizeTabHost.setTranslationY(0);

        mAppsCustomizeTabHost.setAlpha(1);
        mAppsCustomizeTabHost.mContent.setAlpha(1);
        mAppsCustomizeTabHost.setScaleX(1);
        mAppsCustomizeTabHost.setScaleY(1);
        // Uses the cached background view when present and otherwise looks it up by id.
        View bg = mAppsCustomizeTabHost.mAppsCustomizeBg == null ? mAppsCustomizeTabHost.findViewById(R.id.apps_customize_bg) : mAppsCustomizeTabHost.mAppsCustomizeBg;
        if (bg != null) {
            bg.setAlpha(1f);
        }
        mAppsCustomizeTabHost.bringToFront();
        View content = mAppsCustomizeTabHost.mTabsContainer;
        if (content != null) {
            content.setVisibility(View.VISIBLE);
        }
        mLauncher.dispatchOnLauncherTransitionPrepare(mAppsCustomizeTabHost, false, false);
        mLauncher.dispatchOnLauncherTransitionStart(mAppsCustomizeTabHost, false, false);
        mLauncher.dispatchOnLauncherTransitionEnd(mAppsCustomizeTabHost, false, false);
        // Points mLibraryImpl at the tab host, so later drags and progress updates act on this
        // view.
        mLibraryImpl = mAppsCustomizeTabHost;
    }
}
