package com.mi.launcher.widget;

import com.mi.launcher.mode.PackageItemInfo;
import com.mi.launcher.mode.WidgetItem;

import java.util.ArrayList;

/** One row of the widget list: the app (pkgItem), its widgets, and the section its title falls in. */
public class WidgetListRowEntry {
    public final PackageItemInfo pkgItem;
    public final ArrayList<WidgetItem> widgets;
    public String titleSectionName;

    public WidgetListRowEntry(PackageItemInfo pkgItem, ArrayList<WidgetItem> widgets) {
        this.pkgItem = pkgItem;
        this.widgets = widgets;
    }
}
