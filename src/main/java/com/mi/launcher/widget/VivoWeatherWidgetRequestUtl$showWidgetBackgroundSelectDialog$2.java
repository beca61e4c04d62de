package com.mi.launcher.widget;

import android.view.View;

import com.mi.launcher.Launcher;

import java.util.ArrayList;

import unnamed.BgSelectDialog;
import unnamed.WeatherWidgetThemeListener;

/**
 * Lists the weather clock widget's backgrounds (60x120 dp previews); the one named like the
 * widget's current background is ticked, and a tap applies it (WeatherWidgetThemeListener).
 */
public final class VivoWeatherWidgetRequestUtl$showWidgetBackgroundSelectDialog$2 extends RWeatherWidgetRequestUtl$showWidgetBackgroundSelectDialog$2 {
    final VivoWeatherClockView clockView;

    public VivoWeatherWidgetRequestUtl$showWidgetBackgroundSelectDialog$2(Launcher launcher, ArrayList<WidgetBgBean> list, WidgetBgBean oldBean, VivoWeatherClockView widgetView, BgSelectDialog dialog) {
        super(launcher, list, oldBean, null, dialog, 60f, 120f);
        this.clockView = widgetView;
    }

    @Override
    View.OnClickListener onPick(WidgetBgBean bean) {
        return new WeatherWidgetThemeListener(launcher, clockView, bean, dialog);
    }
}
