package com.mi.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The frame drawn around a home screen widget while it is resized; it follows the widget's bounds.
 */
public class AppWidgetResizeFrame extends FrameLayout {
    private final View mWidgetView;

    public AppWidgetResizeFrame(Context context, View widgetView) {
        super(context);
        mWidgetView = widgetView;
        setBackgroundResource(com.mi.launcher.cool.R.drawable.widget_resize_frame);
    }

    /** Moves the frame onto the widget's current bounds (animated: slides there). */
    public void snapToWidget(boolean animate) {
        int left = mWidgetView.getLeft() - getPaddingLeft();
        int top = mWidgetView.getTop() - getPaddingTop();
        int width = mWidgetView.getWidth() + getPaddingLeft() + getPaddingRight();
        int height = mWidgetView.getHeight() + getPaddingTop() + getPaddingBottom();
        if (getLayoutParams() != null) {
            getLayoutParams().width = width;
            getLayoutParams().height = height;
            requestLayout();
        }
        if (animate) {
            animate().x(left).y(top).setDuration(150).start();
        } else {
            setX(left);
            setY(top);
        }
    }

    /**
     * The size range, in dp, of a widget spanning spanX x spanY cells: {min width, min height,
     * max width, max height} as left, top, right, bottom. The launcher's cells are the same size
     * in both orientations, so min and max agree.
     */
    public static Rect getWidgetSizeRanges(Launcher launcher, int spanX, int spanY, Rect rect) {
        if (rect == null) {
            rect = new Rect();
        }
        DeviceProfile grid = LauncherAppState.getInstance(launcher).getDynamicGrid().getDeviceProfile();
        float density = launcher.getResources().getDisplayMetrics().density;
        int width = (int) (spanX * grid.cellWidthPx / density);
        int height = (int) (spanY * grid.cellHeightPx / density);
        rect.set(width, height, width, height);
        return rect;
    }
}
