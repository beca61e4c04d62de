/*
 * Marks one page in a page indicator by stacking two images and switching their alpha: activate
 * shows the active image and hides the inactive one, inactivate does the reverse, and isActive
 * reports which was called last. The image views are looked up once inflation ends, so the
 * drawable setters and the state changes need onFinishInflate to have run first.
 */
package com.mi.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mi.launcher.cool.R;

/**
 * One dot of the page indicator: an active and an inactive image on top of each other; the
 * current page's dot shows the active one.
 */
public class PageIndicatorMarker extends FrameLayout {
    /**
     * Fade length in milliseconds, used by both show and hide.
     */
    private static final int MARKER_FADE_DURATION = 175;

    private ImageView mActiveMarker;
    private ImageView mInactiveMarker;
    private boolean mIsActive = false;

    public PageIndicatorMarker(Context context) {
        this(context, null);
    }

    public PageIndicatorMarker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorMarker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children are found by id in the inflated layout; if no child has the id, the field
        // stays null.
        mActiveMarker = (ImageView) findViewById(R.id.active);
        mInactiveMarker = (ImageView) findViewById(R.id.inactive);
    }

    public void setMarkerDrawables(int activeResId, int inactiveResId) {
        mActiveMarker.setImageResource(activeResId);
        mInactiveMarker.setImageResource(inactiveResId);
    }

    /** Changes the active image only. */
    public void setMarkerDrawables(int activeResId) {
        // The inactive image keeps whatever drawable it had.
        mActiveMarker.setImageResource(activeResId);
    }

    public Drawable getMarkerActiveDrawable() {
        return mActiveMarker.getDrawable();
    }

    public Drawable getMarkerInactiveDrawable() {
        return mInactiveMarker.getDrawable();
    }

    public boolean isActive() {
        return mIsActive;
    }

    /** Shows the active image, at once or fading. */
    public void activate(boolean immediate) {
        show(mActiveMarker, immediate);
        hide(mInactiveMarker, immediate);
        // The flag changes at once, even while the fade is still running.
        mIsActive = true;
    }

    /** Shows the inactive image, at once or fading. */
    public void inactivate(boolean immediate) {
        show(mInactiveMarker, immediate);
        hide(mActiveMarker, immediate);
        mIsActive = false;
    }

    private static void show(ImageView v, boolean immediate) {
        // Cancelling first keeps an earlier fade from finishing later and overriding this alpha,
        // as when activate and then inactivate are called in quick succession.
        v.animate().cancel();
        if (immediate) {
            v.setAlpha(1f);
        } else {
            v.animate().alpha(1f).setDuration(MARKER_FADE_DURATION).start();
        }
    }

    private static void hide(ImageView v, boolean immediate) {
        v.animate().cancel();
        if (immediate) {
            v.setAlpha(0f);
        } else {
            v.animate().alpha(0f).setDuration(MARKER_FADE_DURATION).start();
        }
    }
}
