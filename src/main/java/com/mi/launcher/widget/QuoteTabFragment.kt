/*
 * Lets the user pick a quote for a quote widget, either from SmileQuoteView.quotes shown in a
 * RecyclerView or as custom text typed into an edit field, with the radio button customRb marking
 * custom mode. onCreateView preselects from the "current_quote" argument. It then keeps
 * selectIndex, isCustom and customText in step with list clicks, the radio button and text edits,
 * while QuoteAdapter holds its own copy of the index that updateSelectIndex refreshes. A list
 * click writes the quote to widgetView and stores it as JSON under widgetId, so both should be set
 * before the user taps; getSelectedQuote reads the resulting choice.
 */
package com.mi.launcher.widget

import android.graphics.Rect
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.mi.launcher.compat.UserManagerCompat
import com.mi.launcher.cool.R

class QuoteTabFragment : Fragment() {

    /**
     * -1 means no list quote is selected (custom mode); otherwise it is an index into
     * SmileQuoteView.quotes and the parallel SmileQuoteView.author.
     */
    private var selectIndex = -1

    /**
     * When true, getSelectedQuote returns customText instead of a list quote.
     */
    private var isCustom = false

    private lateinit var adapter: QuoteAdapter

    lateinit var customRb: RadioButton

    var customText = ""

    var widgetId = 0

    /**
     * When null, list clicks still change the selection, but nothing is drawn or saved.
     */
    var widgetView: SmileQuoteView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val content = inflater.inflate(R.layout.fragment_quote_tab, container, false)
        val currentQuote = arguments?.getString("current_quote") ?: ""
        // indexOf gives -1 when the quote is not in the list; a missing argument becomes "" and,
        // unless the list holds "", leaves the custom radio checked with an empty edit field.
        selectIndex = SmileQuoteView.quotes.indexOf(currentQuote)
        customRb = content.findViewById(R.id.custom_rb)
        val editTv = content.findViewById<TextView>(R.id.edit_tv)
        customRb.isChecked = (selectIndex == -1)
        if (selectIndex == -1 && currentQuote.isNotEmpty()) {
            // This is set before the TextWatcher below is added, so the prefill does not run
            // afterTextChanged.
            editTv.text = currentQuote
            customText = currentQuote
        }
        adapter = QuoteAdapter(
            SmileQuoteView.quotes, selectIndex, customRb
        ) { index ->
            // Applies the picked quote to the widget and stores it as the widget's theme
            selectIndex = index
            customRb.isChecked = false
            isCustom = false
            val quoteView = widgetView
            if (quoteView != null && index >= 0 && index < SmileQuoteView.quotes.size) {
                val quote: String = SmileQuoteView.quotes[index]
                val author: String = SmileQuoteView.author[index]
                quoteView.viewBean.quoteTv?.text = quote
                if (author.isNotEmpty()) {
                    quoteView.viewBean.authorTv?.text = "\u2014$author"
                }
                quoteView.invalidate()
                // Reuses the widget's existing bean so its other fields are kept in the saved
                // JSON, and stores it back so the next click reuses it.
                val bean = quoteView.bean ?: SmileQuoteBean()
                bean.quote = quote
                bean.author = author
                val json = Gson().toJson(bean)
                UserManagerCompat.setWeatherWidgetTheme(requireContext(), widgetId, json)
                quoteView.bean = bean
            }
        }
        // Only checking reacts; unchecking, as list clicks do, leaves the state to the click
        // handler.
        customRb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectIndex = -1
                isCustom = true
                adapter.updateSelectIndex(-1)
            }
        }

        editTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val string = s?.toString() ?: ""
                customText = string
                // Typing switches to custom mode, and clearing the field falls back to the first
                // list quote (index 0); unlike a list click, the widget itself is not updated
                // here.
                if (customText.isNotEmpty()) {
                    selectIndex = -1
                    isCustom = true
                    customRb.isChecked = true
                    adapter.updateSelectIndex(selectIndex)
                } else {
                    selectIndex = 0
                    isCustom = false
                    customRb.isChecked = false
                    adapter.updateSelectIndex(0)
                }
            }
        })
        val view = content.findViewById<RecyclerView>(R.id.quote_rv)
        view.adapter = adapter
        view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = (8.0f * Resources.getSystem().displayMetrics.density).toInt()
            }
        })
        // Posted so the scroll runs after the list is laid out; index 0 is already at the top, and
        // -1 has no row.
        if (selectIndex > 0) {
            view.post { scrollToSelectedTab(view, this) }
        }
        return content
    }

    companion object {
        /** Scrolls the quote list to the fragment's selected quote (the posted step of onCreateView). */
        @JvmStatic
        fun scrollToSelectedTab(view: RecyclerView, fragment: QuoteTabFragment) {
            // Reads selectIndex when the posted task runs, not when it was posted.
            view.scrollToPosition(fragment.selectIndex)
        }
    }

    /**
     * Returns quote to author, so selectIndex 2 outside custom mode gives quotes[2] to author[2].
     * Custom mode gives customText with an empty author, and an out-of-range index gives two empty
     * strings.
     */
    fun getSelectedQuote(): Pair<String, String> {
        return if (!isCustom && selectIndex != -1) {
            if (selectIndex >= 0 && selectIndex < SmileQuoteView.quotes.size)
                SmileQuoteView.quotes[selectIndex] to SmileQuoteView.author[selectIndex] else "" to ""
        } else {
            customText to ""
        }
    }

    private class QuoteAdapter(

        private val quotes: ArrayList<String>,

        private var selectIndex: Int,

        private val customRb: RadioButton,

        private val onSelect: (Int) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Set when the adapter is attached, which RecyclerView does before asking for view
         * holders; onCreateViewHolder takes its context from it.
         */
        private lateinit var rv: RecyclerView

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            rv = recyclerView
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val rootView = LayoutInflater.from(rv.context).inflate(R.layout.dialog_quote_edit_tv_item, parent, false)
            return Holder(rootView)
        }

        override fun getItemCount() = quotes.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as Holder
            holder.text.text = quotes[position]
            holder.authorTv.text = "--${SmileQuoteView.author[position]}"
            holder.rb.isChecked = selectIndex == position
            holder.itemView.isSelected = selectIndex == position
            holder.view.setOnClickListener {
                // Keeps the previous index so both the old and the new row are rebound and their
                // radio states redrawn.
                val oldSelect = selectIndex
                selectIndex = position
                customRb.isChecked = false
                onSelect(position)
                notifyItemChanged(oldSelect)
                notifyItemChanged(selectIndex)
            }
        }

        fun updateSelectIndex(index: Int) {
            val oldSelect = selectIndex
            selectIndex = index
            // Negative indices have no row, so passing -1 only clears the old highlight.
            if (oldSelect >= 0) {
                notifyItemChanged(oldSelect)
            }
            if (selectIndex >= 0) {
                notifyItemChanged(selectIndex)
            }
        }

        private class Holder(val view: View) : RecyclerView.ViewHolder(view) {
            val text: TextView = view.findViewById(R.id.quote_tv)

            val authorTv: TextView = view.findViewById(R.id.author_tv)

            val rb: RadioButton = view.findViewById(R.id.quote_rb)
        }
    }
}
