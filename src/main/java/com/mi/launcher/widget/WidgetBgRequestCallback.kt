/*
 * Turns request results into WidgetBgBean lists for the background picker. Each NodeBean's
 * resources object is filled in place with the node's name and preview URL. The new list is then
 * posted on parent as a DispatchRunnable6, together with the shared targetList, the RecyclerView
 * and the progress view, so that work runs from the UI thread's queue.
 */
package com.mi.launcher.widget

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lib.request.NodeBean
import com.lib.request.Request

import unnamed.DispatchRunnable6

class WidgetBgRequestCallback(
    private val progress: View,
    private val parent: ViewGroup,
    private val rv: RecyclerView,
    private val targetList: ArrayList<WidgetBgBean>
) : Request.Callback<WidgetBgBean> {
    override fun onUpgrade(text: String) {}

    override fun onResult(list: ArrayList<NodeBean<WidgetBgBean>>) {
        val widgetBgBeanList = ArrayList<WidgetBgBean>()
        for (nodeBean in list) {
            val widgetBgBean = nodeBean.resources.apply {
                this.name = nodeBean.name
                this.previewUrl = nodeBean.preview
            }
            widgetBgBeanList.add(widgetBgBean)
        }
        parent.post(DispatchRunnable6(targetList, widgetBgBeanList, rv, progress, 1))
    }

    override fun onFail(e: Throwable) {}

    /**
     * Re-posts only when the updated node count differs from the list already held; the parameter
     * shadows the targetList field, hence this.targetList.
     */
    override fun onUpgrade(targetList: ArrayList<NodeBean<WidgetBgBean>>) {
        if (this.targetList.size != targetList.size) {
            val list = ArrayList<WidgetBgBean>()
            for (bean in targetList) {
                val widgetBgBean = bean.resources.apply {
                    this.name = bean.name
                    this.previewUrl = bean.preview
                }
                list.add(widgetBgBean)
            }
            parent.post(DispatchRunnable6(this.targetList, list, rv, progress, 1))
        }
    }
}
