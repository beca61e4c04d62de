/*
 * Hosts a single FreeStyleWidgetView that fills the frame. The first setAppWidget call creates it
 * for the id and adds it. Later calls pass the new id to the existing view, so repeated calls
 * never add a second child.
 */
package com.mi.kkwidget.freestyle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mi.launcher.LauncherKKWidgetHostView;
import com.mi.launcher.cool.R;

import unnamed.FreeStyleWidgetView;

/** The home-screen host of the free-style widget (8091): builds its FreeStyleWidgetView for the widget id. */
public class FreeStyleWrapView extends LauncherKKWidgetHostView {
    private FreeStyleWidgetView freeStyleWidgetView;

    public FreeStyleWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.free_style_widget);
    }

    @Override
    public void setAppWidget(int widgetId) {
        // The superclass takes the id before the child view is built or updated.
        super.setAppWidget(widgetId);
        if (freeStyleWidgetView == null) {
            freeStyleWidgetView = new FreeStyleWidgetView(getContext(), widgetId);
            addView(freeStyleWidgetView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            freeStyleWidgetView.setWidgetId(widgetId);
        }
    }

    public FreeStyleWidgetView getFreeStyleWidgetView() {
        // Returns null until setAppWidget has run at least once.
        return freeStyleWidgetView;
    }
}
