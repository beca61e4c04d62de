/*
 * A LiuDigtalClock subclass that restyles its text once inflation finishes. It reports layout id 0
 * and no support for text color changes. The hour view gets thin sans-serif drawn fill-and-stroke
 * at 1.4 px, then an asset font is tried for the hour, time, temperature and calendar views. If
 * the asset fails to load, runCatching leaves the thin typeface in place.
 */
package com.mi.launcher.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextClock
import com.mi.launcher.cool.R
import com.weather.widget.LiuDigtalClock

class VivoWeatherView : LiuDigtalClock {
    var textColorHour: TextClock? = null

    /**
     * Delegates with a default style attribute of 0.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(context, attributeSet, i) {
    }

    override fun getLayoutResourcesID(): Int {
        return 0
    }

    override fun isSupportChangeTextColor(): Boolean {
        return false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        textColorHour = findViewById(R.id.clock_hour)
        textColorHour?.let {
            it.typeface = Typeface.create("sans-serif-thin", Typeface.NORMAL)
            it.paint.style = Paint.Style.FILL_AND_STROKE
            it.paint.strokeWidth = 1.4f
        }
        runCatching {
            val font =
                Typeface.createFromAsset(context.assets, "fonts/WenYue-HouXianDaiTi.otf")
            textColorHour?.typeface = font
            clockTimeTv?.typeface = font
            temperatureTv?.typeface = font
            calendarTv?.typeface = font
        }
    }

}
