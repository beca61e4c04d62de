/*
 * A home-screen widget view that shows the hour, date, week number, battery level, free memory,
 * free storage and a weather area, all tinted from a theme colour group. init inflates the layout
 * and keeps its weather root. onAttachedToWindow resolves the data binding, registers for battery
 * updates and fills in the memory and storage text. onMeasure sizes the children and shrinks the
 * clock text to fit, and onDetachedFromWindow unregisters the battery listener. binding stays null
 * until the view is attached, so calls to onBatteryChange and applyAdapterColors before that
 * change nothing.
 */
package com.mi.launcher.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ClipDrawable
import android.os.Environment
import android.os.StatFs
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.mi.launcher.LauncherAppState
import com.mi.launcher.Utilities
import com.mi.launcher.cool.R
import com.mi.launcher.databinding.BlurBatteryRamStorageWeatherViewBinding

import java.util.Calendar

import unnamed.BatteryListener
import unnamed.BatteryState
import unnamed.ClickDispatcher
import unnamed.ClickDispatcher2
import unnamed.ClickHandler
import unnamed.CoroutineErrors
import unnamed.DateClickListener
import unnamed.Analytics
import unnamed.DynamicHolder
import unnamed.StreamUtils
import unnamed.StringUtils2
import unnamed.ThemeColorGroup
import unnamed.WeatherRootClickListener

class BlurBatteryRamStorageWeatherView(context: Context,attributeSet: AttributeSet?): OSBasicWidget(context),BatteryListener {
    var containerView: View? = null
    var binding: BlurBatteryRamStorageWeatherViewBinding? = null
    /**
     * Byte counts from StatFs, set only in onAttachedToWindow; they keep their earlier values (0
     * at first) if the StatFs query throws.
     */
    var totalStorage: Long = 0
    var freeStorage: Long = 0
    var usedStorage: Long = 0
    /**
     * Scratch paint that onMeasure reuses to measure sample strings while it searches for a text
     * size that fits; nothing is drawn with it.
     */
    val measureTextPaint =
        TextPaint()
    /**
     * Stays -1 until setAppWidget supplies an id.
     */
    var widgetId =-1
    override fun init() {
        super.init()
        // A transparent start and end colour leaves the container with no visible gradient behind
        // the blurred layout.
        mWidgetContainer.setStartColor(Color.TRANSPARENT)
        mWidgetContainer.setEndColor(Color.TRANSPARENT)
        LayoutInflater.from(context).inflate(R.layout.blur_battery_ram_storage_weather_view, this, true)
        // containerView stays null if the layout has no weather_root, and the !! in
        // onAttachedToWindow would then throw.
        containerView = findViewById<View>(R.id.weather_root)?.apply {
            setOnClickListener(WeatherRootClickListener())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resolve the data binding of the inflated root, creating it from the layout tag if needed
        val view = containerView!!
        // A binding already created for this view is cached under the R.id.dataBinding tag.
        // Otherwise the view's string tag is mapped to a layout id, and 0 means no binding layout
        // matches. Both failure paths return early, so no battery listener is added and no text is
        // filled in.
        var viewBinding = view.getTag(R.id.dataBinding) as ViewDataBinding?
        if (viewBinding == null) {
            val tag = view.tag
            if (tag !is String) {
                CoroutineErrors.fail("View is not a binding layout")
                return
            }
            val mapper = DataBindingUtil.mapper
            val layoutId = mapper.getLayoutId(tag)
            if (layoutId == 0) {
                CoroutineErrors.fail(StringUtils2.concat(tag, "View is not a binding layout. Tag: "))
                return
            }
            viewBinding = mapper.getDataBinder(view, layoutId)
        }
        binding = viewBinding as BlurBatteryRamStorageWeatherViewBinding?
        val listeners = BatteryState.getInstance(context).listeners
        // The contains check stops a detach and re-attach from registering a second listener, and
        // onDetachedFromWindow removes this one.
        if (!listeners.contains(this)) {
            listeners.add(this)
        }
        val batteryLevel = BatteryState.getInstance(context).level
        val batteryScale = BatteryState.getInstance(context).scale
        // Pushes the current level at once, so the display is filled before the next battery
        // update arrives.
        onBatteryChange(batteryLevel)
        val memAvailable = StreamUtils.getAvailableMemory(context)
        val memTotal = StreamUtils.getTotalMemory()
        val memStr = String.format("%.1f GB",memTotal / 1000.0f / 1000.0f / 1000.0f)
        // memTotal - (memTotal - memAvailable) reduces to memAvailable, shown in decimal GB. For
        // example, 3,200,000,000 bytes gives "3.2 GB Free".
        var freeMem = String.format("%.1f GB",(memTotal - (memTotal - memAvailable)) / 1000.0f / 1000.0f / 1000.0f) + " Free"
        binding?.memoryTv2?.text = freeMem
        val dir = Environment.getExternalStorageDirectory()
        val path = dir.getPath()
        try {
            // Any Throwable from StatFs is swallowed, so storageTv2 keeps its earlier text and the
            // fields keep their earlier values.
            val stat = StatFs(path)
            val blockSize = stat.getBlockSizeLong()
            val blockCount = stat.getBlockCountLong()
            val availableBlocks = stat.availableBlocks.toLong()
            totalStorage = blockCount * blockSize
            freeStorage = availableBlocks * blockSize
            // For example, with 1000 blocks of 4096 bytes and 400 available, free is 1,638,400
            // bytes and used is 2,457,600 bytes.
            usedStorage = (blockCount - availableBlocks) * blockSize
            val storageStr = String.format("%.0f GB",totalStorage / 1000.0f / 1000.0f / 1000.0f)
            var freeStr = String.format("%.1f GB",freeStorage / 1000.0f / 1000.0f / 1000.0f) + " Free"
            binding?.storageTv2?.text =
                freeStr
        } catch (e: Throwable) {

        }

        binding?.let {
            it.clockHour.setOnClickListener(ClickHandler(0, this))
            it.clockDate.setOnClickListener(ClickDispatcher(0, this))
            (it.batteryLevel.parent as View).setOnClickListener(ClickDispatcher2(0, this))
            // The week number comes from the default-locale Calendar and is set only here, when
            // the view is attached.
            it.clockWeek.text = "Week " + Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)
            (it.memoryTv.parent as View).setOnClickListener(DateClickListener(0, this))
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        binding?.apply {
            // The width is capped by the container's width from super.onMeasure, and the height by
            // 0.48 of that width. For example, a width of 1000 allows a height of at most 480.
            val width = (MeasureSpec.getSize(widthMeasureSpec)).coerceAtMost(mWidgetContainer.measuredWidth)
            val height = (MeasureSpec.getSize(heightMeasureSpec)).coerceAtMost((width * 0.48f).toInt())
            (leftContainer.layoutParams as ConstraintLayout.LayoutParams).let {
                it.matchConstraintPercentHeight = 1.0f
                it.dimensionRatio = "H,1:1.08"
            }
            (weatherContainer.layoutParams as ConstraintLayout.LayoutParams).let {
                it.matchConstraintPercentWidth = 1.0f
                it.dimensionRatio = "H,3.5:11"
            }
            ((memoryTv.parent as View).layoutParams as ConstraintLayout.LayoutParams).let {
                it.matchConstraintPercentWidth = 1.0f
                it.dimensionRatio = "H,3.5:11"
            }
            containerView?.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
            val density = Resources.getSystem().displayMetrics.density
            var textSize = 44f
            measureTextPaint.textSize = textSize * density
            measureTextPaint.setTypeface(Typeface.DEFAULT_BOLD)
            val text = "00"
            var textWidth = measureTextPaint.measureText(text)
            val ratio = 0.4f
            // The size starts at 44 and drops by 2 until bold "00" fits in 40% of viewBg's width.
            // Because the check is >= 30 before each decrement, the size can go down to 28 (44,
            // 42, … 30, 28) and no lower.
            while (textWidth > viewBg.measuredWidth * ratio && textSize >= 30f) {
                textSize -= 2f
                measureTextPaint.textSize = textSize * Resources.getSystem().displayMetrics.density
                textWidth = measureTextPaint.measureText(text)
            }
            // The unit is dip to match the size × density used in the measurement above.
            clockHour.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
            var storageTextSize = 10
            measureTextPaint.textSize = storageTextSize * Resources.getSystem().displayMetrics.density
            measureTextPaint.typeface = Typeface.DEFAULT
            val text3 = "Storage: 888 GB Free"
            val ratio3 = 0.8f
            var storageWidth = measureTextPaint.measureText(text3)
            // The same shrink search for the storage sample string. It checks against 80% of
            // viewBg's width, and because the check is >= 8 before each decrement, the size can go
            // down to 7.
            while (storageWidth > viewBg.measuredWidth * ratio3 && storageTextSize >= 8) {
                storageTextSize--
                measureTextPaint.textSize = storageTextSize * Resources.getSystem().displayMetrics.density
                storageWidth = measureTextPaint.measureText(text3)
            }
            // When a device profile with a desktop text size is available, the secondary labels
            // are set one dip smaller than the desktop labels. Without a profile their sizes are
            // left unchanged.
            LauncherAppState.getInstance(context).dynamicGrid?.deviceProfile?.desktopTextSize?.let {
                val textDesktopSize = it - 1f
                clockDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textDesktopSize)
                clockWeek.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textDesktopSize)
                batteryLevel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textDesktopSize)
                storageTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textDesktopSize)
                storageTv2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textDesktopSize)
                memoryTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textDesktopSize)
                memoryTv2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textDesktopSize)
                cityTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textDesktopSize)
            }
        }
    }

    override fun setAppWidget(widgetId: Int) {
        super.setAppWidget(widgetId)
        this.widgetId = widgetId
    }

    companion object {
        const val defaultValue = 0
    }

    override fun onBatteryChange(i: Int) {
        binding?.let {
            val imageView = it.batteryClipView
            it.batteryLevel.text = "$i%"
            // An existing ClipDrawable is reused. Otherwise the current drawable is wrapped so
            // that it clips horizontally with right gravity.
            val clipDrawable = (imageView.drawable as? ClipDrawable) ?: ClipDrawable(imageView.drawable, Gravity.RIGHT, ClipDrawable.HORIZONTAL)
            // The level maps 0–100% onto 20–100% of the 0–10000 clip range, and toInt truncates.
            // For example, i=0 gives 2000, i=33 gives 46.4→46→4600, and i=100 gives 10000.
            clipDrawable.level = (20 + (i * 0.8)).toInt() * 100
            if (Utilities.ATLEAST_LOLLIPOP) {
                // The tint is red at 20% or below and white above that, applied only when
                // Utilities.ATLEAST_LOLLIPOP holds.
                clipDrawable.setTint(if (i <= 20) Color.RED else Color.WHITE)
            }
            imageView.setImageDrawable(clipDrawable)
            clipDrawable.level
        }
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This pairs with the registration in onAttachedToWindow, so the shared BatteryState does
        // not keep calling a detached view.
        BatteryState.getInstance(context).listeners.remove(this)
    }

    override fun getTitle(): String = ""
    /**
     * A theme colour group takes precedence, and each of its colours is applied only when it is
     * non-null, so a null slot leaves its views' colours as they were. The secondary colour goes
     * to the weather icon, temperature, city, memory and storage text. With no group, a non-null
     * num applies fixed tints to the background and corner images and clears the battery clip
     * view's tint list. num is only tested for null, and when both arguments are null nothing
     * changes.
     */
    fun applyAdapterColors(num: Int?, themeColorGroup: ThemeColorGroup?) {
        Analytics.instance.tag("OSBasicWidget")
        val binding = this.binding
        themeColorGroup.toString()
        binding.toString()
        DynamicHolder.log()
        if (themeColorGroup != null) {
            val num2 = themeColorGroup.backgroundColor
            val num3 = themeColorGroup.primaryColor
            val num4 = themeColorGroup.topAccentColor
            val num5 = themeColorGroup.secondaryColor
            val num6 = themeColorGroup.bottomAccentColor
            num2?.let {
                binding?.viewBg?.setImageTintList(ColorStateList.valueOf(it))
            }
            num3?.let {
               binding?.clockHour?.setTextColor(it)
               binding?.clockDate?.setTextColor(it)
               binding?.clockWeek?.setTextColor(it)
               binding?.batteryClipView?.setImageTintList(ColorStateList.valueOf(it))
               binding?.batteryLevel?.setTextColor(it)
            }
            num4?.let {
               binding?.rightTop?.setImageTintList(ColorStateList.valueOf(it))
            }
            num5?.let {
               binding?.digitalClockWeather?.setImageTintList(ColorStateList.valueOf(it))
               binding?.digitalClockTemperature?.setTextColor(it)
               binding?.cityTv?.setTextColor(it)
            }
            num6?.let {
               binding?.rightBottom?.setImageTintList(ColorStateList.valueOf(it))
            }
            num5?.let {
               binding?.memoryTv2?.setTextColor(it)
               binding?.memoryTv?.setTextColor(it)
               binding?.storageTv?.setTextColor(it)
               binding?.storageTv2?.setTextColor(it)
            }
        }else if(num != null){
            binding?.batteryClipView?.setImageTintList(null)
            binding?.viewBg?.setImageTintList(ColorStateList.valueOf(0xff23c88c.toInt()))
            binding?.rightTop?.setImageTintList(ColorStateList.valueOf(0xffc7619e.toInt()))
            binding?.rightBottom?.setImageTintList(ColorStateList.valueOf(0xff4d9bd3.toInt()))
        }

    }

}
