package unnamed

import android.view.KeyEvent
import android.view.View
import com.collection.dalnorio.customview.BorderSectionView
import com.teldarel.edit.lib.IconEditActivity
import java.util.Objects

/**
 * Kind 0 handles a border choice. Any other kind handles an icon shape choice.
 */
class ClickHandler4(
    @JvmField val target: KeyEvent.Callback,
    @JvmField val position: Int,
    @JvmField val holder: Any?,
    @JvmField val adapterRef: Any?,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val view1 = target as BorderSectionView
                val t1 = holder as MultiTypeAdapter2
                val c1 = (adapterRef as WidgetHolder).imageView
                val regex = Regex("\\d+")
                val s = view1.selectedColorIndex.toString()
                // The parsed number is discarded.
                regex.find(s, 0)?.value?.toIntOrNull()
                val borderListener = view1.borderListener
                if (borderListener != null) {
                    val go1 = borderListener as BorderListener
                    // The border key for the clicked position is written into the config and
                    // pushed through configState.
                    val b0 = BorderSectionView.borderKeys.get(
                        position,
                    ) as String
                    val b1 = go1.config as WidgetConfig2
                    b1.border = b0
                    val editWidgetConfigModel =
                        (go1.owner as ChoiceItem).editWidgetConfigModel
                    editWidgetConfigModel.configState().update(b1)
                }
                // The old item is redrawn only when the selection moves.
                if (view1.index != position) {
                    t1.notifyItemChanged(view1.index)
                }
                // Position 0 leaves the image untouched. Other positions make it visible (0 is
                // VISIBLE) and clear its color filter.
                if (position != 0) {
                    c1.setVisibility(0)
                    c1.clearColorFilter()
                }
                // Updated last, so the check above compares against the previous index.
                view1.index = position
            }

            else -> {
                val activity = target as IconEditActivity
                val hs = holder as ShapeItemViewHolder
                val t1 = adapterRef as IconAdapter
                val d1 = activity.shapeOptions
                val currentShapeOption: Any? = d1.get(position)
                val currentShapeOption2 = activity.currentShapeOption
                // Clicking the shape already applied does nothing.
                if (currentShapeOption != currentShapeOption2) {
                    val o = currentShapeOption2
                    val obj = d1.get(position)
                    activity.applyIconStyle(obj as IconShapeOption2)
                    hs.binding.selectionView.setSelected(
                        true,
                    )
                    // A full refresh happens only when a previous shape existed. The indexOf
                    // result is unused.
                    if (o != null) {
                        d1.indexOf(o)
                        Objects.toString(t1)
                        t1.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
