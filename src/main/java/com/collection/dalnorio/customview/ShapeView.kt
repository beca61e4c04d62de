/*
 * Builds the island shape picker. It inflates its layout and requires that the title and shape
 * list views exist. It gives the list a horizontal layout manager and an adapter built with this
 * view. It then starts a new thread for a task built with this view, and finally restores the
 * saved position from the "ShapeView" preferences file.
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
import kotlin.concurrent.thread
import unnamed.BackgroundTask
import unnamed.ErrorLogger
import unnamed.MultiTypeAdapter2
import unnamed.ShapeBinding

class ShapeView(context: Context, attributes: AttributeSet?) : SectionView(context, attributes) {
    val shapeHolder: ShapeBinding
    /**
     * -1 holds only until construction ends. The init block replaces it with the stored position,
     * or with 0 when nothing is saved.
     */
    @JvmField var selectedPosition = -1
    @JvmField val prefsEditor: SharedPreferences.Editor

    companion object {
        @JvmField
        val shapeIcons: ArrayList<Int> = arrayListOf(
            R.drawable.island_shade_circle,
            R.drawable.island_shade_heart, R.drawable.island_shade_star, R.drawable.island_shade_apple,
            R.drawable.island_shade_cat, R.drawable.island_shade_cotton, R.drawable.island_shade_dart,
            R.drawable.island_shade_diamond, R.drawable.island_shade_waterdrop, R.drawable.island_shade_flower,
            R.drawable.island_shade_hexagon, R.drawable.island_shade_pentagon, R.drawable.island_shade_rhombus
        )

        /**
         * Empty here; nothing in this class adds to it.
         */
        @JvmField
        val shapes: ArrayList<Any?> = arrayListOf()
    }

    init {
        val layoutInflater = LayoutInflater.from(context)
        // The layout is inflated unattached and added explicitly, so the lookups below search only
        // the inflated subtree.
        val ind = layoutInflater.inflate(R.layout.edititem_shape, this, false)
        addView(ind)
        val rlTitle = ind.findViewById<RelativeLayout>(R.id.rl_title)

        if (rlTitle == null) {
            val resourceName = ind.resources.getResourceName(R.id.rl_title)
            ErrorLogger.throwNullPointer("Missing required view with ID: $resourceName")
            // Throwing here ends this branch for the compiler. This lets the vals shapeHolder and
            // prefsEditor be assigned only in the innermost else.
            throw NullPointerException()
        } else {
            val shapeView = ind.findViewById<RecyclerView>(R.id.shape_view)
            if (shapeView == null) {
                val resourceName = ind.resources.getResourceName(R.id.shape_view)
                ErrorLogger.throwNullPointer("Missing required view with ID: $resourceName")
                throw NullPointerException()
            } else{
                this.shapeHolder = ShapeBinding(shapeView)
                shapeView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                shapeView.adapter = MultiTypeAdapter2(5, this)
                // kotlin.concurrent.thread creates and starts a new thread at once to run the
                // task's run method, so construction does not wait for it to finish.
                thread(block = BackgroundTask(7, this)::run)

                val sharedPref = context.getSharedPreferences("ShapeView", Context.MODE_PRIVATE)
                prefsEditor = sharedPref.edit()

                // Reads from the same "ShapeView" file that prefsEditor edits.
                selectedPosition = sharedPref.getInt("selected_position", 0)
            }

        }
    }
}
