/*
 * Enum of the four widget categories; its companion instance parses names into them.
 */
package com.mi.launcher.widget.custom;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WidgetCategory {
    CLOCK, CALENDAR, WEATHER, PHOTO;

    public static final WidgetCategory$Companion Companion = new WidgetCategory$Companion();

    private static final EnumEntries<WidgetCategory> ENTRIES = EnumEntriesKt.enumEntries(values());

}
