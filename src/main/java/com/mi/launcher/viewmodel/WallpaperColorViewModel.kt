/*
 * Computes a desktop text color, black or white, from the wallpaper's resolved background color
 * and publishes it through LiveData. Each wallpaper change cancels the pending job and schedules a
 * new extraction 500 ms later, so a burst of changes leads to one extraction. The color lookup
 * runs on the IO dispatcher, then the choice weighs contrast against both colors and the hint.
 * onCleared cancels all pending work.
 */
package com.mi.launcher.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Analytics
import unnamed.ColorCache
import unnamed.ColorMath
import unnamed.ColorResolution
import unnamed.ColorSuccess
import unnamed.ColorUnresolved
import unnamed.WindowUtils

class WallpaperColorViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * SupervisorJob keeps one failed extraction from cancelling the whole scope; Main.immediate
     * lets the LiveData value be set directly.
     */
    private val vmScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Holds the pending debounced job so the next change or onCleared can cancel it.
     */
    private val debounceJob = AtomicReference<Job?>(null)

    private val _desktopTextColor = MutableLiveData<Int>()
    val desktopTextColor: MutableLiveData<Int> = _desktopTextColor

    fun onWallpaperChanged() {
        debounceJob.get()?.cancel()
        Analytics.log()

        debounceJob.set(vmScope.launch {
            // If another change arrives during this delay, the job is cancelled before extraction
            // starts.
            delay(500L)
            performColorExtraction()
        })
    }

    /**
     * Moves the resolution off the main thread; execution resumes on the caller's dispatcher
     * afterwards.
     */
    private suspend fun resolveFromSource(context: Context): ColorResolution = withContext(Dispatchers.IO) {
        ColorCache.resolve(context)
    }

    private suspend fun performColorExtraction() {
        val ctx = getApplication<Application>()

        val resolution = resolveFromSource(ctx)

        // An unresolved color falls back to black text.
        val result = when (resolution) {
            is ColorSuccess -> {
                val bgColor = resolution.color
                val hint = resolution.hint
                // Bit 0 of the hint marks a light background
                val isLightBg = (hint and 1) != 0
                
                // Contrast of each candidate text color against the background; higher means more
                // readable.
                val cW = ColorMath.contrast(Color.WHITE, bgColor).toFloat()
                val cK = ColorMath.contrast(Color.BLACK, bgColor).toFloat()

                Analytics.instance.tag("TextColorResolver")
                Analytics.log(
                    "resolveTextColor: " + String.format("#%08x", bgColor) + " hint=" + hint +
                        " contrastBlack=" + cK + " contrastWhite=" + cW + " isLightBg=" + isLightBg
                )

                // With the perceptual module available, both contrasts above 2.0 and a positive
                // hint, the light-background bit alone decides.
                if (WindowUtils.isPerceptualModuleAvailable && cK > 2.0f && cW > 2.0f && hint > 0) {
                    if (isLightBg) {
                        Analytics.log()
                        Color.BLACK
                    } else {
                        Analytics.log()
                        Color.WHITE
                    }
                } else if (cK > 4.2 && cW > 4.2 && abs(cK - cW) < 0.5 && hint > 0) {
                    // Both contrasts exceed 4.2 and differ by under 0.5, so either color reads
                    // well and the hint breaks the tie.
                    if (isLightBg) Color.BLACK else Color.WHITE
                } else {
                    // Picks the higher contrast; e.g. cK=5, cW=3, hint=0 skips both branches above
                    // and gives black, while cK=1.5 gives white even if cW is also below 2.
                    if (cK >= 2.0f && cW >= 2.0f) {
                        if (cK >= cW) Color.BLACK else Color.WHITE
                    } else if (cK >= 2.0f) {
                        Color.BLACK
                    } else {
                        Color.WHITE
                    }
                }
            }
            
            is ColorUnresolved -> Color.BLACK
        }

        // Runs on the main thread, where the coroutine resumed after withContext, so setting value
        // directly is allowed.
        _desktopTextColor.value = result
    }

    /**
     * Cancelling the scope stops any extraction still running from writing to the LiveData after
     * the view model is cleared.
     */
    override fun onCleared() {
        debounceJob.get()?.cancel()
        vmScope.cancel()
    }
}
