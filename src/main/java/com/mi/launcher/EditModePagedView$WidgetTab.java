package com.mi.launcher;

import java.util.ArrayList;

/**
 * One tab of the edit mode's widget pages (clock, weather, stacks, other): its widgets and their
 * preview pictures, laid out over as many pages as the edit mode's widget grid needs.
 */
final class EditModePagedView$WidgetTab {
    private final EditModePagedView owner;
    final String widgetTab;
    final ArrayList widgets;
    final ArrayList<Integer> previewIds;

    EditModePagedView$WidgetTab(EditModePagedView owner, String widgetTab, ArrayList widgets,
            ArrayList<Integer> previewIds) {
        this.owner = owner;
        this.widgetTab = widgetTab;
        this.widgets = widgets;
        this.previewIds = previewIds;
    }

    /** Pages the tab takes: its widgets over the widget grid, at least one page. */
    static int getPageCount(EditModePagedView$WidgetTab tab) {
        int perPage = EditModePagedView.getWidgetCountX(tab.owner) * EditModePagedView.getWidgetCountY(tab.owner);
        if (perPage <= 0) {
            return 1;
        }
        return Math.max(1, (tab.widgets.size() + perPage - 1) / perPage);
    }
}
