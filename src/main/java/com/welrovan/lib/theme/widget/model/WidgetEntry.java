package com.welrovan.lib.theme.widget.model;

/** A widget offered by a theme: its name and the widget type it places. */
public class WidgetEntry {
    public final String name;
    public final String type;

    public WidgetEntry(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getWidgetName() {
        return name;
    }

    public String getWidgetType() {
        return type;
    }
}
