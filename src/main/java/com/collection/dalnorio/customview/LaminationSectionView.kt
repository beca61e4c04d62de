/*
 * Builds the lamination-picking section from the same edititem_bg layout as BorderSectionView,
 * with its own title, a fixed list height and a horizontal layout. The companion holds 7 keys and
 * 7 icon resources. The adapter and the decoration are both given this view.
 */
package com.collection.dalnorio.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.launcher.cool.R
import unnamed.LaminationItemDecoration
import unnamed.Listener2
import unnamed.MultiTypeAdapter

class LaminationSectionView(context: Context, attributeSet: AttributeSet?) :
    SectionView(context, attributeSet) {
    val rv: RecyclerView
    var selectedColorIndex: String? = null
    var laminationListener: Listener2? = null
    /**
     * Starts at -1, which is outside the 7 entries.
     */
    var index = -1

    companion object {
        @JvmField
        val laminationKeys = arrayListOf(
            "lamination_none", "img_cover1",
            "img_cover2", "img_cover3", "img_cover4", "img_cover5", "img_cover6"
        )
        @JvmField
        val laminationIcons = arrayListOf(
            R.drawable.icon_none,
            R.drawable.cover_1, R.drawable.cover_2, R.drawable.cover_3, R.drawable.cover_4,
            R.drawable.cover_5, R.drawable.cover_6
        )
    }

    init {

        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.edititem_bg, this, true)

        findViewById<TextView>(R.id.tv_title)!!.text = resources.getString(R.string.lamination)
        // The !! makes construction fail with an exception if the inflated layout lacks this id.
        rv = findViewById<RecyclerView>(R.id.rv_editable_items)!!

        val layoutParams = rv.layoutParams
        // getDimension returns pixels as a float, and toInt drops the fraction. Assigning the
        // params back makes the list take the new height on the next layout pass.
        layoutParams.height = resources.getDimension(R.dimen.dp_40).toInt()
        rv.layoutParams = layoutParams
        rv.addItemDecoration(LaminationItemDecoration(0, this))
        rv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)


        val adapter = MultiTypeAdapter(6, this)
        rv.adapter = adapter

    }
}
