package com.collection.dalnorio.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.ClockWidgetView;
import unnamed.WeatherWidgetLayout;
import unnamed.WidgetConfig2;
import unnamed.WidgetItem;

/**
 * Frame that shows one built-in widget of the widget editor and of the home screen: bound to a
 * widget config (or an editor list item), it holds exactly one child, the widget in the config's
 * style: "WeatherN" a WeatherWidgetLayout, "ClockN" a ClockWidgetView, anything else its title.
 */
public class WidgetWrapView extends FrameLayout {
    public WidgetConfig2 config;
    public WidgetItem item;
    public int widgetId = -1;

    public WidgetWrapView(Context context) {
        super(context);
    }

    public WidgetWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the config's widget for the given widget id (editState and editConfig: the editor's, may be null). */
    public void bind(WidgetConfig2 config, Object editState, Object editConfig, int widgetId) {
        this.config = config;
        this.widgetId = widgetId;
        show(config != null ? config.type : null, config != null ? config.title : null);
    }

    public void bindWidget(WidgetConfig2 config, Object editState, Object editConfig, int widgetId) {
        bind(config, editState, editConfig, widgetId);
    }

    public void applyConfig(WidgetConfig2 config, Object editState, Object editConfig, int widgetId) {
        bind(config, editState, editConfig, widgetId);
    }

    /** Shows an item of the editor's widget list. */
    public void bind(WidgetItem item, Object owner, Object editState, Object editConfig) {
        this.item = item;
        show(item != null ? item.type : null, item != null ? item.sizeKey : null);
    }

    private void show(String type, String title) {
        removeAllViews();
        View child;
        int weather = styleOf(type, "Weather");
        int clock = styleOf(type, "Clock");
        if (weather > 0) {
            child = new WeatherWidgetLayout(getContext(), weather);
        } else if (clock > 0) {
            child = new ClockWidgetView(getContext(), clock);
        } else {
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setText(TextUtils.isEmpty(title) ? type : title);
            child = label;
        }
        addView(child, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The style number of a type such as "Weather5" (5), or 0 when the type is not of that kind. */
    static int styleOf(String type, String kind) {
        if (type == null || !type.startsWith(kind)) return 0;
        try {
            return Integer.parseInt(type.substring(kind.length()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
