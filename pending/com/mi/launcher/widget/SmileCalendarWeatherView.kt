/*
 * A launcher widget view that puts a data-bound calendar layout into the base widget's container
 * and sizes it to a fixed 2.08:1 width-to-height ratio. init() inflates the layout and must run
 * before onMeasure or setAppWidget, since both use the lateinit binding. Measuring fits the ratio
 * first to the container's measured size and falls back to the space the parent offers. Binding a
 * widget id labels seven day views and marks today's label in bold and underlined.
 */
package com.mi.launcher.widget

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.mi.launcher.cool.R
import com.mi.launcher.databinding.SmileCalendarWeatherViewBinding

import java.util.Calendar

import unnamed.DebugLog

class SmileCalendarWeatherView protected constructor() : OSBasicWidget(null as android.content.Context?) {
    
    /**
     * Set to true on the first layout pass and never reset in this class; nothing here reads it.
     */
    var changeLayout: Boolean = false
    var widgetId: Int = 0
    /**
     * Assigned in init(); reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SmileCalendarWeatherViewBinding

    override fun getTitle(): String {

        return ""
    }


    override fun init() {
        super.init()
        mWidgetContainer.startColor = Color.TRANSPARENT
        mWidgetContainer.endColor = Color.TRANSPARENT
        // Passing true attaches the inflated layout straight into mWidgetContainer, so nothing
        // else has to add it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.smile_calendar_weather_view,mWidgetContainer,true)
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!changeLayout) {
            changeLayout = true
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec
        // From here on both variables hold plain pixel sizes, not encoded measure specs, until
        // they are re-encoded at the measure call.
        widthMeasureSpec = MeasureSpec.getSize(widthMeasureSpec)
        heightMeasureSpec = MeasureSpec.getSize(heightMeasureSpec)

        // Keep the content at a 2.08:1 width-to-height ratio inside the available space
        var mWidthRadioHeight = mWidgetContainer.measuredWidth
        var mHeightRadioWidth = mWidgetContainer.measuredHeight
        // Example: a 500x200 container gives 500 > 416, so the width becomes 416. A 300x200
        // container gives 300 <= 416, so the height becomes 300 / 2.08 = 144.
        if (mWidthRadioHeight > mHeightRadioWidth * 2.08) {
            mWidthRadioHeight = (mHeightRadioWidth * 2.08).toInt()
        } else {
            mHeightRadioWidth = (mWidthRadioHeight / 2.08).toInt()
        }
        // The ratio-fitted container size is used only if it fits the available size. Otherwise
        // the ratio is fitted into the available size instead. For example, 400x300 available
        // gives 400 <= 624, so the height becomes 192.
        if (mWidthRadioHeight <= widthMeasureSpec && mHeightRadioWidth <= heightMeasureSpec) {
            widthMeasureSpec = mWidthRadioHeight
            heightMeasureSpec = mHeightRadioWidth
        } else {
            if (widthMeasureSpec > heightMeasureSpec * 2.08) {
                widthMeasureSpec = (heightMeasureSpec * 2.08).toInt()
            } else {
                heightMeasureSpec = (widthMeasureSpec / 2.08).toInt()
            }
        }

        DebugLog.logger.log()
        // Only the root is forced to this exact size; this view's own measured size still comes
        // from super.onMeasure above.
        binding.smileRoot.measure(
            MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(
                heightMeasureSpec, MeasureSpec.EXACTLY
            )
        )
    }


    /**
     * Every call rewrites all seven labels and resets their typefaces. The plain strings replace
     * any earlier underlined text, so a highlight from a previous day does not carry over.
     */
    override fun setAppWidget(widgetId: Int) {
        super.setAppWidget(widgetId)
        this.widgetId = widgetId
        val calendar = Calendar.getInstance()
        val dayW = calendar.get(Calendar.DAY_OF_WEEK)
        with(binding) {
            tv1.text = "Sun"
            tv2.text = "Mon"
            tv3.text = "Tue"
            tv4.text = "Wed"
            tv5.text = "Thu"
            tv6.text = "Fri"
            tv7.text = "Sat"
            tv1.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            tv2.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            tv3.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            tv4.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            tv5.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            tv6.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            tv7.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            // DAY_OF_WEEK runs from 1 (SUNDAY) to 7 (SATURDAY), so tv1 to tv7 map in that order.
            // The else branch falls back to tv1.
            val tv = when (dayW) {
                Calendar.SUNDAY -> tv1
                Calendar.MONDAY -> tv2
                Calendar.TUESDAY -> tv3
                Calendar.WEDNESDAY -> tv4
                Calendar.THURSDAY -> tv5
                Calendar.FRIDAY -> tv6
                Calendar.SATURDAY -> tv7
                else -> tv1
            }
            // Highlight today: bold and underlined
            with(tv) {
                val s = text
                setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD)
                val styledText = SpannableString(s)
                // The span covers the whole label, for example 0 to 3 for "Wed".
                styledText.setSpan(UnderlineSpan(), 0, s.length, 0)
                setText(styledText)
            }
        }
    }
}
