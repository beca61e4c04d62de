/*
 * Describes a digital clock entry for the launcher's custom widget list. Its getters return
 * constants: a 4x1 default span, a 3x1 minimum and resize mode 3. The label is fetched from the
 * application context's resources on each call.
 */
package com.mi.kkwidget;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.Keep;

import com.mi.launcher.LauncherAppWidgetInfo;
import com.mi.launcher.LauncherApplication;
import com.mi.launcher.LauncherKKWidgetHost;
import com.mi.launcher.cool.R;
import com.mi.launcher.widget.CustomAppWidget;

@Keep
public class DigitalClockWidget implements CustomAppWidget {
    LauncherAppWidgetInfo mInfo;

    public
    DigitalClockWidget() {
        super();

        // mInfo carries the same 4x1 span but takes its minimums from
        // MINSPAN_DIGITAL_CLOCK_WIDGET; the getters do not read mInfo.
        mInfo = new LauncherAppWidgetInfo(8093, 5);
        mInfo.spanX = 4;
        mInfo.spanY = 1;
        mInfo.minSpanX = LauncherKKWidgetHost.MINSPAN_DIGITAL_CLOCK_WIDGET.x;
        mInfo.minSpanY = LauncherKKWidgetHost.MINSPAN_DIGITAL_CLOCK_WIDGET.y;
    }

    @Override
    public  int
    getMinSpanX() {
        return 3;
    }

    @Override
    public  int
    getMinSpanY() {
        return 1;
    }

    @Override
    public  int
    getSpanX() {
        return 4;
    }

    @Override
    public  int
    getSpanY() {
        return 1;
    }

    @Override
    public  int
    getPreviewImage() {
        return R.drawable.widget_preview_digitalclock;
    }

    @Override
    public  int
    getResizeMode() {
        return 3;
    }

    @Override
    public  int
    getIcon() {
        // getIcon returns the same drawable as the preview.
        return R.drawable.widget_preview_digitalclock;
    }

    @Override
    public LauncherAppWidgetInfo
    getInfo() {
        return mInfo;
    }

    @Override
    public  String
    getLabel() {
        Context context = LauncherApplication.getContext();
        final Resources res = context.getResources();
        // GoogleDigitalClockWidget uses this same string, so both entries show one name.
        return res.getString(R.string.kk_digital_clock);
    }

    @Override
    public  int
    getWidgetLayout() {
        return R.layout.default_widget_layout;
    }
}
