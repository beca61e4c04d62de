/*
 * Abstract base for a framed clock-and-weather widget binding that stores eight views as public
 * final fields, passed in by the concrete subclass, and tracks no observable data.
 */
package com.mi.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BlurFrameWeatherViewBinding extends ViewDataBinding {
    public final TextView cityTv;
    public final TextClock digitalClockCalendar;
    public final TextView digitalClockTemperature;
    public final TextClock digitalClockTime;
    public final ImageView digitalClockWeather;
    public final TextClock digitalClockWeek;
    public final ImageView frameView;
    public final ConstraintLayout weatherRoot;

    /**
     * Parameters match the field order, not the layout's slot order, so each view must be lined up
     * with its parameter by position.
     */
    public BlurFrameWeatherViewBinding(DataBindingComponent bindingComponent, View view, TextView cityTv, TextClock digitalClockCalendar, TextView digitalClockTemperature, TextClock digitalClockTime, ImageView digitalClockWeather, TextClock digitalClockWeek, ImageView frameView, ConstraintLayout weatherRoot) {
        // Zero local observable fields, with the binding component passed straight through.
        super(view, 0, bindingComponent);
        this.cityTv = cityTv;
        this.digitalClockCalendar = digitalClockCalendar;
        this.digitalClockTemperature = digitalClockTemperature;
        this.digitalClockTime = digitalClockTime;
        this.digitalClockWeather = digitalClockWeather;
        this.digitalClockWeek = digitalClockWeek;
        this.frameView = frameView;
        this.weatherRoot = weatherRoot;
    }
}
