/*
 * A launcher clock widget that draws a stored background image and sizes itself to a fixed 1 :
 * 1.815 width-to-height shape. updateView looks up a JSON theme saved for widgetId, parses it into
 * a WidgetBgBean and shows the cached image file; setAppWidget reruns it after storing the new id.
 * Text colors come from a theme color group when hasRealThemeColorGroup allows it, and otherwise
 * from the wallpaper color, with both paths ending in applyTextColors. onMeasure derives the
 * target size, padding and a font size that fills the free vertical space, and onLayout nudges two
 * clock views by 20 px once.
 */
package com.mi.launcher.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lib.request.Request
import com.mi.launcher.compat.UserManagerCompat
import com.mi.launcher.cool.R
import com.mi.launcher.databinding.VivoWeatherClockLayoutBinding
import unnamed.ThemeColorGroup

class VivoWeatherClockView(context: Context, var widgetId: Int) : OSBasicWidget(context) {
    lateinit var binding: VivoWeatherClockLayoutBinding
    private var themeColorGroup: ThemeColorGroup? = null
    /**
     * Stays null until applyWallpaperColor runs; it is only used when no theme color group is
     * held.
     */
    private var wallpaperTextColor: Int? = null

    init {
        updateView()
        post(VivoWeatherClockRunnable(this))
    }

    override fun getTitle(): String {
        return ""
    }

    override fun init() {
        super.init()
        mWidgetContainer.setStartColor(0)
        mWidgetContainer.setEndColor(0)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.vivo_weather_clock_layout, mWidgetContainer, true
        )
    }

    override fun applyColorGroup(colorGroup: ThemeColorGroup?) {
        // A group rejected by hasRealThemeColorGroup is dropped, so applyTextColors falls back to
        // the wallpaper color.
        themeColorGroup = if (hasRealThemeColorGroup()) colorGroup else null
        applyTextColors()
    }

    override fun applyWallpaperColor(colors: Int) {
        wallpaperTextColor = colors
        applyTextColors()
    }

    private fun applyTextColors() {
        // The theme branch returns early. The clock falls back accent, then base, then white, and
        // calendar and temperature fall back text, then base, then white. With neither a group nor
        // a wallpaper color, the colors stay unchanged.
        themeColorGroup?.let {
            val textColor = it.baseColor
            val clockColor = it.accentColor ?: textColor ?: Color.WHITE
            val secondaryColor = it.textColor ?: textColor ?: Color.WHITE
            binding.clockHour.setTextColor(clockColor)
            binding.digitalClockTime.setTextColor(clockColor)
            binding.digitalClockCalendar.setTextColor(secondaryColor)
            binding.digitalClockTemperature.setTextColor(secondaryColor)
            return
        }
        wallpaperTextColor?.let {
            binding.clockHour.setTextColor(it)
            binding.digitalClockTime.setTextColor(it)
            binding.digitalClockCalendar.setTextColor(it)
            binding.digitalClockTemperature.setTextColor(it)
        }
    }

    fun updateView() {
        // Ids of zero or below skip the lookup and keep the current background.
        if (widgetId > 0) {
            val themeInfo = UserManagerCompat.getWeatherWidgetTheme(context, widgetId)
            if (themeInfo.isNotEmpty()) {
                // runCatching absorbs a JSON parse failure, and the inner catch covers the cache
                // lookup and decode. A missing or failed file leaves the background as it was.
                runCatching {
                    val mWidgetBg = Gson().fromJson(
                        themeInfo, object : TypeToken<WidgetBgBean>() {}
                    )
                    try {
                        val download =
                            Request.getCacheFile(context, mWidgetBg.name, mWidgetBg.previewUrl)
                        if (download != null && download.exists()) {
                            binding.widgetBg.setImageBitmap(
                                BitmapFactory.decodeFile(
                                    download.absolutePath
                                )
                            )
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    override fun setAppWidget(widgetId: Int) {
        super.setAppWidget(widgetId)
        // The id is stored before updateView, so the lookup uses the new widget.
        this.widgetId = widgetId
        updateView()
    }

    /**
     * Set after the first onLayout, so the 20 px shift below is applied only once per view
     * instance.
     */
    var changeLayout = false

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!changeLayout) {
            // Raw 20 px offsets, not scaled by density: the time text moves up and the hour text
            // moves down.
            binding.digitalClockTime.layout(
                binding.digitalClockTime.left,
                binding.digitalClockTime.top - 20,
                binding.digitalClockTime.right,
                binding.digitalClockTime.bottom - 20
            )
            binding.clockHour.layout(
                binding.clockHour.left,
                binding.clockHour.top + 20,
                binding.clockHour.right,
                binding.clockHour.bottom + 20
            )
            changeLayout = true
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // fit height
        var measuredWidth: Float
        var measuredHeight: Float
        val vertical = mWidgetContainer.measuredHeight / 2.1212f
        // If the container is taller than 2.1212 times its width, width drives the size, otherwise
        // height does. Container 300 x 700: 700 > 636.4, so the width is 300 * 1.208 = 362.4 and
        // the height 657.8. Container 400 x 700: the width is 700 / 2.1212 * 1.208 = 398.6 and the
        // height 723.5.
        measuredWidth = (if (mWidgetContainer.measuredHeight > mWidgetContainer.measuredWidth * 2.1212f) {
                mWidgetContainer.measuredWidth.toFloat()
            } else {
                vertical
            }) * 1.208f
        measuredHeight = measuredWidth * 1.815f
        // Too big for the spec: start from the full height and shrink the width to match. With
        // widthSize 300 and heightSize 500, 500 < 544.5, so the width is 275.5 and the height 500.
        if (measuredWidth > widthSize || measuredHeight > heightSize) {
            // fit width
            measuredHeight = heightSize.toFloat()
            if (measuredHeight > widthSize * 1.815f) {
                measuredWidth = widthSize.toFloat()
                measuredHeight = widthSize * 1.815f
            } else {
                measuredWidth = measuredHeight / 1.815f
            }
        }
        val targetWidth = measuredWidth.toInt()
        val targetHeight = measuredHeight.toInt()
        val horizontalPadding = (targetWidth * 0.1179f).toInt()
        val verticalPadding = (targetHeight * 0.055f).toInt()
        // Padding is 11.79% of the width and 5.5% of the height, and is reset only on change so
        // each measure does not request another layout.
        if (binding.clockContainer.paddingLeft != horizontalPadding || binding.clockContainer.paddingTop != verticalPadding) {
            binding.clockContainer.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
        }
        // The container height comes from the truncated width times 1.815, so it can differ from
        // targetHeight by a pixel or so.
        mWidgetContainer.measure(
            MeasureSpec.makeMeasureSpec(targetWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec((targetWidth * 1.815f).toInt(), MeasureSpec.EXACTLY)
        )

        // Space is 89% of the height minus the weather row and calendar measured just above, then
        // halved. Height 657 gives 584.7, and with rows of 60 and 40 that leaves 242.3.
        val availableHeight = targetHeight * 0.89f
        val spaceHeight =
            (availableHeight - binding.digitalClockLayoutWeather.measuredHeight - binding.digitalClockCalendar.measuredHeight) / 2

        val widthSpec: Int
        widthSpec = MeasureSpec.makeMeasureSpec((targetWidth * 0.7642f).toInt(), MeasureSpec.EXACTLY)
        if (spaceHeight > 0) {
            val targetPaint = binding.clockHour.paint
            val text = binding.clockHour.text.toString()
            val paint2 = Paint(targetPaint)
            val bound = Rect()

            // The search uses a copy of the hour paint over 10..300 px in 1 px steps. It keeps the
            // largest size whose line height stays under 90% of spaceHeight, and stays at 10 if
            // none fits.
            var min = 10f
            var max = 300f
            var bestFontSize = min

            // binary search for the largest text size whose line height fits the free space
            while (min <= max) {
                val mid = (min + max) / 2
                paint2.textSize = mid
                val metrics = paint2.fontMetrics
                val fontHeight = (metrics.bottom - metrics.top)
                if (fontHeight < spaceHeight * 0.9f) {
                    min = mid + 1f
                    bestFontSize = mid
                } else {
                    max = mid - 1f
                }
            }
            // Hour and time text always share one size, and it is set only when it differs so that
            // measuring does not keep re-triggering layout.
            if (binding.clockHour.textSize != bestFontSize) {
                binding.clockHour.setTextSize(TypedValue.COMPLEX_UNIT_PX, bestFontSize)
                binding.digitalClockTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, bestFontSize)
            }
        }

        // The hour view gets 76.42% of the width and an unconstrained height.
        binding.clockHour.measure(
            widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )

        // The computed size is reported whatever the spec modes were.
        setMeasuredDimension(targetWidth, targetHeight)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0;
    }
}
