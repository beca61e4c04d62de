/*
 * Builds a colour-picking section for the island. It inflates its layout and checks that the
 * colour list and title views exist. It then wires the list to an adapter and a decoration that
 * both receive this view, and restores the saved choice from the "IslandColorView" preferences
 * file. The stored value is a colour, which is turned into a position in colors.
 */
package com.collection.dalnorio.customview

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.launcher.cool.R
import unnamed.ColorItemDecoration
import unnamed.ErrorLogger
import unnamed.ItemAdapter

class IslandColorView  (context: Context, attributes: AttributeSet?): SectionView(context, attributes) {
    /**
     * Editor for the "IslandColorView" preferences file, created once during construction.
     */
    @JvmField val prefsEditor: SharedPreferences.Editor
    /**
     * Position in colors, or -1 when the stored colour is not one of them.
     */
    @JvmField var selectedColorIndex = -1

    companion object {
        @JvmField
        val colors: ArrayList<Int> = arrayListOf(
            -16777216,
            -1,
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
        // The layout is inflated without attaching and then added by hand, so the lookups below
        // search only the inflated subtree.
        val ind = layoutInflater.inflate(R.layout.edititem_color, this, false)

        addView(ind)
        val colorView = ind.findViewById<RecyclerView>(R.id.color_view)
        if (colorView == null) {
            val resourceName = ind.resources.getResourceName(R.id.color_view)
            ErrorLogger.throwNullPointer("Missing required view with ID: $resourceName")
            // The explicit throw makes this branch end in an exception for the compiler. This is
            // what lets prefsEditor, a val, be assigned only in the last branch.
            throw NullPointerException()
        } else if (ind.findViewById<RelativeLayout>(R.id.rl_title) == null) {
            val resourceName = ind.resources.getResourceName(R.id.rl_title)
            ErrorLogger.throwNullPointer("Missing required view with ID: $resourceName")
            throw NullPointerException()
        } else {
            colorView.apply {
                addItemDecoration(ColorItemDecoration(1, this@IslandColorView))
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                val adapter = ItemAdapter(5, this@IslandColorView)
                setAdapter(adapter)
            }
            val sharedPref = context.getSharedPreferences("IslandColorView", Context.MODE_PRIVATE)
            prefsEditor = sharedPref.edit()
            // The preference holds a colour value. When none is saved, the default -0x1000000
            // equals -16777216, which is colors[0], so the next line turns it into index 0. A
            // saved colour that is not in the list gives -1.
            this.selectedColorIndex = sharedPref.getInt("color", -0x1000000)

            selectedColorIndex = colors.indexOf(selectedColorIndex)
        }
    }
}
