/*
 * Describes a fixed-size booster widget for the launcher's custom widget list. The getters return
 * constants for spans, preview, icon and layout, and getLabel looks up its text through the
 * application context on each call.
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
public class BoostWidget implements CustomAppWidget {
    LauncherAppWidgetInfo mInfo;

    public 
    BoostWidget() {
        super();

        // mInfo records a 1x1 span with minimums from MINSPAN_WIDGET, while the span getters below
        // report 2x2 without reading mInfo.
        mInfo = new LauncherAppWidgetInfo(8092, 5);
        mInfo.spanX = 1;
        mInfo.spanY = 1;
        mInfo.minSpanX = LauncherKKWidgetHost.MINSPAN_WIDGET.x;
        mInfo.minSpanY = LauncherKKWidgetHost.MINSPAN_WIDGET.y;
    }

    @Override
    public  int
    getMinSpanX() {
        return 2;
    }

    @Override
    public  int
    getMinSpanY() {
        return 2;
    }

    @Override
    public  int
    getSpanX() {
        return 2;
    }

    @Override
    public  int
    getSpanY() {
        return 2;
    }

    @Override
    public  int
    getPreviewImage() {
        return R.drawable.widget_preview_booster;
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
        return R.drawable.widget_preview_booster;
    }

    @Override
    public LauncherAppWidgetInfo
    getInfo() {
        return mInfo;
    }

    @Override
    public  String
    getLabel() {
        // The string is resolved on each call rather than stored, so it follows the resources in
        // effect at that moment.
        Context context = LauncherApplication.getContext();
        final Resources res = context.getResources();
        return res.getString(R.string.kk_boost);
    }

    @Override
    public  int
    getWidgetLayout() {
        return R.layout.default_widget_layout;
    }
}
