/*
 * Sets up a font-colour section. It inflates its layout attached to this view and wraps the result
 * in a binding. It then gives the colour RecyclerView a decoration, a horizontal layout manager
 * and an adapter, and the decoration and adapter both receive this view.
 */
package com.collection.dalnorio.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.launcher.cool.R
import unnamed.EdititemFontBinding
import unnamed.FontColorItemDecoration
import unnamed.FontColorListener
import unnamed.MultiTypeAdapter2

class FontColorSectionView  (context: Context, attributes: AttributeSet?): SectionView(context, attributes) {
    val bind: EdititemFontBinding

    /**
     * Starts at -1, which is outside the 0 to 19 range of colors.
     */
    var selectedColorIndex = -1

    var fontColorListener: FontColorListener? = null

    companion object {
        /**
         * Holds the same 20 values as IslandColorView.colors but with the first two swapped, so an
         * index into one list does not name the same value in the other.
         */
        @JvmField
        val colors: ArrayList<Int> = arrayListOf(
            -1,
            -16777216,
            -103573,
            -98481,
            -6335957,
            -23294,
            -2838729,
            -331052,
            -15104,
            -15145338,
            -8855665,
            -12997463,
            -16718081,
            -14774273,
            -12163140,
            -8625922,
            -3904018,
            -553037,
            -1117194,
            -5657683
        )
    }

    init {
        val layoutInflater = LayoutInflater.from(context)
        this.bind = EdititemFontBinding(layoutInflater.inflate(R.layout.edititem_font, this, true))

        bind.colorView.apply {
            addItemDecoration(FontColorItemDecoration(this@FontColorSectionView, 0))
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val adapter = MultiTypeAdapter2(3, this@FontColorSectionView)
            setAdapter(adapter)
        }
    }
}
