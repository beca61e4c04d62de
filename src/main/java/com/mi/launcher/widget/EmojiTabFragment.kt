/*
 * Shows every smile icon in a five-column grid and saves the one the user picks as that widget's
 * theme. onCreateView reads the starting index from the "current_emoji" argument and builds an
 * EmojiAdapter whose click callback runs selectEmoji. selectEmoji updates the fragment, the
 * attached SmileQuoteView and the stored JSON in turn. widgetId and widgetView must be set by the
 * host before a pick; with no widgetView, a pick only changes selectedEmoji.
 */
package com.mi.launcher.widget

import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mi.launcher.compat.UserManagerCompat
import com.mi.launcher.cool.R

class EmojiTabFragment : Fragment() {

    /**
     * Index into SmileQuoteView.smileIcons, written only by onCreateView and selectEmoji.
     */
    var selectedEmoji = 0
        private set

    var widgetId = 0
    var widgetView: SmileQuoteView? = null

    companion object {

        /**
         * Declared in the companion, yet it runs in the fragment's member scope, so the adapter
         * callback can call it directly; requireContext throws if the fragment is not attached.
         */
        fun EmojiTabFragment.selectEmoji(index: Int) {
            this.selectedEmoji = index
            widgetView?.let { view ->
                view.selectEmoji = index
                if (view.viewBean.emojiIv.isNotEmpty()) {
                    (view.viewBean.emojiIv[0] as ImageView).setImageResource(SmileQuoteView.smileIcons[index])
                }
                view.invalidate()

                // With no bean yet, a default SmileQuoteBean is used, so every field except
                // smileIcon takes its default values.
                val bean = view.bean ?: SmileQuoteBean()
                bean.smileIcon = index
                val json = Gson().toJson(bean)
                UserManagerCompat.setWeatherWidgetTheme(
                    requireContext(),
                    widgetId,
                    json
                )

                // Stored only after the save, so later picks update this same bean.
                view.bean = bean
            }
        }

    }

    class EmojiAdapter(
        private var selectEmoji: Int,
        private val onSelect: (select: Int) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Set on attach; onCreateViewHolder reads its context, so creating holders before
         * attachment would throw.
         */
        private lateinit var rv: RecyclerView

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            rv = recyclerView
        }

        override fun getItemCount(): Int {
            return SmileQuoteView.smileIcons.size
        }

        override fun onCreateViewHolder(p: ViewGroup, vt: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(rv.context)
                .inflate(R.layout.dialog_quote_edit_iv_item, p, false)
            return IvHolder(view as ImageView)
        }

        /**
         * Runs onSelect first, then rebinds just the old and new cells; picking the same cell
         * again notifies it twice and saves again.
         */
        fun updateSelection(selectEmoji: Int) {
            val old = this.selectEmoji
            this.selectEmoji = selectEmoji
            this.onSelect(this.selectEmoji)
            this.notifyItemChanged(old)
            this.notifyItemChanged(this.selectEmoji)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as IvHolder
            holder.view.setImageResource(SmileQuoteView.smileIcons[position])
            holder.view.isSelected = position == selectEmoji
            // The captured position stays valid because the icon list is fixed in size and order.
            holder.view.setOnClickListener {
                updateSelection(position)
            }
        }

        class IvHolder(val view: ImageView) : RecyclerView.ViewHolder(view)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_emoji_tab, container, false)
        // Falls back to 0 both when there are no arguments and when the key is missing.
        selectedEmoji = arguments?.getInt("current_emoji") ?: 0
        view.findViewById<RecyclerView>(R.id.emoji_rv).apply {
            layoutManager = GridLayoutManager(this@EmojiTabFragment.context, 5)
            adapter = EmojiAdapter(selectedEmoji) {
                selectEmoji(it)
            }
            // 50dp from the system density, not the fragment's resources.
            val itemSize = (50 * Resources.getSystem().displayMetrics.density).toInt()
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val columnCount = 5
                    val widthPx = (parent.measuredWidth - parent.paddingLeft - parent.paddingRight)
                    val averageWidthPx = widthPx / columnCount
                    // gap between columns so that the items fill the whole width
                    val margin = (widthPx - itemSize * columnCount) / 4
                    val column = parent.getChildAdapterPosition(view) % columnCount
                    if (column == 0) {
                        outRect.left = 0
                    } else {
                        // Moves the item so its left edge sits at column*(margin+itemSize) across
                        // the width. Example: width 1000, itemSize 100, so cell 200 and margin
                        // 125; column 1 gets 225-200=25, and column 4 gets 900-800=100, ending
                        // flush at 1000.
                        outRect.left = column * (margin + itemSize) - column * averageWidthPx
                    }
                    outRect.top = (6 * Resources.getSystem().displayMetrics.density).toInt()
                }
            })
        }
        return view
    }

}
