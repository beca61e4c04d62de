/*
 * Turns a category name into a WidgetCategory. The text is trimmed and lower-cased, so " Weather "
 * gives WEATHER, while null, blank or unknown text gives null.
 */
package com.mi.launcher.widget.custom;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class WidgetCategory$Companion {
    public static WidgetCategory parse(String str) {
        if (str != null) {
            // Locale.ROOT keeps lower-casing the same under every device locale.
            String lowerCase = StringsKt.trim(str).toString().toLowerCase(Locale.ROOT);
            lowerCase.getClass();
            if (lowerCase.length() != 0) {
                switch (lowerCase) {
                    case "clock":
                        return WidgetCategory.CLOCK;
                    case "calendar":
                        return WidgetCategory.CALENDAR;
                    case "weather":
                        return WidgetCategory.WEATHER;
                    case "photo":
                        return WidgetCategory.PHOTO;
                    default:
                        break;
                }
            }
        }
        return null;
    }
}
