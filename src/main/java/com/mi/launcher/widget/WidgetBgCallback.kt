/*
 * Turns Request node lists into WidgetBgBean lists and posts a DispatchRunnable6 on the parent
 * view. It passes the old list, the new list, the RecyclerView, the progress view and a mode
 * number. onResult always posts with 1. onUpgrade(list) posts with 2, but only when the item count
 * changed. Failures and string upgrades are ignored.
 */
package com.mi.launcher.widget

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lib.request.NodeBean
import com.lib.request.Request
import unnamed.DispatchRunnable6

class WidgetBgCallback(
    private val progress: View,
    private val parent: ViewGroup,
    private val rv: RecyclerView,
    private val list: ArrayList<WidgetBgBean>,
) : Request.Callback<WidgetBgBean> {
    override fun onFail(throwable: Throwable) {
    }

    override fun onUpgrade(list: ArrayList<NodeBean<WidgetBgBean>>) {
        val oldData = this.list
        // Only the size is compared, so an update with the same count but different content is not
        // posted.
        if(oldData.size != list.size) {
            val newData = ArrayList<WidgetBgBean>()
            for(node in list){
                // The node's own resources object is filled with the node's name and preview and
                // reused rather than copied.
                val mWidgetBg = node.resources
                mWidgetBg.name = node.name
                mWidgetBg.previewUrl = node.preview
                newData.add(mWidgetBg)
            }
            val dispatchRunnable = DispatchRunnable6(oldData, newData, rv, progress, 2)
            parent.post(dispatchRunnable)
        }
    }

    override fun onUpgrade(s: String) {
    }

    override fun onResult(list: ArrayList<NodeBean<WidgetBgBean>>) {
        val newData = ArrayList<WidgetBgBean>()
        for(node in list){
            val mWidgetBg = node.resources
            mWidgetBg.name = node.name
            mWidgetBg.previewUrl = node.preview
            newData.add(mWidgetBg)
        }
        val dispatchRunnable = DispatchRunnable6(this.list, newData, rv, progress, 1)
        parent.post(dispatchRunnable)
    }

}
