package unnamed;

import android.app.Activity;
import android.view.View;

import com.collection.dalnorio.MainActivity;
import com.collection.dalnorio.customview.IconCountView;
import com.collection.dalnorio.customview.TargetDateView;
import com.midelor.freestyle.FreeStyleSelectStyleActivity;
import com.mi.kkwidget.SamsungWeatherClockView;

/**
 * A click handler that carries its owner; type says what the click does. 8: the edit prompt of a
 * free-style widget, which opens its style screen. 9: the plus of the
 * icon count editor. 11: the home tab of the widget collection. 16 and 18: the back arrow of a
 * screen, which closes it. 20: the update row of the Samsung weather widget, which asks the weather
 * server for the chosen city's weather (the icon turns meanwhile) and shows it. 22: "count down"
 * of the target date editor.
 */
public final class SearchBoxClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;

    public SearchBoxClickListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 8: {
                // the edit prompt of a free-style widget without a pattern: its style screen, whose
                // pick is stored for the widget and announced (ActionReceiver kind 4 rebuilds it)
                FreeStyleWidgetView view = (FreeStyleWidgetView) owner;
                FreeStyleSelectStyleActivity.launch((Activity) view.getContext(), view.widgetId,
                        com.mi.launcher.Utilities.sIconTextureWidth);
                break;
            }
            case 9: {
                IconCountView view = (IconCountView) owner;
                view.setIconCount(view.iconCount + 1);
                if (view.iconCountListener != null) {
                    view.iconCountListener.onIconCountSet(view.iconCount);
                }
                break;
            }
            case 11: {
                MainActivity activity = (MainActivity) owner;
                activity.showFragment(activity.tabFragment);
                break;
            }
            case 16:
            case 18:
                ((Activity) owner).finish();
                break;
            case 20: {
                SamsungWeatherClockView view = (SamsungWeatherClockView) owner;
                if (view.refreshAnimator == null) {
                    view.refreshAnimator = android.animation.ObjectAnimator.ofFloat(view.refreshIcon, "rotation", 0f, 360f);
                    view.refreshAnimator.setRepeatCount(android.animation.ValueAnimator.INFINITE);
                }
                view.refreshAnimator.start();
                android.content.Context context = view.getContext().getApplicationContext();
                BackgroundExecutor.execute(() -> {
                    String result = com.weather.widget.WeatherHelper.fetchWeather(context,
                            com.weather.widget.WidgetWeatherActivity.getCity(context));
                    if (result != null) {
                        // Stored by the widget; shown once stored, also when it showed no weather before.
                        view.asyncRequestSuccess(result, 0);
                        view.post(() -> {
                            view.refreshAnimator.end();
                            view.updateWeatherViews();
                        });
                    } else {
                        view.asyncRequestError(new java.io.IOException("no weather"));
                    }
                });
                break;
            }
            case 22:
                ((TargetDateView) owner).setSelected(true);
                break;
            default:
                break;
        }
    }
}
