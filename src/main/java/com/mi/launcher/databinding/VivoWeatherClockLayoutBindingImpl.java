/*
 * Finds the weather clock layout's views by id and hands them to the base class, which exposes
 * them as fields. mapBindings fills nine slots, with the root in slot 0 and the other eight views
 * at the numbers given in sViewsWithIds. The root must be a VivoWeatherView, or the cast in the
 * constructor fails. As in the other bindings, the dirty flag only tracks one initial pass.
 */
package com.mi.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import com.mi.launcher.cool.R;
import com.mi.launcher.widget.VivoWeatherView;

public final class VivoWeatherClockLayoutBindingImpl extends VivoWeatherClockLayoutBinding  {

    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight ids plus the root give the size 9 used by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.widget_bg, 1);
        sViewsWithIds.put(R.id.clock_container, 2);
        sViewsWithIds.put(R.id.clock_hour, 3);
        sViewsWithIds.put(R.id.digital_clock_time, 4);
        sViewsWithIds.put(R.id.digital_clock_calendar, 5);
        sViewsWithIds.put(R.id.digital_clock_layout_weather, 6);
        sViewsWithIds.put(R.id.digital_clock_temperature, 7);
        sViewsWithIds.put(R.id.digital_clock_weather, 8);
    }

    public VivoWeatherClockLayoutBindingImpl(View root) {
        this(root, mapBindings(root, 9, null, sViewsWithIds));
    }
    // bindings[0] is the layout root, the other indices follow sViewsWithIds
    private VivoWeatherClockLayoutBindingImpl(View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: clockContainer from
        // slot 2 comes first and widgetBg from slot 1 comes last.
        super(null, root
            , (LinearLayout) bindings[2]
            , (TextClock) bindings[3]
            , (TextClock) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextClock) bindings[4]
            , (ImageView) bindings[1]
            );
        // digitalClockWeather has an id and a slot but no field in the base class, so it lives
        // only in this local.
        ImageView digitalClockWeather = (ImageView) bindings[8];
        VivoWeatherView content = (VivoWeatherView) bindings[0];
        // Clearing the root's tag before setRootTag lets this binding be looked up from the root
        // view.
        content.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Marks the first binding pass as pending before requestRebind schedules it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
