/*
 * Hosts the weather clock row on the home screen and takes its title from the launcher's string
 * resources.
 */
package unnamed;

import android.content.Context;

import com.mi.kkwidget.SamsungWeatherClockView;
import com.mi.launcher.LauncherKKWidgetHostView;

/** The home-screen host of the Samsung-style weather row (widget 8095). */
public class SamsungWeatherContainer extends LauncherKKWidgetHostView {
    /**
     * The shown constructor leaves it null; it is set from outside.
     */
    public SamsungWeatherClockView clockView;

    public SamsungWeatherContainer(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return getContext().getString(com.mi.launcher.cool.R.string.s_weather_widget);
    }
}
