/*
 * Binds each WidgetBgBean to a fixed-size preview tile. The image is loaded through
 * Request.loadImage from the bean's preview_name and previewUrl. A selected marker shows when the
 * bean's name equals oldBean's, and a WidgetBgClickListener carrying widgetView and dialog handles
 * taps on the image.
 */
package com.mi.launcher.widget

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lib.request.Request
import com.mi.launcher.`Folder$FolderShapeHolder` as FolderShapeHolder
import com.mi.launcher.databinding.WidgetThemesItemLayoutBinding

import unnamed.BgSelectDialog
import unnamed.WeatherWidgetHostView
import unnamed.WidgetBgClickListener

class WidgetBgSelectAdapter(
    private val context: Context,
    private val list: ArrayList<WidgetBgBean>,
    private val oldBean: WidgetBgBean?,
    private val widgetView: WeatherWidgetHostView,
    private val dialog: BgSelectDialog
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = list.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without a parent, so the root has no layout params until onBindViewHolder sets
        // them.
        val layoutInflate = WidgetThemesItemLayoutBinding.inflate(LayoutInflater.from(context))
        return FolderShapeHolder(layoutInflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FolderShapeHolder
        // The size is 120 by 60 dp, matching the 120dp item width that WidgetBgItemDecoration
        // assumes for two columns.
        val layoutParams = ViewGroup.LayoutParams(
            (120.0f * Resources.getSystem().displayMetrics.density).toInt(),
            (60.0f * Resources.getSystem().displayMetrics.density).toInt()
        )
        val binding = holder.itemBinding
        binding.root.layoutParams = layoutParams
        val widgetBgBean = list[position]
        Request.loadImage(context, binding.iv, widgetBgBean.preview_name, widgetBgBean.previewUrl, 0, null)
        binding.selected.visibility = if (oldBean?.name == widgetBgBean.name) View.VISIBLE else View.GONE
        binding.iv.setOnClickListener(WidgetBgClickListener(0, context, widgetView, widgetBgBean, dialog))
    }
}
