package com.mi.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.mode.WidgetsModel;

/** The widget list: one row per app offering widgets. Knows the model it shows, to tell whether it is empty. */
public class WidgetsRecyclerView extends RecyclerView {
    private WidgetsModel mWidgets;

    public WidgetsRecyclerView(Context context) {
        super(context);
    }

    public WidgetsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWidgets(WidgetsModel widgets) {
        mWidgets = widgets;
    }

    /** True while no model was set or the model holds no widgets. */
    public boolean isModelEmpty() {
        return mWidgets == null || mWidgets.mWidgetsList.isEmpty();
    }
}
