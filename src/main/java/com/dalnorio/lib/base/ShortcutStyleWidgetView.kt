package com.dalnorio.lib.base

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.mi.launcher.cool.R
import unnamed.BaseWidgetView

/**
 * Widget drawn as one title TextView filling the whole view. The shared icon sits above the text
 * in portrait and to its left otherwise.
 */
abstract class ShortcutStyleWidgetView(context: Context, attrs: AttributeSet?) : BaseWidgetView(context) {

    lateinit var mWidgetTitleView: TextView

    open var drawableView : View? = null

    init {
        // inflate the title view
        mWidgetTitleView = mInflater.inflate(R.layout.lib_shortcut_widgets, this, false) as TextView

        addView(mWidgetTitleView)

        mWidgetTitleView = findViewById<View>(R.id.lib_widget_title) as TextView

        // All instances share one blank ALPHA_8 bitmap, created on first use. iconSize must
        // already be positive, because the default of -1 would make createBitmap throw.
        if (iconBitmap == null) {
            iconBitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ALPHA_8)
        }

        val iconBitmapDrawable = BitmapDrawable(context.resources, iconBitmap)
        // setCompoundDrawables uses the drawable's bounds as given, so they must be set here.
        iconBitmapDrawable.bounds.set(0, 0, iconSize, iconSize)

        val isSmall = resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT

        if (!isSmall) {
            mWidgetTitleView.setCompoundDrawables(null, iconBitmapDrawable, null, null)
            mWidgetTitleView.compoundDrawablePadding = iconPadding.toInt()
        } else {
            mWidgetTitleView.setCompoundDrawables(iconBitmapDrawable, null, null, null)
            mWidgetTitleView.compoundDrawablePadding = 0
        }
        mWidgetTitleView.setTextSize(titleTextSize)

        mWidgetTitleView.text = title
        // The pixel size set here replaces the sp size set two lines above.
        mWidgetTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        mWidgetTitleView.setTextColor(ColorStateList.valueOf(0xFFFFFFFF.toInt()))
        mWidgetTitleView.setShadowLayer(0f, 0f, 0f, 0)
    }

    fun getIconBackgroundDrawable(): BitmapDrawable? {
        return null
    }

    public final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
        var layoutParams = mWidgetTitleView.layoutParams
        layoutParams!!.width = width
        layoutParams.height = height
        val childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        val childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        mWidgetTitleView.measure(childWidthSpec, childHeightSpec)
        // The title is centred vertically through its top padding. For example, height 200 and
        // titleMaxHeight 120 give (200 − 120) / 2 = 40.
        val titleHeight = titleMaxHeight.coerceAtMost(height)
        val datum = ((layoutParams.height - titleHeight)/2).coerceAtLeast(0)

        mWidgetTitleView.setPadding(titlePadding / 2, datum, titlePadding / 2, 0)
        var drawableView = this.drawableView

        // The optional drawableView is centred horizontally and given the same top offset as the
        // title. It is measured as a square as tall as the icon compound drawable, so it lines up
        // with the icon.
        if (drawableView != null) {
            layoutParams = drawableView.getLayoutParams()
            val drawableParams = layoutParams as FrameLayout.LayoutParams
            drawableParams.gravity = Gravity.CENTER_HORIZONTAL
            drawableParams.topMargin = datum

            val height = (mWidgetTitleView.getCompoundDrawables().get(1) ?: mWidgetTitleView.getCompoundDrawables().get(0)).getBounds().height();

            val childWidthSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            val childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)

            drawableView!!.measure(childWidthSpec, childHeightSpec)
        }
    }

    /**
     * These settings are shared by every instance and read during construction and measuring, so
     * they must be set before any widget is created.
     */
    companion object {

        /**
         * Maximum height of the title area used to center it vertically.
         */
        @JvmField
        var titleMaxHeight = -1

        /**
         * Minimum height of title text.
         */
        @JvmField
        var titleMinHeight = -1

        /**
         * Size of the icon bitmap shown with the title.
         */
        @JvmField
        var iconSize = -1

        /**
         * Horizontal padding of the title, split evenly between both sides.
         */
        @JvmField
        var titlePadding = 0

        /**
         * Separation between icon and name
         */
        @JvmField
        var iconPadding = 0F

        /**
         * Text size for widget title
         */
        @JvmField
        var titleTextSize = 12.0f

        /**
         * Shared blank bitmap used as the title's icon.
         */
        @JvmField
        var iconBitmap: Bitmap? = null
    }

}
