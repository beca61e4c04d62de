/*
 * Shows a weather widget whose background frame is a user-picked image, cached as a PNG in the
 * external cache directory and named by widget id. Tapping the frame starts an image picker with a
 * WeatherBackgroundPicker callback. updateFrame later shows the resulting bitmap, saves it under
 * the same name and records the path with UserManagerCompat. Construction and setAppWidget both
 * reload the cached PNG for the current id. Text colors come from a theme color group when one is
 * kept, and otherwise from the wallpaper color.
 */
package com.mi.launcher.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.mi.launcher.compat.UserManagerCompat
import com.mi.launcher.cool.R
import com.mi.launcher.databinding.BlurFrameWeatherViewBinding
import java.io.File
import unnamed.ThemeColorGroup
import unnamed.savePng

class BlurFrameWeatherView constructor(
    context: Context, var widgetId: Int
) : OSBasicWidget(context) {
    private var themeColorGroup: ThemeColorGroup? = null
    private var wallpaperTextColor: Int? = null
    lateinit var binding: BlurFrameWeatherViewBinding

    /**
     * Inflation from attributes gives widget id -1 until setAppWidget supplies the real one.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, -1)

    /**
     * This reads the cached frame for the constructor's widget id. runCatching absorbs a failed
     * read or a binding that is not yet inflated, and a null bitmap leaves the frame unchanged.
     */
    init {
        runCatching {
            val file = "${context.externalCacheDir}${File.separator}weather_frame_${widgetId}.png"
            ("init:setAppWidget $file").logd("OSBasicWidget")
            val bitmap = BitmapFactory.decodeFile(file)
            bitmap.logd("OSBasicWidget")
            if (null != bitmap) {
                binding.frameView.setImageBitmap(bitmap)
            }
        }
    }

    override fun getTitle(): String {
        return ""
    }

    override fun init() {
        super.init()
        mWidgetContainer.setStartColor(Color.TRANSPARENT)
        mWidgetContainer.setEndColor(Color.TRANSPARENT)
        // This inflates the layout into the container and attaches it, keeping the binding that
        // every later color and frame update uses.
        val weatherView = DataBindingUtil.inflate<BlurFrameWeatherViewBinding>(
            LayoutInflater.from(context), R.layout.blur_frame_weather_view, mWidgetContainer, true
        )
        binding = weatherView
        "init".logd("OSBasicWidget")
        binding.frameView.setOnClickListener {
            // The picker gets this view as its design object, and it later opens the crop screen
            // for the chosen image.
            val design = WeatherBackgroundPicker(this)
            PickRecordInit().startThirdAppPicker(
                design, context, 1, Builder.ENROLL_WEATHER, mLauncher
            )
        }
    }

    override fun setAppWidget(appWidgetId: Int) {
        super.setAppWidget(appWidgetId)
        // Updating widgetId here keeps updateFrame writing to the same file name this method
        // reads.
        widgetId = appWidgetId
        val context = context
        runCatching {
            val file = "${context.externalCacheDir}${File.separator}weather_frame_${appWidgetId}.png"
            ("init:setAppWidget $file").logd("OSBasicWidget")
            val bitmap = BitmapFactory.decodeFile(file)
            bitmap.logd("OSBasicWidget")
            if (null != bitmap) {
                binding.frameView.setImageBitmap(bitmap)
            }
        }
    }

    override fun isColorFilterable(): Boolean {
        return true
    }
    override fun applyColorGroup(colorGroup: ThemeColorGroup?) {
        // The group is kept only when hasRealThemeColorGroup() holds; a null group lets the
        // wallpaper color apply instead.
        themeColorGroup = if (hasRealThemeColorGroup()) colorGroup else null
        applyTextColors()
    }
    override fun applyWallpaperColor(color: Int) {
        wallpaperTextColor = color
        applyTextColors()
    }

    /**
     * A theme group takes precedence. The city label uses titleColor, else textColor, else white,
     * while the other texts and the weather icon tint use contentColor, else textColor, else
     * white. Without a group, the wallpaper color, if set, goes to all of them, and with neither
     * nothing changes.
     */
    private fun applyTextColors() {
        val group = themeColorGroup
        if (group != null) {
            val cityColor = group.titleColor ?: group.textColor ?: Color.WHITE
            val textColor = group.contentColor ?: group.textColor ?: Color.WHITE

            binding.cityTv.setTextColor(cityColor)
            binding.digitalClockTime.setTextColor(textColor)
            binding.digitalClockCalendar.setTextColor(textColor)
            binding.digitalClockWeather.setColorFilter(textColor)
            binding.digitalClockTemperature.setTextColor(textColor)
            binding.digitalClockWeek.setTextColor(textColor)
            return
        }

        val wallpaperColor = wallpaperTextColor
        if (wallpaperColor != null) {
            binding.cityTv.setTextColor(wallpaperColor)
            binding.digitalClockTime.setTextColor(wallpaperColor)
            binding.digitalClockCalendar.setTextColor(wallpaperColor)
            binding.digitalClockWeather.setColorFilter(wallpaperColor)
            binding.digitalClockTemperature.setTextColor(wallpaperColor)
            binding.digitalClockWeek.setTextColor(wallpaperColor)
        }
    }

    /**
     * This shows the bitmap first, then writes it to the id-named cache path so that construction
     * and setAppWidget can restore it later.
     */
    fun updateFrame(bitmap: Bitmap) {
        binding.frameView.setImageBitmap(bitmap)
        val filePath = "${context.externalCacheDir}${File.separator}weather_frame_${widgetId}.png"
        "init:updateFrame $filePath".logd("OSBasicWidget")
        savePng(bitmap,filePath)
        UserManagerCompat.setWeatherWidgetTheme(context,widgetId,filePath)
    }

    companion object {
        const val DEFAULT_ID = 0
        /**
         * This static slot is set by WeatherBackgroundPicker to the view whose frame is being
         * cropped, just before the crop activity starts.
         */
        @JvmField
        var weatherView: BlurFrameWeatherView? = null
    }
}
