/*
 * Describes a built-in widget by id, current and minimum grid spans, an optional render tag and a
 * Compose flag. NATIVE_FACTORIES finds the widget class from its fully qualified name and builds
 * an instance from a Context. Because it is a data class, two definitions are equal only when all
 * seven fields match.
 */
package com.mi.launcher.widget

import android.content.Context
import com.mi.kkwidget.DigitalClockWidget
import com.mi.kkwidget.GoogleDigitalClockWidget
import com.mi.kkwidget.LiuDigitalWeatherWidget
import com.mi.kkwidget.NiceClockWidget
import com.mi.kkwidget.NiceWeatherWidget
import com.mi.kkwidget.SamsungWeatherWidget
import com.mi.kkwidget.WeatherWidget
import com.mi.kkwidget.clock.AnalogClockWidget
import com.mi.kkwidget.freestyle.FreeStyleWidget
import com.mi.kkwidget.rahmen.PhotoFrameWidget
import unnamed.WeatherClockWidget
import unnamed.WeatherWidget3

data class KKBuiltinDefinition(
    val appWidgetId: Int,
    val spanX: Int,
    val spanY: Int,
    val minSpanX: Int,
    val minSpanY: Int,
    val renderTag: String?,
    val isCompose: Boolean
) {
    companion object {
        /** The appWidgetId of a definition not yet tied to a placed widget. */
        const val DEFAULT_ID = 0

        /**
         * Keyed by Class.name, so a lookup string must match exactly. Entries written as
         * constructor references pass the Context to the widget. The lambdas ignore it. The
         * read-only map is built once, when the companion is first loaded.
         */
        val NATIVE_FACTORIES: Map<String, (Context) -> CustomAppWidget> = mapOf(
            DigitalClockWidget::class.java.name to { _: Context -> DigitalClockWidget() },
            GoogleDigitalClockWidget::class.java.name to ::GoogleDigitalClockWidget,
            AnalogClockWidget::class.java.name to { _: Context -> AnalogClockWidget() },
            NiceClockWidget::class.java.name to ::NiceClockWidget,
            FreeStyleWidget::class.java.name to ::FreeStyleWidget,
            WeatherWidget::class.java.name to { _: Context -> WeatherWidget() },
            LiuDigitalWeatherWidget::class.java.name to { _: Context -> LiuDigitalWeatherWidget() },
            SamsungWeatherWidget::class.java.name to { _: Context -> SamsungWeatherWidget() },
            NiceWeatherWidget::class.java.name to ::NiceWeatherWidget,
            WeatherWidget3::class.java.name to { _: Context -> WeatherWidget3() },
            WeatherClockWidget::class.java.name to { _: Context -> WeatherClockWidget() },
            PhotoFrameWidget::class.java.name to ::PhotoFrameWidget
        )
    }
}
