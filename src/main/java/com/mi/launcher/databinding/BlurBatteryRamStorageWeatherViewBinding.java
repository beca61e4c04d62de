/*
 * Abstract base for a widget binding that exposes eighteen views as public final fields: text
 * clocks, battery, memory, storage and weather views, and two ConstraintLayout containers. The
 * concrete subclass looks up each view and passes it in, and this class only stores them. It
 * declares no observable fields.
 */
package com.mi.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weather.widget.CustomInspectLiuDigitalClock;

public abstract class BlurBatteryRamStorageWeatherViewBinding extends ViewDataBinding {
    public final ImageView batteryClipView;
    public final TextView batteryLevel;
    public final TextView cityTv;
    public final TextClock clockDate;
    public final TextClock clockHour;
    public final TextView clockWeek;
    public final TextView digitalClockTemperature;
    public final ImageView digitalClockWeather;
    public final ConstraintLayout leftContainer;
    public final TextView memoryTv;
    public final TextView memoryTv2;
    public final ImageView rightBottom;
    public final ImageView rightTop;
    public final TextView storageTv;
    public final TextView storageTv2;
    public final ImageView viewBg;
    /**
     * Typed as a custom clock view class, so the subclass cast fails if the layout places any
     * other view type in that slot.
     */
    public final CustomInspectLiuDigitalClock weatherContainer;
    /**
     * The layout's root view, which the subclass passes from slot 0.
     */
    public final ConstraintLayout weatherRoot;

    /**
     * Parameters arrive in the same order as the fields, not in the layout's slot order, so a
     * caller must line up each view by position.
     */
    public BlurBatteryRamStorageWeatherViewBinding(DataBindingComponent bindingComponent, View view, ImageView batteryClipView, TextView batteryLevel, TextView cityTv, TextClock clockDate, TextClock clockHour, TextView clockWeek, TextView digitalClockTemperature, ImageView digitalClockWeather, ConstraintLayout leftContainer, TextView memoryTv, TextView memoryTv2, ImageView rightBottom, ImageView rightTop, TextView storageTv, TextView storageTv2, ImageView viewBg, CustomInspectLiuDigitalClock weatherContainer, ConstraintLayout weatherRoot) {
        // The 0 is the count of local observable fields, so no data listeners are registered for
        // this binding.
        super(view, 0, bindingComponent);
        this.batteryClipView = batteryClipView;
        this.batteryLevel = batteryLevel;
        this.cityTv = cityTv;
        this.clockDate = clockDate;
        this.clockHour = clockHour;
        this.clockWeek = clockWeek;
        this.digitalClockTemperature = digitalClockTemperature;
        this.digitalClockWeather = digitalClockWeather;
        this.leftContainer = leftContainer;
        this.memoryTv = memoryTv;
        this.memoryTv2 = memoryTv2;
        this.rightBottom = rightBottom;
        this.rightTop = rightTop;
        this.storageTv = storageTv;
        this.storageTv2 = storageTv2;
        this.viewBg = viewBg;
        this.weatherContainer = weatherContainer;
        this.weatherRoot = weatherRoot;
    }
}
