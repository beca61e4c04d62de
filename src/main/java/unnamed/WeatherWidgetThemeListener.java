/*
 * Click handler that saves a chosen widget background as JSON for one weather clock widget, then
 * redraws the widget and closes the picker dialog.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.mi.launcher.compat.UserManagerCompat;
import com.mi.launcher.widget.VivoWeatherClockView;
import com.mi.launcher.widget.WidgetBgBean;
import com.mi.launcher.widget.custom.WidgetConfigUtils;

public final class WeatherWidgetThemeListener implements View.OnClickListener {

    public final Context context;
    public final VivoWeatherClockView clockView;
    public final WidgetBgBean bgBean;
    public final BgSelectDialog dialog;

    public WeatherWidgetThemeListener(Context context, VivoWeatherClockView clockView, WidgetBgBean widgetBgBean, BgSelectDialog dialog) {
        this.context = context;
        this.clockView = clockView;
        this.bgBean = widgetBgBean;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int unused = WidgetConfigUtils.defaultIndex;
        int widgetId = clockView.getWidgetId();
        // Gson serializes the whole bean, and the string is stored under the clock view's widget
        // id before updateView runs; the dialog is dismissed last.
        String json = new Gson().toJson(bgBean);
        UserManagerCompat.setWeatherWidgetTheme(context, widgetId, json);
        clockView.updateView();
        dialog.dismiss();
    }
}
