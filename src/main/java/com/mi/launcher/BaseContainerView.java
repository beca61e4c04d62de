package com.mi.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A full-screen panel of the launcher (the widget list ...) that lays itself out again when the
 * launcher's layout changes; it registers with the device profile while attached.
 */
public class BaseContainerView extends FrameLayout {
    /** The panel's content (its first child), and the drawable its background is made from. */
    protected View mContent;
    protected Drawable mBaseDrawable;
    /** The layer behind the content that takes the panel's background (the panel itself by default). */
    protected View mRevealView = this;

    public BaseContainerView(Context context) {
        this(context, null);
    }

    public BaseContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = findViewById(com.mi.launcher.cool.R.id.main_content);
        mContent = content != null ? content : (getChildCount() > 0 ? getChildAt(0) : null);
        View reveal = findViewById(com.mi.launcher.cool.R.id.reveal_view);
        if (reveal != null) {
            mRevealView = reveal;
        }
    }

    /**
     * Draws the panel's background again, its top inset by the given pixels; panels with a
     * background override it.
     */
    public void updateBackground(int topInset) {
    }

    /** The panel's content view (this panel when it has no child). */
    public View getContentView() {
        return mContent != null ? mContent : this;
    }

    /** The view that takes touches given to the panel's edges, or null. */
    public View getTouchDelegateTargetView() {
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        DynamicGrid grid = LauncherAppState.getInstance(getContext()).getDynamicGrid();
        if (grid != null && grid.getDeviceProfile() != null) {
            grid.getDeviceProfile().addLauncherLayoutChangedListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DynamicGrid grid = LauncherAppState.getInstance(getContext()).getDynamicGrid();
        if (grid != null && grid.getDeviceProfile() != null) {
            grid.getDeviceProfile().removeLauncherLayoutChangedListener(this);
        }
    }

    /** The launcher's layout changed (insets, orientation): measure and lay out again. */
    public void onLauncherLayoutChanged() {
        requestLayout();
    }
}
