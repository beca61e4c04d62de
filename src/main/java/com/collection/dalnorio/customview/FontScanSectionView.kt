/*
 * Shows the name of the chosen text style in a title view. Construction inflates the layout
 * attached to this view and sends title clicks to a dispatcher built with this view. refreshLabel
 * copies the label of fontEntries at selectedFontIndex into that title. Setting selectedFontIndex
 * alone does not change the text; refreshLabel has to run after it.
 */
package com.collection.dalnorio.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.mi.launcher.cool.R
import unnamed.ClickDispatcher2
import unnamed.Listener
import unnamed.FontStyleEntry
import unnamed.TextStyle
import unnamed.TextViewHolder
import unnamed.TextViewHolderImpl

class FontScanSectionView (context: Context, attributes: AttributeSet?): SectionView(context, attributes) {
    val binding: TextViewHolder
    /**
     * Index into fontEntries; 0 selects the "Default" entry.
     */
    var selectedFontIndex = 0
    @JvmField var unusedIndex = 0
    var fontScanListener: Listener? = null

    companion object {
        /**
         * Holds 18 entries, so valid indexes run from 0 to 17.
         */
        @JvmField
        val fontEntries: ArrayList<FontStyleEntry> = arrayListOf(
            FontStyleEntry("Default", TextStyle.DEFAULT),
            FontStyleEntry("Bold", TextStyle.BOLD),
            FontStyleEntry("Italic", TextStyle.ITALIC),
            FontStyleEntry("Bold Italic", TextStyle.BOLD_ITALIC),
            FontStyleEntry("Script", TextStyle.SCRIPT),
            FontStyleEntry("Bold Script", TextStyle.BOLD_SCRIPT),
            FontStyleEntry("Fraktur", TextStyle.FRAKTUR),
            FontStyleEntry("Double Struck", TextStyle.DOUBLE_STRUCK),
            FontStyleEntry("Monospace", TextStyle.MONOSPACE),
            FontStyleEntry("Circled", TextStyle.CIRCLED),
            FontStyleEntry("Negative Circled", TextStyle.NEGATIVE_CIRCLED),
            FontStyleEntry("Squared", TextStyle.SQUARED),
            FontStyleEntry("Negative Squared", TextStyle.NEGATIVE_SQUARED),
            FontStyleEntry("Underline", TextStyle.UNDERLINE),
            FontStyleEntry("Double Underline", TextStyle.DOUBLE_UNDERLINE),
            FontStyleEntry("Dotted", TextStyle.DOTTED),
            FontStyleEntry("Wavy Underline", TextStyle.WAVY_UNDERLINE),
            FontStyleEntry("Currency", TextStyle.CURRENCY)
        )
    }

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = TextViewHolderImpl(layoutInflater.inflate(R.layout.edititem_font_scan, this, true))

        binding.titleView.setOnClickListener(ClickDispatcher2(6, this))
    }

    fun refreshLabel() {
        // Out-of-range indexes leave the current text as it is. With 18 entries, an index of 18 or
        // -1 skips the assignment.
        if (selectedFontIndex >= 0 && selectedFontIndex < fontEntries.size) {
            binding.titleView.text = fontEntries[selectedFontIndex].label
        }
    }
}
