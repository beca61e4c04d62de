/*
 * Lists WidgetBgBean backgrounds as fixed-size preview cells for a VivoWeatherClockView inside a
 * BgSelectDialog. Each preview is loaded through Request.loadImage by preview name and URL, with a
 * RoundRectDrawable passed along. The cell whose name matches oldBean is marked, and a tap hands
 * the context, widget, bean and dialog to WeatherWidgetThemeListener. The adapter keeps the
 * caller's list reference, so changes made to that list show up once the adapter is notified.
 */
package com.mi.launcher.widget

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lib.request.Request
import com.mi.launcher.`Folder$FolderShapeHolder`
import com.mi.launcher.databinding.WidgetThemesItemLayoutBinding
import unnamed.BgSelectDialog
import unnamed.RoundRectDrawable
import unnamed.WeatherWidgetThemeListener

class WidgetBgAdapter(
    private val context: Context,
    private val list: ArrayList<WidgetBgBean>,
    private val oldBean: WidgetBgBean?,
    private val widgetView: VivoWeatherClockView,
    private val dialog: BgSelectDialog,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val folderHolder = holder as `Folder$FolderShapeHolder`
        // 60 x 120 dp at system density, e.g. density 3 gives 180 x 360 px.
        val width = (60 * Resources.getSystem().displayMetrics.density).toInt()
        val heightDP = (120 * Resources.getSystem().displayMetrics.density).toInt()
        val params = ViewGroup.LayoutParams(
            width,
            heightDP,
        )
        val itemBinding = folderHolder.itemBinding
        itemBinding.root.layoutParams = params
        val mWidgetBg = list[position]
        Request.loadImage(
            context,
            itemBinding.iv,
            mWidgetBg.preview_name,
            mWidgetBg.previewUrl,
            0,
            RoundRectDrawable(context)
        )
        // Matching is by name only: a null oldBean marks nothing, and duplicate names would mark
        // several cells.
        itemBinding.selected.visibility =
            if (oldBean != null && mWidgetBg.name == oldBean.name) View.VISIBLE else View.GONE
        itemBinding.iv.setOnClickListener(
            WeatherWidgetThemeListener(
                context,
                widgetView,
                mWidgetBg,
                dialog
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without a parent, so onBindViewHolder supplies the layout params.
        return `Folder$FolderShapeHolder`(
            WidgetThemesItemLayoutBinding.inflate(
                LayoutInflater.from(context)
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
