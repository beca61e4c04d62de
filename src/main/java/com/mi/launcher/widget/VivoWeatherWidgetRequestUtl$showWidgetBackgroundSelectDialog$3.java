package com.mi.launcher.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Takes the weather clock widget's backgrounds, as the weather widget's callback does. */
public final class VivoWeatherWidgetRequestUtl$showWidgetBackgroundSelectDialog$3 extends RWeatherWidgetRequestUtl$showWidgetBackgroundSelectDialog$3 {
    public VivoWeatherWidgetRequestUtl$showWidgetBackgroundSelectDialog$3(View progress, ViewGroup parent, RecyclerView rv, ArrayList<WidgetBgBean> list) {
        super(progress, parent, rv, list);
    }
}
