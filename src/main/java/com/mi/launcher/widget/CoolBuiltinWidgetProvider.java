/*
 * Builds the list of built-in clock, weather and photo widgets. builtinWidgets calls nativeEntry
 * fourteen times in a fixed order, and that order is the order of the result. nativeEntry asks
 * UserManagerCompat.resolve for a definition using the provider class name and the id suffix. Any
 * entry without a definition is tracked, logged and left out, so the list can hold fewer than
 * fourteen items.
 */
package com.mi.launcher.widget;

import com.welrovan.lib.theme.widget.BuiltinWidgetInfo;
import com.mi.launcher.LauncherApplication;
import com.mi.launcher.Utilities;
import com.mi.launcher.compat.UserManagerCompat;
import com.mi.launcher.cool.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.Analytics;
import unnamed.DynamicHolder;

/**
 * Lists the built-in widget entries as [BuiltinWidgetInfo], skipping
 * those whose definition cannot be resolved.
 */
public final class CoolBuiltinWidgetProvider {

    /**
     * The application context given to every resolve call.
     */
    private final LauncherApplication context;

    public CoolBuiltinWidgetProvider(LauncherApplication context) {
        this.context = context;
    }

    public final List<BuiltinWidgetInfo> builtinWidgets() {
        // A Kotlin list builder stays mutable until build is called at the end, which returns the
        // finished list.
        List<BuiltinWidgetInfo> builtinWidgets = CollectionsKt.createListBuilder();
        
        // Native clocks
        BuiltinWidgetInfo nativeEntry;
        // Each entry pairs a preview drawable, an id suffix, a provider class name and a category
        // string that groups it.
        nativeEntry = this.nativeEntry(R.drawable.widget_preview_digitalclock, "builtin_digital_clock", com.mi.kkwidget.DigitalClockWidget.class.getName(), "clock");
        if (nativeEntry != null) {
            builtinWidgets.add(nativeEntry);
        }
        nativeEntry = this.nativeEntry(R.drawable.widget_preview_google_digitalclock, "builtin_google_digital_clock", com.mi.kkwidget.GoogleDigitalClockWidget.class.getName(), "clock");
        if (nativeEntry != null) {
            builtinWidgets.add(nativeEntry);
        }
        nativeEntry = this.nativeEntry(R.drawable.clock_preview, "builtin_analog_clock", com.mi.kkwidget.clock.AnalogClockWidget.class.getName(), "clock");
        if (nativeEntry != null) {
            builtinWidgets.add(nativeEntry);
        }
        nativeEntry = this.nativeEntry(R.drawable.clock_ic_1, "builtin_nice_clock", com.mi.kkwidget.NiceClockWidget.class.getName(), "clock");
        if (nativeEntry != null) {
            builtinWidgets.add(nativeEntry);
        }
        nativeEntry = this.nativeEntry(R.drawable.freestyle_v, "builtin_free_style", com.mi.kkwidget.freestyle.FreeStyleWidget.class.getName(), "clock");
        if (nativeEntry != null) {
            builtinWidgets.add(nativeEntry);
        }
        
        // Native weathers
        boolean atLeastS = Utilities.ATLEAST_S;
        // The weather entries follow the same pattern as the clocks, only with the weather
        // category.
        nativeEntry = this.nativeEntry(R.drawable.widget_preview_weather, "builtin_weather", com.mi.kkwidget.WeatherWidget.class.getName(), "weather");
        if (nativeEntry != null) {
            builtinWidgets.add(nativeEntry);
        }
        nativeEntry = this.nativeEntry(R.drawable.widget_preview_s_weather, "builtin_samsung_weather", com.mi.kkwidget.SamsungWeatherWidget.class.getName(), "weather");
        if (nativeEntry != null) {
            builtinWidgets.add(nativeEntry);
        }
        nativeEntry = this.nativeEntry(R.drawable.weather_ic_1, "builtin_nice_weather", com.mi.kkwidget.NiceWeatherWidget.class.getName(), "weather");
        if (nativeEntry != null) {
            builtinWidgets.add(nativeEntry);
        }
        nativeEntry = this.nativeEntry(R.drawable.widget_preview_blur_weather, "builtin_blur_weather", unnamed.WeatherWidget3.class.getName(), "weather");
        if (nativeEntry != null) {
            builtinWidgets.add(nativeEntry);
        }
        nativeEntry = this.nativeEntry(R.drawable.vivo_weather_preview_icon, "builtin_vivo_weather_clock", unnamed.WeatherClockWidget.class.getName(), "weather");
        if (nativeEntry != null) {
            builtinWidgets.add(nativeEntry);
        }

        //Photo
        nativeEntry = this.nativeEntry(R.drawable.photo_frame_widget_preview, "builtin_photo_frame", com.mi.kkwidget.rahmen.PhotoFrameWidget.class.getName(), "photo");
        if (nativeEntry != null) {
            builtinWidgets.add(nativeEntry);
        }
        // The three flip entries share one provider class; resolution also takes the id suffix, so
        // each can get its own definition and spans.
        nativeEntry = this.nativeEntry(R.drawable.widget_preview_flipwidget_4x2, "builtin_flip_widget4x2", com.mi.kkwidget.FlipWidget.class.getName(), "photo");
        if (nativeEntry != null) {
            builtinWidgets.add(nativeEntry);
        }
        nativeEntry = this.nativeEntry(R.drawable.widget_preview_flipwidget_4x1, "builtin_flip_widget4x1", com.mi.kkwidget.FlipWidget.class.getName(), "photo");
        if (nativeEntry != null) {
            builtinWidgets.add(nativeEntry);
        }
        nativeEntry = this.nativeEntry(R.drawable.widget_preview_flipwidget_2x2, "builtin_flip_widget2x2", com.mi.kkwidget.FlipWidget.class.getName(), "photo");
        if (nativeEntry != null) {
            builtinWidgets.add(nativeEntry);
        }

        return CollectionsKt.build(builtinWidgets);
    }

    private final BuiltinWidgetInfo nativeEntry(int previewRes, String idSuffix,
                                          String providerClassName, String category) {
        int configId = KKBuiltinDefinition.DEFAULT_ID;
        // The lookup is keyed by both the provider class name and the id suffix.
        KKBuiltinDefinition definition = UserManagerCompat.resolve(
                context, providerClassName, idSuffix);
        // A missing definition is tracked under one fixed event name and logged with the suffix
        // and class; returning null makes the caller skip the entry.
        if (definition == null) {
            Analytics.INSTANCE.track("CoolBuiltinProvider");
            DynamicHolder.verbose(idSuffix, providerClassName);
            return null;
        }
        return new BuiltinWidgetInfo(
                idSuffix, providerClassName, definition.getSpanX(), definition.getSpanY(),
                previewRes, "builtin://" + idSuffix, category);
    }
}
