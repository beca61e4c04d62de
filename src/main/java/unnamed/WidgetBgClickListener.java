package unnamed;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.mi.launcher.compat.UserManagerCompat;
import com.mi.launcher.widget.WidgetBgBean;

/**
 * A tap on a weather widget's background choice (kind 0, the only one its caller makes): the
 * choice becomes the widget's theme, the widget is redrawn and the dialog closed.
 */
public final class WidgetBgClickListener implements View.OnClickListener {
    private final Context context;
    private final WeatherWidgetHostView widgetView;
    private final WidgetBgBean bean;
    private final BgSelectDialog dialog;

    public WidgetBgClickListener(int kind, Context context, WeatherWidgetHostView widgetView, WidgetBgBean bean, BgSelectDialog dialog) {
        this.context = context;
        this.widgetView = widgetView;
        this.bean = bean;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        UserManagerCompat.setWeatherWidgetTheme(context, widgetView.widgetId, new Gson().toJson(bean));
        widgetView.updateView();
        dialog.dismiss();
    }
}
