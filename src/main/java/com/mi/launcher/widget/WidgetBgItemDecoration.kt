/*
 * Computes per-item offsets for a grid of background previews. The left inset places each item in
 * its column. Top and bottom gaps are full spacing at the grid's edges and half spacing between
 * rows, so the halves of neighbouring rows add up to one spacing. The list is read only for its
 * size.
 */
package com.mi.launcher.widget

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import unnamed.ComposeGroups

// Spaces the background previews in two columns (120dp) or three columns (60dp) with gaps derived
// from the parent width
class WidgetBgItemDecoration @JvmOverloads constructor(
    private val list: ArrayList<WidgetBgBean>,
    private val columns: Int = 2
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (columns == 3) {
            val width = (60 * Resources.getSystem().displayMetrics.density).toInt()
            val parentWidth = parent.measuredWidth
            var position = parent.getChildAdapterPosition(view)
            val spacing = ComposeGroups.spacing(width, 3, parentWidth, 4)
            // Column 0 gets left = spacing, and each further column shifts by (parentWidth/3 -
            // width - spacing); for example, parentWidth 900, width 180 and spacing 60 give 60, 0
            // and -60.
            val leftMargin = spacing - (parentWidth/3 - width - spacing) * (position % 3)
            outRect.left = leftMargin
            if(position < 3) {
                outRect.top = spacing
            } else {
                outRect.top = spacing /2
            }
            if(position > list.size -3) {
                outRect.bottom = spacing;
            } else {
                outRect.bottom = spacing/2
            }
            return
        }
        val layoutWidth = (120.0f * Resources.getSystem().displayMetrics.density).toInt()
        val measuredWidth = parent.measuredWidth
        val targetPosition = parent.getChildAdapterPosition(view)
        val spacing = ComposeGroups.spacing(layoutWidth, 2, measuredWidth, 3)
        val halfWidth = measuredWidth / 2
        outRect.left =
            spacing - ((halfWidth - layoutWidth) - spacing) * (targetPosition % 2)
        if (targetPosition < 2) {
            outRect.top = spacing
        } else {
            outRect.top = spacing / 2
        }
        // Only positions above list.size - 2 get the full bottom gap; with 5 items, that is only
        // position 4.
        if (targetPosition > list.size - 2) {
            outRect.bottom = spacing
        } else {
            outRect.bottom = spacing / 2
        }
    }
}
