package com.welrovan.lib.theme.widget.model;

/**
 * A widget the theme store asks the launcher to put on the home screen: its name and type (which
 * built-in widget), its category, and the cells it should take (null: the widget's own size).
 */
public class WidgetApplyInfo {
    public String widgetName;
    public String widgetType;
    public Integer spanX;
    public Integer spanY;
    /** The widget's category ("clock", "calendar", "weather", "photo"), or null to work it out. */
    public String category;

    public WidgetApplyInfo() {
    }

    public WidgetApplyInfo(String widgetName, String widgetType, Integer spanX, Integer spanY) {
        this.widgetName = widgetName;
        this.widgetType = widgetType;
        this.spanX = spanX;
        this.spanY = spanY;
    }
}
