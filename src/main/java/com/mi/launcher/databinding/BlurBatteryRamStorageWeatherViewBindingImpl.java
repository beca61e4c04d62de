/*
 * Finds the widget layout's views by ID and hands them to the base binding. mapBindings walks the
 * inflated view once and fills a 21-slot array, with slot 0 for the root and slots 1 to 20 from
 * the ID table. Three looked-up views are read but not exposed as fields. The layout has no
 * expressions, so binding work reduces to clearing one dirty flag.
 */
package com.mi.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.mi.launcher.cool.R;
import com.weather.widget.CustomInspectLiuDigitalClock;

public final class BlurBatteryRamStorageWeatherViewBindingImpl extends BlurBatteryRamStorageWeatherViewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        // These slot numbers must match the indices cast in the private constructor; changing one
        // without the other hands a view to the wrong field or throws ClassCastException.
        sViewsWithIds.put(R.id.left_container, 1);
        sViewsWithIds.put(R.id.view_bg, 2);
        sViewsWithIds.put(R.id.clock_hour, 3);
        sViewsWithIds.put(R.id.clock_date, 4);
        sViewsWithIds.put(R.id.clock_week, 5);
        sViewsWithIds.put(R.id.battery_level, 6);
        sViewsWithIds.put(R.id.battery_clip_view, 7);
        sViewsWithIds.put(R.id.guide_50, 8);
        sViewsWithIds.put(R.id.weather_container, 9);
        sViewsWithIds.put(R.id.right_top, 10);
        sViewsWithIds.put(R.id.digital_clock_temperature, 11);
        sViewsWithIds.put(R.id.city_tv, 12);
        sViewsWithIds.put(R.id.digital_clock_weather, 13);
        sViewsWithIds.put(R.id.weather_40, 14);
        sViewsWithIds.put(R.id.digital_clock_calendar, 15);
        sViewsWithIds.put(R.id.right_bottom, 16);
        sViewsWithIds.put(R.id.memory_tv, 17);
        sViewsWithIds.put(R.id.memory_tv_2, 18);
        sViewsWithIds.put(R.id.storage_tv, 19);
        sViewsWithIds.put(R.id.storage_tv_2, 20);
    }

    public BlurBatteryRamStorageWeatherViewBindingImpl(View view) {
        // 21 is one root slot plus the twenty IDs above.
        this(view, ViewDataBinding.mapBindings(view, 21, null, sViewsWithIds));
    }

    private BlurBatteryRamStorageWeatherViewBindingImpl(View view, Object[] objects) {
        // Arguments follow the base constructor's parameter order, so slots are taken out of
        // order; for example, slot 7 becomes batteryClipView and slot 0 becomes weatherRoot.
        super(null, view, (ImageView) objects[7], (TextView) objects[6], (TextView) objects[12], (TextClock) objects[4], (TextClock) objects[3], (TextView) objects[5], (TextView) objects[11], (ImageView) objects[13], (ConstraintLayout) objects[1], (TextView) objects[17], (TextView) objects[18], (ImageView) objects[16], (ImageView) objects[10], (TextView) objects[19], (TextView) objects[20], (ImageView) objects[2], (CustomInspectLiuDigitalClock) objects[9], (ConstraintLayout) objects[0]);
        // These three slots have no public field, but the casts still check that the layout holds
        // the expected view types.
        TextClock digitalClockCalendar = (TextClock) objects[15];
        Guideline guide50 = (Guideline) objects[8];
        Guideline weather40 = (Guideline) objects[14];
        this.mDirtyFlags = -1L;
        // Clears the tag mapBindings read on the root, and setRootTag then stores this binding on
        // the view.
        this.weatherRoot.setTag(null);
        this.setRootTag(view);
        synchronized(this) {
            // Flag 1 marks the binding dirty until the scheduled executeBindings clears it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
