/*
 * Looks up the framed weather widget's views by ID into a twelve-slot array and passes eight of
 * them to the base binding. The other four are cast but held only as locals. With no expressions
 * to evaluate, the dirty flag set in the constructor is cleared by the first executeBindings.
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

import com.welrovan.cmnwidgetsdk.view.SmoothImageView;
import com.mi.launcher.cool.R;
import com.weather.widget.CustomInspectLiuDigitalClock;

public final class BlurFrameWeatherViewBindingImpl extends BlurFrameWeatherViewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        // Slots 1 to 11 map to IDs here; slot 0 holds the root, which is why mapBindings is asked
        // for 12 slots.
        sViewsWithIds.put(R.id.frame_bg, 1);
        sViewsWithIds.put(R.id.frame_view, 2);
        sViewsWithIds.put(R.id.guide_50, 3);
        sViewsWithIds.put(R.id.weather_container, 4);
        sViewsWithIds.put(R.id.digital_clock_time, 5);
        sViewsWithIds.put(R.id.digital_clock_temperature, 6);
        sViewsWithIds.put(R.id.city_tv, 7);
        sViewsWithIds.put(R.id.digital_clock_weather, 8);
        sViewsWithIds.put(R.id.weather_50, 9);
        sViewsWithIds.put(R.id.digital_clock_week, 10);
        sViewsWithIds.put(R.id.digital_clock_calendar, 11);
    }

    public BlurFrameWeatherViewBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(view, 12, null, sViewsWithIds));
    }

    private BlurFrameWeatherViewBindingImpl(View view, Object[] objects) {
        // Slot 0 becomes weatherRoot, so its tag is cleared through that field below, and the
        // other slots follow the base constructor's parameter order.
        super(null, view, (TextView) objects[7], (TextClock) objects[11], (TextView) objects[6], (TextClock) objects[5], (ImageView) objects[8], (TextClock) objects[10], (ImageView) objects[2], (ConstraintLayout) objects[0]);
        // Here frame_bg must be a SmoothImageView and weather_container (slot 4) a
        // CustomInspectLiuDigitalClock, so changing either type in the layout fails at these
        // casts.
        SmoothImageView frameBg = (SmoothImageView) objects[1];
        Guideline guide50 = (Guideline) objects[3];
        ImageView weather50 = (ImageView) objects[9];
        CustomInspectLiuDigitalClock weatherContainer = (CustomInspectLiuDigitalClock) objects[4];
        this.mDirtyFlags = -1L;
        this.weatherRoot.setTag(null);
        this.setRootTag(view);
        synchronized(this) {
            // Dirty until the first rebind.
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
            // There are no child bindings, so the flag alone answers.
            return this.mDirtyFlags != 0L;
        }
    }
}
