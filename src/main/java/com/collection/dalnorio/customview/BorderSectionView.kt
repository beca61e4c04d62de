/*
 * Builds the border-picking section of an editor screen. It inflates a shared layout into itself,
 * sets the title text, and sets up a horizontal RecyclerView whose adapter and spacing decoration
 * are both given this view. The companion lists hold 14 border keys and 14 icon resources, so both
 * have the same length. Only construction happens in this class; its public fields are not read or
 * changed here.
 */
package com.collection.dalnorio.customview

import android.content.Context
import android.util.AttributeSet
import android.util.LruCache
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.launcher.cool.R
import unnamed.BorderSectionListener
import unnamed.ItemSpacingDecoration
import unnamed.MultiTypeAdapter2

class BorderSectionView(context: Context, attributeSet: AttributeSet?) :
    SectionView(context, attributeSet) {
    // Capacity is an eighth of the maximum heap size expressed in kilobytes
    @JvmField val cache = LruCache<Any, Any>(((Runtime.getRuntime().maxMemory() / 1024L).toInt() / 8))

    val rv: RecyclerView
    var selectedColorIndex: String? = null
    var borderListener: BorderSectionListener? = null
    var index = -1

    companion object {
        @JvmField
        val borderKeys = arrayListOf(
            "border_none", "img_border6_", "img_border7_",
            "img_border8_", "img_border9_", "img_border10_", "img_border11_", "img_border12_",
            "img_border13_", "img_border14_", "img_border15_","img_border16_", "img_border17_","img_border18_"
        )
        @JvmField
        val borderIcons = arrayListOf(
            R.drawable.icon_none,
            R.drawable.icon_border1_1, R.drawable.icon_border2_1, R.drawable.icon_border3_1,
            R.drawable.icon_border4_1, R.drawable.icon_border5_1,R.drawable.icon_border6_1,
            R.drawable.icon_border7_1,R.drawable.icon_border8_1,R.drawable.icon_border9_1,
            R.drawable.icon_border10_1, R.drawable.icon_border11_1,R.drawable.icon_border12_1,
            R.drawable.icon_border13_1
        )
    }

    init {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.edititem_bg, this, true)

        findViewById<TextView>(R.id.tv_title)!!.text = resources.getString(R.string.border)
        rv = findViewById<RecyclerView>(R.id.rv_editable_items)!!
        // Fixed size lets the RecyclerView skip relaying itself out when adapter contents change.
        // The cache keeps up to 10 scrolled-off item views ready for reuse without rebinding.
        rv.setHasFixedSize(true)
        rv.setItemViewCacheSize(10)
        rv.addItemDecoration(ItemSpacingDecoration(this, 1))
        rv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        val adapter = MultiTypeAdapter2(1, this)
        rv.adapter = adapter

    }
}
