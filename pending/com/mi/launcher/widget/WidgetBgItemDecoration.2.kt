package com.mi.launcher.widget

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.ComposeGroups

class WidgetBgItemDecoration(private var list: ArrayList<WidgetBgBean>): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val width = (60 * Resources.getSystem().displayMetrics.density).toInt()
        val parentWidth = parent.measuredWidth
        var position = parent.getChildAdapterPosition(view)
        val spacing = ComposeGroups.calculateSpacing(width, 3, parentWidth, 4)
        // Column offsets for three columns of 60 dp items. With parentWidth 900, width 165 and
        // spacing 30, the offsets are 30, -75 and -180.
        val leftMargin = spacing - (parentWidth/3 - width - spacing) * (position % 3)
        outRect.left = leftMargin
        // First row gets full top spacing, later rows half.
        if(position < 3) {
            outRect.top = spacing
        } else {
            outRect.top = spacing /2
        }
        // Only positions size - 2 and above get the full bottom spacing.
        if(position > list.size -3) {
            outRect.bottom = spacing;
        } else {
            outRect.bottom = spacing/2
        }
    }
}
