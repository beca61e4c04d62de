/*
 * Hosts a ComposeWidgetView inside the launcher's basic widget frame and chooses what it renders
 * by a widget type looked up for the widget id. Construction stores the id and runs init(), which
 * fills the transparent container with the compose view and falls back to a default type when none
 * is stored. Wallpaper colors and theme color groups are passed straight to the compose view.
 * Inside a FlipWidgetView, the measure pass is replaced to size the container from the host cell
 * span and hide the title.
 */
package com.mi.launcher.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.welrovan.cmnwidgetsdk.ComposeWidgetView
import com.mi.launcher.CellLayout
import com.mi.launcher.Launcher
import java.util.Objects
import unnamed.ThemeColorGroup
import unnamed.WidgetThemeUtils

class ComposeWidgetWrapView constructor(
    context: Context, widgetId: Int
) : OSBasicWidget(context, 0) {

    lateinit var composeView: ComposeWidgetView

    /**
     * Inflation from attributes gives widget id -1.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, -1)

    init {
        // The context must be a Launcher or the cast throws. init() is then called explicitly with
        // that launcher and id in place.
        alignText = true
        mLauncher = context as Launcher
        this.widgetId = widgetId
        init()
    }

    override fun getTitle(): String {
      return ""
    }

    override fun init() {
        super.init()
        alignText = false
        mWidgetContainer.setStartColor(Color.TRANSPARENT)
        mWidgetContainer.setEndColor(Color.TRANSPARENT)
        composeView = ComposeWidgetView(Objects.requireNonNull(context))
        mWidgetContainer.addView(composeView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The container is centered with no side margins, so the compose content fills the frame
        // evenly.
        val layoutParams = mWidgetContainer.getLayoutParams() as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.CENTER
        layoutParams.marginStart = 0
        layoutParams.marginEnd = 0
        widgetType = WidgetThemeUtils.getWidgetType(context, widgetId)
        composeView.widgetId = widgetId
        // An empty stored type falls back to the internal calendar widget type before the compose
        // view is told to render it.
        if (widgetType.isEmpty()) {
            widgetType = "cool_happy_calendar_widget_internal"
        }
        composeView.updateType(widgetType)
    }

    override fun applyWallpaperColor(color: Int) {
        composeView.setAdapterWallpaperColor(color)
    }

    override fun applyColorGroup(colorGroup: ThemeColorGroup?) {
        composeView.setColorGroup(colorGroup)
    }

    override fun isColorFilterable(): Boolean {
         return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This walks up the ancestors to find a FlipWidgetView, and the custom measurement runs
        // only when one is found.
        var flipWidgetView: FlipWidgetView? = null
        var parent = parent
        while (parent != null) {
            if (parent is FlipWidgetView) {
                flipWidgetView = parent
                break
            }
            parent = parent.parent
        }
        if (flipWidgetView != null) {
            val widgetWidth = MeasureSpec.getSize(widthMeasureSpec) // 原 widget 宽度
            val widgetHeight = MeasureSpec.getSize(heightMeasureSpec) // 原 widget 高度
            setMeasuredDimension(widgetWidth, widgetHeight)
            if (mWidgetContainer != null) {
                // 获取父布局 LayoutParams
                var parentLP = flipWidgetView.layoutParams
                // If the flip view's own params are not cell params, its direct parent's params
                // are tried instead.
                if (parentLP !is CellLayout.LayoutParams) {
                    val parentAfterTransform = flipWidgetView.parent
                    val viewGroup = if (parentAfterTransform is ViewGroup) parentAfterTransform else null
                    if (viewGroup != null && viewGroup.layoutParams is CellLayout.LayoutParams) {
                        parentLP = viewGroup.layoutParams
                    }
                }
                // 计算 cellSpanX
                var cellSpanX = 2
                // A span of zero or less, or params that are not from CellLayout, leave the
                // default of 2.
                if (parentLP is CellLayout.LayoutParams) {
                    cellSpanX = if (parentLP.cellHSpan > 0) parentLP.cellHSpan else 2
                }
                // 标题图标宽度
                val iconWidth = mWidgetTitleView.icon.bounds.width()
                val widgetLP = mWidgetContainer.layoutParams as FrameLayout.LayoutParams
                widgetLP.height = widgetHeight
                // The container width drops one cell's width minus the title icon width, using
                // integer division: width 400, span 4 and icon 40 give 400 - (100 - 40) = 340.
                widgetLP.width = widgetWidth - (widgetWidth / cellSpanX - iconWidth)

                val width = widgetLP.width
                widgetLP.gravity = Gravity.CENTER
                // 确保孩子 View 居中并完整显示
                val widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                val heightSpec = MeasureSpec.makeMeasureSpec(widgetLP.height, MeasureSpec.EXACTLY)
                // The container is measured exactly, and this branch returns without calling
                // super.onMeasure.
                mWidgetContainer.measure(widthSpec, heightSpec)
            }
            // 隐藏标题
            mWidgetTitleView?.visibility = View.GONE
            return
        }
        // 其他情况直接调用父类方法
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
