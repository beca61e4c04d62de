/*
 * Static helpers that keep per-widget settings (colour, weather and clock theme, applied slots) in
 * the private "widget_cfg_pref_name" preferences file, and resolve builtin widget provider names
 * to size definitions. Each setting key is a fixed prefix plus the appWidgetId, so every widget
 * has its own entries in the one shared file. Each write uses commit(), which blocks until the
 * file is written. The abstract class itself only asks subclasses for a Bitmap-to-Bitmap filter,
 * and getInstance hands out a new UserManagerCompatVL.
 */
package com.mi.launcher.compat

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.mi.kkwidget.FlipWidget
import com.mi.launcher.LauncherAppWidgetInfo
import com.mi.launcher.widget.ComposeWidget
import com.mi.launcher.widget.CustomAppWidget
import com.mi.launcher.widget.KKBuiltinDefinition
import com.mi.launcher.widget.custom.WidgetConfigUtils
import unnamed.Analytics
import unnamed.DynamicHolder

abstract class UserManagerCompat {
    abstract fun filter(bmp: Bitmap): Bitmap

    companion object {

        @JvmStatic
        fun removeWidgetColor(context: Context, appWidgetId: Int) {
            // For appWidgetId 7 this removes "pref_widget_color7". The Boolean that commit()
            // returns is ignored.
            context.getSharedPreferences("widget_cfg_pref_name",
                Context.MODE_PRIVATE).edit().remove("pref_widget_color$appWidgetId").commit()
        }

        @JvmStatic
        fun setWidgetColor(context: Context, appWidgetId: Int, color: Int) {
            context.getSharedPreferences("widget_cfg_pref_name",
                Context.MODE_PRIVATE).edit().putInt("pref_widget_color$appWidgetId", color).commit()
        }

        @JvmStatic
        fun getWidgetColor(context: Context, appWidgetId: Int): ArrayList<*> {
            // An unset colour reads as 0, so it only matches an entry whose first element is 0.
            val color =
                context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).getInt("pref_widget_color$appWidgetId", 0)
            for (item in WidgetConfigUtils.colorArray) {
                val objs = item as ArrayList<*>
                // Each colorArray entry is a list whose first element is compared with the stored
                // colour. The cast allows a null first element, which never equals the Int.
                if (objs[0] as Int? == color) {
                    return objs
                }
            }
            // When nothing matches, the entry at index 1 is returned, not index 0.
            return WidgetConfigUtils.colorArray[1] as ArrayList<*>
        }

        @JvmStatic
        fun getWeatherWidgetTheme(context: Context, appWidgetId: Int): String {
            // An unset theme reads as the empty string.
            return context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).getString("pref_weather_widget_theme_key$appWidgetId", "")!!
        }

        @JvmStatic
        fun setWeatherWidgetTheme(context: Context, appWidgetId: Int, weatherWidgetTheme: String) {
            context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit().putString("pref_weather_widget_theme_key$appWidgetId", weatherWidgetTheme).commit()
        }

        @JvmStatic
        fun getClockWidgetTheme(context: Context, appWidgetId: Int): String {
            // An unset clock theme falls back to "kk_clock_theme_key_default_first".
            return context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE)
                .getString("pref_widget_clock_theme_key$appWidgetId", "kk_clock_theme_key_default_first")!!
        }

        @JvmStatic
        fun setClockWidgetTheme(context: Context, appWidgetId: Int, theme: String) {
            context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit().putString("pref_widget_clock_theme_key$appWidgetId", theme).commit()
        }

        @JvmStatic
        fun getInstance(context: Context?): UserManagerCompatVL {
            // Creates a new UserManagerCompatVL on every call, with no caching.
            return UserManagerCompatVL(context)
        }

        @JvmStatic
        fun clearAppliedWidgetSlot(context: Context, targetMarket: String, providerName: String) {
            // For targetMarket "m" and providerName "p" the key is "widget_applied_m_p".
            val key = "widget_applied_$targetMarket" + "_" + providerName
            context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit().remove(key).commit()
        }

        @JvmStatic
        fun resolve(
            context: Context,
            providerName: String?,
            klassName: String?
        ): KKBuiltinDefinition? {
            // A null or empty provider name skips every branch and returns null.
            if (providerName != null && providerName.isNotEmpty()) {
                // The ComposeWidget provider gets a fixed 4x2 span with a 2x2 minimum. It is the
                // only branch that passes klassName and true.
                if (providerName == ComposeWidget::class.java.name) {
                    try {
                        val opInfo = LauncherAppWidgetInfo(8108, 5)
                        opInfo.spanX = 4
                        opInfo.spanY = 2
                        opInfo.minSpanX = 2
                        opInfo.minSpanY = 2
                        return KKBuiltinDefinition(
                            opInfo.appWidgetId, opInfo.spanX, opInfo.spanY,
                            opInfo.minSpanX, opInfo.minSpanY, klassName, true
                        )
                    } catch (e: Exception) {
                        // On failure the error is logged and null is returned below, not thrown.
                        Analytics.instance.logError("KKBuiltinDef")
                        DynamicHolder.warn()
                    }
                    return null
                }
                val widget: CustomAppWidget? =
                    if (providerName == FlipWidget::class.java.name) {
                        // Flip widgets pick a variant from klassName: 2x2 gives 0, 4x1 gives 1,
                        // 4x2 gives 2. Any other name gives null, so resolve returns null.
                        when (klassName) {
                            "builtin_flip_widget2x2" -> {
                                FlipWidget(context, 0)
                            }
                            "builtin_flip_widget4x1" -> {
                                FlipWidget(context, 1)
                            }
                            "builtin_flip_widget4x2" -> {
                                FlipWidget(context, 2)
                            }
                            else -> {
                                null
                            }
                        }
                    } else {
                        // Other providers are built through NATIVE_FACTORIES. A provider with no
                        // factory yields null.
                        KKBuiltinDefinition.NATIVE_FACTORIES[providerName]?.invoke(context)
                    }
                if (widget != null) {
                    try {
                        val appwidgetinfo = widget.info
                        // Spans come from the widget's own info, with null klassName and false, in
                        // contrast to the ComposeWidget branch.
                        return KKBuiltinDefinition(
                            appwidgetinfo.appWidgetId, appwidgetinfo.spanX, appwidgetinfo.spanY,
                            appwidgetinfo.minSpanX, appwidgetinfo.minSpanY, null, false
                        )
                    } catch (e2: Exception) {
                        Analytics.instance.logError("KKBuiltinDef")
                        DynamicHolder.warn(providerName)
                    }
                }
            }
            // Reached for an empty provider, an unknown flip size, a missing factory or an
            // exception while reading widget info.
            return null
        }

        @JvmStatic
        fun getLabelsUri(account: String?): Uri {
            // A null account becomes the text "null" in the path segment.
            return Uri.parse("content://com.google.android.gm/$account/labels")
        }
    }
}
