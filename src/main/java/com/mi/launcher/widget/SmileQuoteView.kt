/*
 * Shows a quote widget on the launcher. updateView reads the stored JSON config for this widget id
 * and parses it with Gson into a SmileQuoteBean. It then inflates one of several data-bound quote
 * layouts into mWidgetContainer and records that layout's views in viewBean. onMeasure reads
 * viewBean to size the root view to a square or a 2:1 box, and picks a quote text size and line
 * count by measuring with a shared TextPaint. The constructor and setAppWidget both store the
 * widget id and rerun updateView, which clears and rebuilds the container's children from the
 * current config.
 */
package com.mi.launcher.widget

import android.content.Context
import android.text.TextPaint
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mi.launcher.CellLayout
import com.mi.launcher.Utilities
import com.mi.launcher.compat.UserManagerCompat
import com.mi.launcher.cool.R
import com.mi.launcher.databinding.SmileQuoteView4x21BindingImpl
import com.mi.launcher.databinding.SmileQuoteView4x22BindingImpl
import com.mi.launcher.databinding.SmileQuoteView4x23BindingImpl
import com.mi.launcher.databinding.SmileQuoteView4x24BindingImpl
import com.mi.launcher.databinding.SmileQuoteViewBindingImpl
import com.mi.launcher.widget.custom.WidgetConfigUtils
import unnamed.Analytics
import unnamed.DynamicHolder
import java.util.Objects

/**
 * Takes the widget id at construction and builds its content immediately in the init block, so the
 * view has children before it is first measured.
 */
class SmileQuoteView(context: Context, widgetId: Int) :
    OSBasicWidget(context) {
    /**
     * Parsed config for this widget; stays null until a parse in updateView returns a value or the
     * built-in default is created.
     */
    var bean: SmileQuoteBean? = null
    /**
     * Filled by updateView whenever it inflates a layout and read by onMeasure, so its views
     * always belong to the last inflated layout.
     */
    val viewBean = ViewBean()

    // Views of the currently inflated quote layout
    class ViewBean {
        var rootView: View? = null
        var quoteTv: TextView? = null
        var authorTv: TextView? = null
        // Holds one image view for most layouts and three for quote_4x2_3; updateView only sets an
        // icon on the first one.
        val emojiIv = ArrayList<ImageView>()
    }
    /**
     * Index into smileIcons; starts at 0, the first icon, and is overwritten with the bean's
     * smileIcon on every updateView that reaches layout selection.
     */
    var selectEmoji = defaultMode
    /**
     * Becomes true after the first layout pass and is never reset in this class.
     */
    var changeLayout = false
    /**
     * Key passed to UserManagerCompat.getWeatherWidgetTheme when updateView loads the config.
     */
    var widgetId = 0
    /**
     * Scratch paint used only by onMeasure to try out text sizes before applying the chosen size
     * to quoteTv.
     */
    private val paint: TextPaint
    override fun getTitle(): String {
        return ""
    }

    override fun init() {
        super.init()
        alignText = false
        // Passes 0 for both the start and end color of the widget container.
        mWidgetContainer.setStartColor(0)
        mWidgetContainer.setEndColor(0)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!changeLayout) {
            changeLayout = true
        }
    }

    // The "quote" layout is square; the others are fitted into a 2:1 box
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These start from the parent's offered size and are narrowed below to the box that the
        // root view is measured with.
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        val layoutWidth = mWidgetContainer.measuredWidth
        val layoutHeight = mWidgetContainer.measuredHeight
        // For the square layout the side is the smaller container dimension; for example, a
        // 400x150 container gives a 150x150 box.
        if (bean?.type == "quote") {
            width = layoutWidth.coerceAtMost(layoutHeight)
            height = width
        } else {
            // Fit the largest 2:1 box inside the container; for example, 400x150 gives 300x150
            // because 400 > 2*150, and 200x150 gives 200x100.
            var layoutWidthScale = layoutWidth
            var layoutHeightScale = layoutHeight
            if (layoutWidth > layoutHeight * 2) {
                layoutWidthScale = layoutHeight * 2
            } else {
                layoutHeightScale = layoutWidth / 2
            }
            // If that 2:1 box overflows the size offered by the parent, fit the 2:1 box into the
            // offer instead; for example, an offer of 500x200 with a 300x150 box keeps 300x150.
            if (layoutWidthScale > width || layoutHeightScale > height) {
                if (width > height * 2) {
                    width = height * 2
                } else {
                    height = width / 2
                }
            } else {
                width = layoutWidthScale
                height = layoutHeightScale
            }
        }
        Analytics.tracker.report("OSBasicWidget")
        val type = bean?.type
        DynamicHolder.log()
        // All text limits scale with the smaller box side; for a 300x150 box minimum is 150,
        // maxWidth 120 and maxHeight 360.
        val minimum = minOf(width, height)
        val maxWidth = minimum * 0.8
        val maxHeight = maxWidth * 3
        // The root view is forced to exactly the computed box, whatever the parent offered.
        viewBean.rootView?.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
        val metrics = context.resources.displayMetrics
        val iconSize = Utilities.ATLEAST_S
        val quotePadding = 0.87
        // With minimum 150, the three-line limit is 0.8*360 = 288 px of single-line text width,
        // and the four-line limit is 4*120*0.87 = 417.6 px.
        val maxTextWidthTripleLine = maxHeight * 0.8
        val maxTextWidthQuadLine = 4 * maxWidth * quotePadding
        // The search starts from 18sp converted to whole pixels and then steps in 2 px increments.
        var textSize = Math.round(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                18f,
                metrics
            )
        ).toFloat()
        paint.textSize = textSize
        var maxLength = paint.measureText(viewBean.quoteTv?.text.toString())
        // Shrink the text until it fits the three-line width
        while (maxLength > maxTextWidthTripleLine) {
            // Each step recomputes the width of the whole quote as one line; empty text measures
            // 0, so the loop is skipped.
            paint.textSize = paint.textSize - 2
            maxLength = paint.measureText(viewBean.quoteTv?.text.toString())
        }
        var fontHeight = paint.fontMetrics.descent - paint.fontMetrics.ascent
        var isQuadLine = false

        // Growth stops once four lines would take at least 47% of the smaller side; with minimum
        // 150 that is 70.5 px, so the font height must stay below about 17.6 px.
        val quotePadHeight = 0.47
        // Grow the text while four lines still fit
        while (fontHeight * 4 < minimum * quotePadHeight && maxLength < maxTextWidthQuadLine) {
            paint.textSize = paint.textSize + 2
            maxLength = paint.measureText(viewBean.quoteTv?.text.toString())
            fontHeight = paint.fontMetrics.descent - paint.fontMetrics.ascent
            isQuadLine = true
        }
        // A wide box whose single-line text width is under 2.9*minimum (435 px for minimum 150)
        // gets two lines; otherwise it gets four lines if the text grew and three if it did not.
        if (maxLength < minimum * 2.9 && width > height) {

            viewBean.quoteTv?.setLines(2)
        }  else {
            if (isQuadLine) {
                viewBean.quoteTv?.setLines(4)
            } else {
                viewBean.quoteTv?.setLines(3)
            }
        }
        // The size is applied in pixels because paint.textSize is already in pixels, not sp.
        viewBean.quoteTv?.setTextSize(TypedValue.COMPLEX_UNIT_PX, paint.textSize)
        viewBean.quoteTv?.requestLayout()
    }

    override fun setAppWidget(widgetId: Int) {
        super.setAppWidget(widgetId)
        // The id is stored before updateView because updateView uses it to load this widget's
        // config.
        this.widgetId = widgetId
        updateView()
    }

    fun updateView() {
        val i: Int = WidgetConfigUtils.defaultIndex
        val json = UserManagerCompat.getWeatherWidgetTheme(context, widgetId)
        // Cell spans from CellLayout.LayoutParams choose the default layout when no config or type
        // is stored.
        val params = layoutParams
        Objects.toString(params)
        try {
            // Gson returns null for null or empty JSON, which leads into the default bean below
            // rather than the catch.
            bean = Gson().fromJson(
                json,
                object : TypeToken<SmileQuoteBean>() {}
            )
            if (bean == null) {
                // The default bean uses a 2-cell-wide span to choose the square layout, and any
                // other span or other params type to choose quote_4x2_2.
                bean = SmileQuoteBean().apply {
                    quote = "“A person's smile worth millions of dollars.”"
                    type = if ((params is CellLayout.LayoutParams) && params.cellHSpan == 2) {
                        "quote"
                    } else {
                        "quote_4x2_2"
                    }
                }
            }
        } catch (e: Throwable) {
            Log.e("OSBasicWidget", "updateView: $e")
            val viewBinding = DataBindingUtil.inflate<SmileQuoteView4x22BindingImpl>(
                LayoutInflater.from(context), R.layout.smile_quote_view_4x2_2,
                mWidgetContainer, true
            )
            viewBean.rootView = viewBinding.smileRoot
            viewBean.quoteTv = viewBinding.quoteTv
            viewBean.emojiIv.clear()
            viewBean.emojiIv.add(viewBinding.emojiIv)
        }

        // From here on, the container is emptied and refilled, so any fallback layout from the
        // catch is replaced whenever bean is not null.
        val data = bean ?: return
        mWidgetContainer.removeAllViews()
        // A stored bean with an empty type is given one from the span: 4 cells wide gives
        // quote_4x2_2 and anything else gives quote; without CellLayout params the type stays
        // empty and falls to the else branch.
        if (data.type.isEmpty() && params is CellLayout.LayoutParams) {
            data.type = if (params.cellHSpan == 4) {
                "quote_4x2_2"
            } else {
                "quote"
            }
        }
        // Each branch inflates with attachToParent true, so the binding's views are already
        // children of mWidgetContainer when their references are copied into viewBean.
        when(data.type) {
            "quote" -> {
                val viewBinding = DataBindingUtil.inflate<SmileQuoteViewBindingImpl>(
                    LayoutInflater.from(context), R.layout.smile_quote_view,
                    mWidgetContainer, true
                )
                viewBean.rootView = viewBinding.smileRoot
                viewBean.quoteTv = viewBinding.quoteTv
                viewBean.authorTv = viewBinding.authorTv
                viewBean.emojiIv.clear()
                viewBean.emojiIv.add(viewBinding.emojiIv)
            }
            "quote_4x2_1" -> {
                val viewBinding = DataBindingUtil.inflate<SmileQuoteView4x21BindingImpl>(
                    LayoutInflater.from(context), R.layout.smile_quote_view_4x2_1,
                    mWidgetContainer, true
                )
                viewBean.rootView = viewBinding.smileRoot
                viewBean.quoteTv = viewBinding.quoteTv
                viewBean.emojiIv.clear()
                viewBean.emojiIv.add(viewBinding.emojiIv)
            }
            "quote_4x2_2" -> {
                val viewBinding = DataBindingUtil.inflate<SmileQuoteView4x22BindingImpl>(
                    LayoutInflater.from(context), R.layout.smile_quote_view_4x2_2,
                    mWidgetContainer, true
                )
                viewBean.rootView = viewBinding.smileRoot
                viewBean.quoteTv = viewBinding.quoteTv
                viewBean.authorTv = viewBinding.authorTv
                viewBean.emojiIv.clear()
                viewBean.emojiIv.add(viewBinding.emojiIv)
            }
            "quote_4x2_3" -> {
                val viewBinding = DataBindingUtil.inflate<SmileQuoteView4x23BindingImpl>(
                    LayoutInflater.from(context), R.layout.smile_quote_view_4x2_3,
                    mWidgetContainer, true
                )
                viewBean.rootView = viewBinding.smileRoot
                viewBean.quoteTv = viewBinding.quoteTv
                viewBean.authorTv = viewBinding.authorTv
                viewBean.emojiIv.clear()
                viewBean.emojiIv.add(viewBinding.emojiIv1)
                viewBean.emojiIv.add(viewBinding.emojiIv2)
                viewBean.emojiIv.add(viewBinding.emojiIv3)
            }
            "quote_4x2_4" -> {
                val viewBinding = DataBindingUtil.inflate<SmileQuoteView4x24BindingImpl>(
                    LayoutInflater.from(context), R.layout.smile_quote_view_4x2_4,
                    mWidgetContainer, true
                )
                viewBean.rootView = viewBinding.smileRoot
                viewBean.quoteTv = viewBinding.quoteTv
                viewBean.authorTv = viewBinding.authorTv
                viewBean.emojiIv.clear()
                viewBean.emojiIv.add(viewBinding.emojiIv)
            }
            else -> {
                val viewBinding = DataBindingUtil.inflate<SmileQuoteViewBindingImpl>(
                    LayoutInflater.from(context), R.layout.smile_quote_view,
                    mWidgetContainer, true
                )
                viewBean.rootView = viewBinding.smileRoot
                viewBean.quoteTv = viewBinding.quoteTv
                viewBean.authorTv = viewBinding.authorTv
                viewBean.emojiIv.clear()
                viewBean.emojiIv.add(viewBinding.emojiIv)
            }
        }
        // smileIcon must be between 0 and 13, since it directly indexes the 14-entry smileIcons
        // list.
        selectEmoji = data.smileIcon
        if (viewBean.emojiIv.isNotEmpty()) {
            val emojyIv = viewBean.emojiIv.first()
            emojyIv.setImageResource(smileIcons[selectEmoji])
        }
        // Text is set only for a non-empty quote; otherwise the layout keeps its own text, and the
        // author line is only written together with a quote.
        if (data.quote?.isNotEmpty() == true) {
            viewBean.quoteTv?.text = data.quote
            if (data.author?.isNotEmpty() == true) {
                // The author is shown after an em dash, and "—Author" is used when no author is
                // stored.
                viewBean.authorTv?.text = "—${data.author}"
            } else {
                viewBean.authorTv?.text = "—Author"
            }
        }
    }

    companion object {
        /**
         * Icons are chosen by position, so reordering this list changes which icon any stored
         * smileIcon index shows.
         */
        internal val smileIcons = arrayListOf(
            R.drawable.smile_weather_emoji_1,
            R.drawable.smile_weather_emoji_2,
            R.drawable.smile_weather_emoji_3,
            R.drawable.smile_weather_emoji_4,
            R.drawable.smile_weather_emoji_5,
            R.drawable.smile_weather_emoji_6,
            R.drawable.smile_weather_emoji_7,
            R.drawable.smile_weather_emoji_8,
            R.drawable.smile_weather_emoji_9,
            R.drawable.smile_weather_emoji_10,
            R.drawable.smile_weather_emoji_11,
            R.drawable.smile_weather_emoji_12,
            R.drawable.smile_weather_emoji_13,
            R.drawable.smile_weather_emoji_14,
        )
        /**
         * Has 40 entries, the same count as the author list, so one index is valid in both lists.
         */
        internal val quotes = arrayListOf(
            "“Smile is the most beautiful language.”",
            "“Smile is the best business card.”",
            "“Life is faced with a true smile, is watching over the obstacles in the future.”",
            "“Thank you for your smile, once panic over my time.”",
            "“Only in your smile do I have breath.”",
            "“When life gives you a hundred reasons to cry, show life that you have a thousand reasons to smile.”",
            "“Better to forget sorrows and smile than to remember them and be sad.”",
            "“Three things ease life's toil: hope, sleep, and smile.”",
            "“Be cheerful and hopeful. Spend your life smiling.”",
            "“Wear a plastic smile, and you wear a mask; wear a true one, and you wear your soul.”",
            "“You smiled and talked to me of nothing, and I felt that for this I had been waiting long.”",
            "“Peace begins with a smile.”",
            "“Wrinkles should merely indicate where smiles have been.”",
            "“A smile is a curve that sets everything straight.”",
            "“Every time you smile at someone, it is an action of love, a gift to that person, a beautiful thing.”",
            "“If you see someone without a smile, give them one of yours.”",
            "“Smile, it is the key that fits the lock of everybody's heart.”",
            "“He smiled understandingly... it concentrated on you with an irresistible prejudice in your favor.”",
            "“Better to be the one who smiled than the one who didn't smile back.”",
            "“Wear a smile and have friends; wear a scowl and have wrinkles.”",
            "“A warm smile is the universal language of kindness.”",
            "“Your smile will give you a positive countenance that will make people feel comfortable around you.”",
            "“Smile at strangers and you might just change a life.”",
            "“A smile is the light in your window that tells others that there is a caring, sharing person inside.”",
            "“Let my soul smile through my heart and my heart smile through my eyes, that I may scatter rich smiles in sad hearts.”",
            "“Smile, for everyone lacks self-confidence and more than any other one thing a smile reassures them.”",
            "“Laughter is wine for the soul—laughter soft, or loud and deep, tinged through with seriousness.”",
            "“Life does not cease to be funny when people die any more than it ceases to be serious when people laugh.”",
            "“The most wasted of all days is one without laughter.”",
            "“A day without laughter is a day wasted.”",
            "“Against the assault of laughter, nothing can stand.”",
            "“Laughter is the sun that drives winter from the human face.”",
            "“One cannot think well, love well, sleep well, if one has not dined well... and laughed well.”",
            "“With mirth and laughter let old wrinkles come.”",
            "“Laughter is the closest distance between two people.”",
            "“The human race has only one really effective weapon: laughter.”",
            "“To laugh is to live profoundly.”",
            "“Smile, for everyone lacks self-confidence and more than any other one thing a smile reassures them.”",
            "“Laughter is an instant vacation.”",
            "“A smile is the chosen vehicle for all ambiguities”."
        )

        internal val author = arrayListOf(
            "proverb",
            "proverb",
            "Victor Hugo",
            "Tagore",
            "Charles Dickens",
            "Wilcox",
            "Christina Rossetti",
            "Arthur Schopenhauer",
            "L.M. Montgomery",
            "Ancient Roman proverbs",
            "Tagore",
            "Mother Teresa",
            "Mark Twain",
            "Phyllis Diller",
            "Mother Teresa",
            "Dolly Parton",
            "Anthony J. D'Angelo",
            "F. Scott Fitzgerald",
            "Susanna Moodie",
            "George Eliot",
            "William Arthur Ward",
            "Les Brown",
            "Steve Maraboli",
            "Denis Waitley",
            "Paramahansa Yogananda",
            "André Maurois",
            "Seán O'Casey",
            "George Bernard Shaw",
            "E.E. Cummings",
            "Charlie Chaplin",
            "Mark Twain",
            "Victor Hugo",
            "Virginia Woolf",
            "William Shakespeare",
            "Victor Borge",
            "Mark Twain",
            "Milan Kundera",
            "André Maurois",
            "Milton Berle",
            "Herman Melville",
        )

        /**
         * Starting value of selectEmoji, and the index of the first icon.
         */
        const val defaultMode = 0
    }

    init {
        this.widgetId = widgetId
        // updateView does not use paint, so it can run before paint is assigned, while onMeasure
        // needs paint to be set.
        updateView()
        paint = TextPaint()
    }
}
