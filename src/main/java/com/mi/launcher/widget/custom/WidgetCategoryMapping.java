/*
 * Looks up the category of a widget from its fully qualified class name, using a fixed read-only
 * map that is built once when the class loads.
 */
package com.mi.launcher.widget.custom;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public abstract class WidgetCategoryMapping {
    public static final int defaultIndex;
    private static final Map<String, WidgetCategory> MAP;

    /**
     * The match is exact and case-sensitive, with no trimming; null and any class that is not
     * listed return null, so callers must handle a widget with no category.
     */
    public static WidgetCategory mappingOf(String str) {
        return str == null ? null : MAP.get(str);
    }

    static {
        // Fourteen entries: six clock, five weather, two photo and one calendar class. Several
        // classes can share a category, and a class name outside this list has none.
        MAP = MapsKt.mapOf(
                TuplesKt.to("com.mi.kkwidget.DigitalClockWidget", WidgetCategory.CLOCK),
                TuplesKt.to("com.mi.kkwidget.GoogleDigitalClockWidget", WidgetCategory.CLOCK),
                TuplesKt.to("com.mi.kkwidget.clock.AnalogClockWidget", WidgetCategory.CLOCK),
                TuplesKt.to("com.mi.kkwidget.NiceClockWidget", WidgetCategory.CLOCK),
                TuplesKt.to("com.mi.kkwidget.freestyle.FreeStyleWidget", WidgetCategory.CLOCK),
                TuplesKt.to("com.mi.launcher.widget.ComposeWidget", WidgetCategory.CLOCK),
                TuplesKt.to("com.mi.kkwidget.WeatherWidget", WidgetCategory.WEATHER),
                TuplesKt.to("com.mi.kkwidget.SamsungWeatherWidget", WidgetCategory.WEATHER),
                TuplesKt.to("com.mi.kkwidget.NiceWeatherWidget", WidgetCategory.WEATHER),
                TuplesKt.to("com.mi.kkwidget.BlurFrameWeatherWidget", WidgetCategory.WEATHER),
                TuplesKt.to("com.mi.kkwidget.VivoWeatherClockWidget", WidgetCategory.WEATHER),
                TuplesKt.to("com.mi.kkwidget.rahmen.PhotoFrameWidget", WidgetCategory.PHOTO),
                TuplesKt.to("com.mi.kkwidget.FlipWidget", WidgetCategory.PHOTO),
                TuplesKt.to("com.mi.kkwidget.SmileCalendarWeatherWidget", WidgetCategory.CALENDAR));
        defaultIndex = 0;
    }
}
