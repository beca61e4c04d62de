/*
 * Provides an abstract FrameLayout base for launcher widget hosts that turns a touch held inside a
 * Launcher's drag layer into a long press and adapts color-filterable widgets to the current
 * theme. On attach, such a view observes the wallpaper view model's desktop text color and, only
 * the first time, builds a ThemeColorGroup from the icon cache on an IO dispatcher, then hands it
 * to applyColorGroup from the lifecycle owner's scope. Detach removes the observer, and
 * colorAdaptationSetup records that setup already ran, so a later attach only registers the
 * observer again. Touch interception posts a long-press check on down and clears it on up, cancel
 * or drag-layer touch completion.
 */
package com.mi.launcher

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppLogger
import unnamed.DefaultDispatchers
import unnamed.DynamicHolder
import unnamed.ThemeColorGroup
import unnamed.ThemeInfo
import unnamed.ViewLifecycleUtils
import unnamed.WeatherWidgetHostView

abstract class LauncherKKWidgetHostView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DragLayer.TouchCompleteListener {

    /**
     * Set only when the context is a Launcher; while null, onInterceptTouchEvent skips all
     * long-press handling.
     */
    private var mDragLayer: DragLayer? = null
    private val mLongPressHelper = CheckLongPressHelper(this)

    /**
     * Set true just before the first observer registration and never reset, so the IO color lookup
     * runs at most once per view instance.
     */
    private var colorAdaptationSetup = false

    /**
     * Kept in a field so the same instance can be removed in onDetachedFromWindow and registered
     * again on reattach; a new lambda at each call could not be removed.
     */
    private val textColorObserver = Observer<Int> { color -> applyWallpaperColor(color) }

    init {
        if (context is Launcher) {
            mDragLayer = context.getDragLayer()
        }
    }

    abstract fun getTitle(): String

    /**
     * The base version only tags the log and passes the color to the debug call; subclasses
     * override it to react to each desktop text color the observer receives while attached.
     */
    open fun applyWallpaperColor(color: Int) {
        AppLogger.tag("WidgetApply")
        DynamicHolder.debug(color)
    }

    open fun applyColorGroup(colorGroup: ThemeColorGroup?) {
        AppLogger.tag("WidgetApply")
        DynamicHolder.debug(colorGroup)
    }

    /**
     * Returns false when the context is not a Launcher, when the icon cache is null or has no
     * widget color group, or when the lookup throws.
     */
    fun hasRealThemeColorGroup(): Boolean {
        val launcher = context as? Launcher
        if (launcher == null) {
            AppLogger.tag("WidgetApply")
            DynamicHolder.debug()
            return false
        }
        return try {
            LauncherAppState.getInstance(launcher).iconCache?.hasWidgetColorGroup() == true
        } catch (e: Exception) {
            AppLogger.tag("WidgetApply")
            DynamicHolder.warn()
            false
        }
    }

    open fun updateWidgetColor(colors: ArrayList<Int>) {
    }

    // Whether this view handles the given widget type.
    open fun checkWidgetType(widgetType: String): Boolean {
        return false
    }

    open fun setAppWidget(widgetId: Int) {
    }

    open fun updateAppWidgetSize(
        newOptions: Any?,
        minWidth: Int,
        minHeight: Int,
        maxWidth: Int,
        maxHeight: Int
    ) {

    }

    /**
     * By default only WeatherWidgetHostView instances pass, so other hosts return early from
     * onAttachedToWindow and get no color adaptation unless they override this.
     */
    open fun isColorFilterable(): Boolean {
        return this is WeatherWidgetHostView
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isColorFilterable()) {
            AppLogger.tag("WidgetApply")
            DynamicHolder.debug()
            return
        }
        // Keeps the coroutine from being launched again when the view is re-attached; only the
        // observer removed at detach is registered again.
        if (colorAdaptationSetup) {
            // If the owner, the Launcher or its view model is missing, registration is skipped
            // without any other effect.
            ViewLifecycleUtils.findLifecycleOwner(this)?.let { owner ->
                (context as? Launcher)?.getWallpaperColorViewModel()?.desktopTextColor
                    ?.observe(owner, textColorObserver)
            }
            AppLogger.tag("WidgetApply")
            DynamicHolder.debug()
            return  // already done
        }
        val owner = ViewLifecycleUtils.findLifecycleOwner(this)
        if (owner == null) {
            AppLogger.tag("WidgetApply")
            DynamicHolder.verbose()
            return
        }
        val launcher = context as? Launcher
        if (launcher == null) {
            AppLogger.tag("WidgetApply")
            DynamicHolder.verbose()
            return
        }
        val vm = launcher.getWallpaperColorViewModel()
        if (vm == null) {
            AppLogger.tag("WidgetApply")
            DynamicHolder.verbose()
            return
        }
        // Set before the coroutine starts so that an attach arriving while the IO work runs takes
        // the re-register branch above instead of starting a second lookup.
        colorAdaptationSetup = true
        // LiveData ties the observer to the owner's lifecycle and delivers the latest color, if
        // one exists, once the owner is active.
        vm.desktopTextColor.observe(owner, textColorObserver)
        // The coroutine runs in the owner's lifecycleScope, so it is cancelled if that owner is
        // destroyed first, and the result is applied back on the main thread.
        owner.lifecycleScope.launch {
            val colorGroup = withContext(DefaultDispatchers.IO) {
                try {
                    val iconCache = LauncherAppState.getInstance(launcher).iconCache

                    // Check if there is a theme that needs layout-based color adaptation.
                    if (iconCache != null && iconCache.iconPackConfig == null && !iconCache.hasThemeLayoutColors()) {
                        // No layout-based color needed - regular widgets keep their original colors
                        AppLogger.tag("WidgetApply")
                        DynamicHolder.debug()
                        return@withContext null
                    }

                    // Reached when an icon pack config is set, when the theme has layout colors,
                    // or when iconCache is null; a null cache falls to the final else and yields
                    // null.
                    if (iconCache?.hasWidgetColorGroup() == true) {
                        // Layout specifies widget color group - use it
                        val iconAdapterColors = iconCache.widgetAdapterColors
                        // An empty first collection means there are no adapter entries, so the
                        // else branch returns null and nothing is applied.
                        val size = iconAdapterColors.first.size
                        if (size > 0) {
                            val defaultColors = ThemeInfo.Companion
                            // The six roles are read in the same order that the ThemeColorGroup
                            // constructor below takes them.
                            val surface = defaultColors.getColor(
                                iconAdapterColors, "surface",
                                -328966
                            )
                            val onSurface = defaultColors.getColor(
                                iconAdapterColors, "on_surface",
                                -15066598
                            )
                            val primary = defaultColors.getColor(
                                iconAdapterColors, "primary",
                                -14979341
                            )
                            val onPrimary = defaultColors.getColor(
                                iconAdapterColors, "on_primary",
                                -1
                            )
                            val secondary = defaultColors.getColor(
                                iconAdapterColors, "secondary",
                                -10525848
                            )
                            val secondary1 = defaultColors.getColor(
                                iconAdapterColors, "secondary_1",
                                -4341306
                            )
                            ThemeColorGroup(
                                surface,
                                onSurface,
                                primary,
                                onPrimary,
                                secondary,
                                secondary1
                            )
                        } else {
                            AppLogger.tag("WidgetApply")
                            DynamicHolder.debug()
                            null
                        }
                    } else null
                } catch (e: Exception) {
                    // Any exception in the lookup, including one from
                    // LauncherAppState.getInstance, yields null, so no group is applied.
                    AppLogger.tag("WidgetApply")
                    DynamicHolder.warn()
                    null
                }
            }
            // A null result leaves the widget's colors untouched.
            colorGroup?.let { applyColorGroup(it) }
        }
    }

    /**
     * Leaves colorAdaptationSetup true, so the next attach registers the observer again rather
     * than rerunning the color lookup.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (context as? Launcher)?.getWallpaperColorViewModel()?.desktopTextColor
            ?.removeObserver(textColorObserver)
    }

    /**
     * Keeps focus on this host instead of letting it reach the widget's child views.
     */
    override fun getDescendantFocusability(): Int {
        return ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    /**
     * Returns false until a long press has happened, so child views keep receiving the gesture
     * before then.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (mDragLayer != null) {
            if (mLongPressHelper.hasPerformedLongPress()) {
                // A long press was already performed; consume the rest of this gesture.
                mLongPressHelper.cancelLongPress()
                return true
            }

            when (ev.action) {
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    mLongPressHelper.cancelLongPress()
                    return false
                }
                MotionEvent.ACTION_DOWN -> {
                    // Registering with the drag layer lets onTouchComplete cancel the pending
                    // check when the drag layer finishes the gesture.
                    mLongPressHelper.postCheckForLongPress()
                    mDragLayer!!.setTouchCompleteListener(this)
                }
            }
        }
        return false
    }

    /**
     * Called by the drag layer when a touch it was tracking ends.
     */
    final override fun onTouchComplete() {
        mLongPressHelper.cancelLongPress()
    }

    /**
     * Always returns false, so this view never claims the touch stream; it only clears the pending
     * long-press check on up or cancel.
     */
    final override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> mLongPressHelper.cancelLongPress()
        }
        return false
    }

    /**
     * Clears both the framework's long-press state and the helper's posted check.
     */
    final override fun cancelLongPress() {
        super.cancelLongPress()
        mLongPressHelper.cancelLongPress()
    }
}
