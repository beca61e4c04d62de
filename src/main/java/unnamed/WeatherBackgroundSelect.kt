package unnamed

import com.mi.launcher.widget.BlurFrameWeatherView
import com.mi.launcher.widget.WeatherBackgroundPicker

/**
 * The image pick callback of a frame weather widget: the picked image goes to cropping and then
 * becomes this widget's frame background.
 */
fun BlurFrameWeatherView.selectWeatherBackground(): ImagePickCallback = WeatherBackgroundPicker(this)
