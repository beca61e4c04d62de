/*
 * Binds the calendar-and-weather widget layout through the SmileCalendarWeatherViewBinding base
 * class. That base receives the line view, the root and the seven tv text views. The other views
 * are cast locally and are not kept. mapBindings fills 23 slots from the static id table before
 * the private constructor runs. The constructor clears the inherited smileRoot's tag, attaches
 * this binding to the root and flags one pending bind for requestRebind. executeBindings only
 * clears that flag.
 */
package com.mi.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mi.launcher.cool.R;

/**
  * SmileCalendarWeatherViewBindingImpl
  */
public final class SmileCalendarWeatherViewBindingImpl extends SmileCalendarWeatherViewBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 9 to 15 hold iv1 to iv7, and slots 16 to 22 hold tv1 to tv7. So tvN is at 15+N;
        // for example, tv7 is at 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.digital_clock_layout_weather, 1);
        sViewsWithIds.put(R.id.digital_clock_weather, 2);
        sViewsWithIds.put(R.id.digital_clock_temperature, 3);
        sViewsWithIds.put(R.id.label_weather, 4);
        sViewsWithIds.put(R.id.clockTimeTv, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.calendarTv, 7);
        sViewsWithIds.put(R.id.calendar_clock_tv, 8);
        sViewsWithIds.put(R.id.iv1, 9);
        sViewsWithIds.put(R.id.iv2, 10);
        sViewsWithIds.put(R.id.iv3, 11);
        sViewsWithIds.put(R.id.iv4, 12);
        sViewsWithIds.put(R.id.iv5, 13);
        sViewsWithIds.put(R.id.iv6, 14);
        sViewsWithIds.put(R.id.iv7, 15);
        sViewsWithIds.put(R.id.tv1, 16);
        sViewsWithIds.put(R.id.tv2, 17);
        sViewsWithIds.put(R.id.tv3, 18);
        sViewsWithIds.put(R.id.tv4, 19);
        sViewsWithIds.put(R.id.tv5, 20);
        sViewsWithIds.put(R.id.tv6, 21);
        sViewsWithIds.put(R.id.tv7, 22);
    }

    private long mDirtyFlags = -1L;
    /**
     * An array size of 23 covers the root at 0 and tv7 at 22.
     */
    public SmileCalendarWeatherViewBindingImpl(View view) {
        // the views are mapped before the base constructor runs
        this(view, ViewDataBinding.mapBindings(view, 23, null, sViewsWithIds));
    }

    private SmileCalendarWeatherViewBindingImpl(View view, Object[] bindings) {
        // The arguments passed are slot 6 (line), slot 0 (the root) and slots 16 to 22 (tv1 to
        // tv7, in order). These casts run before the base constructor, so a mismatched type fails
        // at this point.
        super(null, view, (View) bindings[6], (ConstraintLayout) bindings[0], (TextView) bindings[16], (TextView) bindings[17],
                (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22]);
        // The three clock views must be TextClock instances, or these casts throw
        // ClassCastException.
        TextClock calendarClockTv = (TextClock)bindings[8];
        TextClock calendarTv = (TextClock)bindings[7];
        TextClock clockTimeTv = (TextClock)bindings[5];
        ConstraintLayout digitalClockLayoutWeather = (ConstraintLayout)bindings[1];
        TextView digitalClockTemperature = (TextView)bindings[3];
        ImageView digitalClockWeather = (ImageView)bindings[2];
        ImageView iv1 = (ImageView)bindings[9];
        ImageView iv2 = (ImageView)bindings[10];
        ImageView iv3 = (ImageView)bindings[11];
        ImageView iv4 = (ImageView)bindings[12];
        ImageView iv5 = (ImageView)bindings[13];
        ImageView iv6 = (ImageView)bindings[14];
        ImageView iv7 = (ImageView)bindings[15];
        TextView labelWeather = (TextView)bindings[4];
        // smileRoot is inherited, and its value comes from the base constructor. Its tag is
        // cleared before setRootTag attaches this binding.
        this.smileRoot.setTag(null);
        setRootTag(view);
        // The flag is written under the lock used by the synchronized hasPendingBindings. The
        // value 1 marks the initial bind.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the first bind.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // A bind sets no view properties and only resets the flags.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final synchronized boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }
}
