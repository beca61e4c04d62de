package com.mi.launcher.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.window.layout.WindowMetricsCalculator

/**
 * androidx.window 1.1's window metrics of a context with the window's insets; the newest served
 * androidx.window (1.0.0) takes only an Activity and gives only the bounds. The context is the
 * activity or wraps it; the insets are those the activity's window last applied (null before).
 */
class CurrentWindowMetrics(val bounds: Rect, private val insets: WindowInsetsCompat?) {
    fun getWindowInsets(): WindowInsetsCompat? = insets
}

fun WindowMetricsCalculator.computeCurrentWindowMetrics(context: Context): CurrentWindowMetrics {
    var c = context
    while (c !is Activity && c is ContextWrapper) {
        c = c.baseContext
    }
    val activity = c as Activity
    return CurrentWindowMetrics(
        computeCurrentWindowMetrics(activity).bounds,
        ViewCompat.getRootWindowInsets(activity.window.decorView)
    )
}
