/*
 * Shows a two-column grid of five widget style previews and marks the one whose type key equals
 * currentType, read from the "current_type" argument. Preview drawables and type keys live in two
 * parallel arrays that the adapter indexes by the same position, so their order must match.
 * Tapping a preview hands the fragment, that key and the adapter to StyleClickListener. The item
 * layout is inflated without a parent, so each cell gets its fixed size when it is bound.
 */
package com.mi.launcher.widget

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.launcher.CellLayout
import com.mi.launcher.ItemInfo
import com.mi.launcher.cool.R
import com.mi.launcher.databinding.WidgetThemesItemLayoutBinding
import java.util.Objects
import unnamed.StyleClickListener
import unnamed.StyleItemDecoration

class StyleTabFragment : Fragment() {
    /**
     * Stays empty when the arguments carry no "current_type"; read by the adapter on every bind to
     * decide which cell shows the selection mark.
     */
    var currentType: String = ""
    val selectedType get() = currentType

    var widgetView: SmileQuoteView? = null
    var itemInfo: ItemInfo? = null
    var cellLayout: CellLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView: View = inflater.inflate(R.layout.fragment_style_tab, container, false)
        // With no arguments, currentType keeps whatever value it already had.
        arguments?.apply {
            currentType = getString("current_type", "")
        }
        val recyclerView: RecyclerView = rootView.findViewById(R.id.style_rv)
        recyclerView.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        // Position i here must describe the same style as mTypeList[i]; getItemCount uses this
        // array's size, so mTypeList must be at least as long or binding throws.
        val mThemesList = intArrayOf(
            R.drawable.smile_quote_bg_preview_4x2_1,
            R.drawable.smile_quote_bg_preview_4x2_2,
            R.drawable.smile_quote_bg_preview_4x2_3,
            R.drawable.smile_quote_bg_preview_4x2_4,
            R.drawable.smile_quote_widget_prview,
        )
        val mTypeList = arrayOf(
            "quote_4x2_1", "quote_4x2_2", "quote_4x2_3", "quote_4x2_4", "quote",
        )
        recyclerView.addItemDecoration(StyleItemDecoration(mTypeList))
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int {
                return mThemesList.size
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val styleHolder = holder as StyleHolder
                // 150 x 100 dp converted with the system display density, not the fragment
                // context, e.g. density 2.75 gives 412 x 275 px.
                val params = FrameLayout.LayoutParams(
                    (150 * Resources.getSystem().displayMetrics.density).toInt(),
                    (100 * Resources.getSystem().displayMetrics.density).toInt(),
                )
                styleHolder.itemBinding.root.layoutParams = params
                val key = mTypeList[position]
                // Only cells whose key equals currentType show the mark, so at most one appears
                // while the keys stay distinct.
                styleHolder.itemBinding.selected.visibility =
                    if (key == currentType) View.VISIBLE else View.GONE
                styleHolder.itemBinding.iv.setImageResource(mThemesList[position])
                // Inside the anonymous adapter, this is the adapter itself, so the listener gets
                // the fragment, the tapped key, the adapter and 1.
                styleHolder.itemBinding.iv.setOnClickListener(
                    StyleClickListener(
                        this@StyleTabFragment, key, this, 1
                    )
                )
            }

            override fun onCreateViewHolder(
                parent: ViewGroup, viewType: Int
            ): RecyclerView.ViewHolder {
                // No parent is passed to inflate, which is why onBindViewHolder sets the root's
                // layout params explicitly.
                return StyleHolder(
                    Objects.requireNonNull(
                        WidgetThemesItemLayoutBinding.inflate(LayoutInflater.from(context))
                    )
                )
            }
        }
        return rootView
    }

    class StyleHolder(val itemBinding: WidgetThemesItemLayoutBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
