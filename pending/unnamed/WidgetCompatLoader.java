/*
 * Routes a widget-type code to one of two ComposeWidgetView parsing routines and reports the
 * widget ids that routine serves. Type 0 selects the battery parser and its single id. Any other
 * value selects the weather parser and its three ids. parseWidgetCompat passes the coroutine
 * continuation straight through.
 */
package unnamed;

import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleLayerBean;

import java.io.File;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class WidgetCompatLoader implements WidgetCompatParser {
    /**
     * 0 means battery; every other value, negative ones included, means weather in both switches
     * below.
     */
    public final int type;

    public WidgetCompatLoader(int type) {
        this.type = type;
    }

    @Override
    public final Object parseWidgetCompat(ComposeWidgetView composeWidgetView, ClockFreeStyleLayerBean clockFreeStyleLayerBean, File file, Continuation continuation) {
        switch (this.type) {
            case 0: {
                Object parseBatteryWidgetCompat = composeWidgetView.parseBatteryWidgetCompat(clockFreeStyleLayerBean, file, continuation);
                // Any result other than the suspension marker means the parse finished without
                // suspending, so Unit is returned in its place. The marker itself is passed back
                // so the caller suspends.
                if (parseBatteryWidgetCompat != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return Unit.INSTANCE;
                }
                return parseBatteryWidgetCompat;
            }
            default: {
                Object parseWeatherWidgetCompat = composeWidgetView.parseWeatherWidgetCompat(clockFreeStyleLayerBean, file, continuation);
                if (parseWeatherWidgetCompat != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return Unit.INSTANCE;
                }
                return parseWeatherWidgetCompat;
            }
        }
    }

    @Override
    public final Set widgetIds() {
        switch (this.type) {
            case 0:
                return SetsKt.setOf("battery_widget_1");
            default:
                return SetsKt.setOf(new String[]{"weather_widget_1", "weather_widget_2", "weather_widget_3"});
        }
    }
}
