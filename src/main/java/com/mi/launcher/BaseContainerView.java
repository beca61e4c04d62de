package com.mi.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A full-screen panel of the launcher (the widget list ...) that lays itself out again when the
 * launcher's layout changes; it registers with the device profile while attached.
 */
public class BaseContainerView extends FrameLayout {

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
