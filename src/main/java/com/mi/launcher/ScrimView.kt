/*
 * Provides ScrimView, a BlurView whose background is a folder-style blur drawable built on a
 * background thread and shifted to follow the view's on-screen position whenever the view tree
 * reports a scroll change. Insets are ignored. resetDrawable reapplies the drawable whenever it
 * exists, while applyBlurBackground applies it only when the drawer blur wallpaper setting is on.
 */
package com.mi.launcher

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import com.midelor.blur.util.BlurView
import com.mi.launcher.setting.data.SettingData
import unnamed.BackgroundExecutor
import unnamed.BackgroundProvider
import unnamed.FolderBackgroundDrawable
import unnamed.TaskRunnable5

class ScrimView(context: Context, attrs: AttributeSet?) : BlurView(context, attrs), Insettable {
    override fun setInsets(insets: Rect) {
    }

    override fun init(context: Context) {
        // The drawable is created off the UI thread, so mBlurDrawable can still be null afterward;
        // resetDrawable and updateBlurPosition skip a null drawable.
        BackgroundExecutor.execute {
            setupBlurDrawable(context, this)
        }
        // Every scroll change anywhere in the view tree recomputes the drawable's position.
        getViewTreeObserver().addOnScrollChangedListener {
            updateBlurPosition(this)
        }
    }

    fun resetDrawable() {
        mBlurDrawable?.let {
            setBackgroundDrawable(it)
        }
    }

    companion object {

        fun applyBlurBackground(context: Context, scrimView: ScrimView) {
            if (SettingData.getDrawerBlurWallpaper(context)) {
                scrimView.run {
                    setBackgroundDrawable(mBlurDrawable)
                }
            }
        }

        fun setupBlurDrawable(context: Context, scrimView: ScrimView) {
            scrimView.run {
                // Assigned on the background thread, while post queues the follow-up runnable on
                // the view's UI thread.
                mBlurDrawable = FolderBackgroundDrawable(BackgroundProvider.from(context))
                post( TaskRunnable5(28, context, scrimView));
            }
        }

        // Keeps the blur drawable aligned with the view's position on screen.
        fun updateBlurPosition(scrimView: ScrimView) {
            val mBlurDrawable = scrimView.mBlurDrawable
            val mLocation = scrimView.mLocation

            mBlurDrawable?.run {
                scrimView.getLocationOnScreen(mLocation)

                val top = mLocation[1]
                // A negative top is wrapped by adding the display height; for example, a top of
                // -200 on a 2400-pixel-high display gives 2200.
                mLocation[1] = if (top < 0) top + scrimView.getResources().getDisplayMetrics().heightPixels else top

                val topFloat = mLocation[1].toFloat()
                // Comparing with mLastLocationY skips the redraw when the vertical position has
                // not changed.
                if (topFloat != scrimView.mLastLocationY) {
                    scrimView.mLastLocationY = topFloat
                    positionY = topFloat
                    invalidateSelf()
                }
                val absoluteLeft = mLocation[0] - scrimView.translationX.toInt()
                // The view's translationX follows its on-screen left without its own translation.
                // Example: left 1080 sets translationX to 1080.
                if (absoluteLeft.toFloat() != scrimView.translationX) {
                    scrimView.translationX = absoluteLeft.toFloat()
                    positionX = absoluteLeft
                    invalidateSelf()
                }
            }
        }
    }
}
