/*
 * Abstract base for the weather clock layout binding that stores seven views as public final
 * fields. A subclass finds the views and passes them in; this class only keeps the references.
 */
package com.mi.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VivoWeatherClockLayoutBinding extends ViewDataBinding {
    public final LinearLayout clockContainer;

    public final TextClock clockHour;

    public final TextClock digitalClockCalendar;

    public final LinearLayout digitalClockLayoutWeather;

    public final TextView digitalClockTemperature;

    public final TextClock digitalClockTime;

    public final ImageView widgetBg;

    /**
     * Argument order is fixed here, not by id slot: the subclass passes slot 4 as
     * digitalClockTime, the sixth argument.
     */
    public VivoWeatherClockLayoutBinding(DataBindingComponent bindingComponent, View root, LinearLayout clockContainer, TextClock clockHour, TextClock digitalClockCalendar, LinearLayout digitalClockLayoutWeather, TextView digitalClockTemperature, TextClock digitalClockTime, ImageView widgetBg) {
        // The binding component may be null, and the subclass passes null.
        super(root, 0, bindingComponent);
        this.clockContainer = clockContainer;
        this.clockHour = clockHour;
        this.digitalClockCalendar = digitalClockCalendar;
        this.digitalClockLayoutWeather = digitalClockLayoutWeather;
        this.digitalClockTemperature = digitalClockTemperature;
        this.digitalClockTime = digitalClockTime;
        this.widgetBg = widgetBg;
    }
}
