/*
 * Handles taps on list items for two screens chosen by kind: kind 0 picks a border in a border
 * section view, and any other kind picks an icon shape in the icon editor. Both compare the tapped
 * position with the current selection and refresh the adapter so the old highlight is redrawn.
 * When a border listener is set, kind 0 also writes the chosen border into the widget config and
 * pushes it into the config model's state.
 */
package unnamed

import android.view.KeyEvent
import android.view.View
import com.collection.dalnorio.customview.BorderSectionView
import com.teldarel.edit.lib.IconEditActivity
import java.util.Objects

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
                val sectionView = target as BorderSectionView
                val adapter = holder as MultiTypeAdapter2
                val imageView = (adapterRef as WidgetHolder).imageView
                val regex = Regex("\\d+")
                val indexText = sectionView.selectedColorIndex.toString()
                regex.find(indexText, 0)?.value?.toIntOrNull()
                val borderListener = sectionView.borderListener
                if (borderListener != null) {
                    val listener = borderListener as BorderListener
                    // The border key is looked up by tapped position, so borderKeys needs an entry
                    // for every position in the list.
                    val borderKey = BorderSectionView.borderKeys.get(
                        position,
                    )
                    val widgetConfig = listener.config as WidgetConfig2
                    widgetConfig.border = borderKey
                    val editWidgetConfigModel =
                        (listener.owner as ChoiceItem).editWidgetConfigModel
                    editWidgetConfigModel.configState().update(widgetConfig)
                }
                // Only the previously selected row is redrawn, and only when the tap lands on a
                // different one.
                if (sectionView.index != position) {
                    adapter.notifyItemChanged(sectionView.index)
                }
                // Position 0 leaves the image untouched. Other positions make it visible and
                // clear its color filter.
                if (position != 0) {
                    imageView.setVisibility(View.VISIBLE)
                    imageView.clearColorFilter()
                }
                // The index is updated last because the notify above needs the old value.
                sectionView.index = position
            }

            else -> {
                val activity = target as IconEditActivity
                val viewHolder = holder as ShapeItemViewHolder
                val iconAdapter = adapterRef as IconAdapter
                val shapeOptions = activity.shapeOptions
                val clickedShapeOption: Any? = shapeOptions.get(position)
                val currentShapeOption = activity.currentShapeOption
                // Equality decides whether the tap changes anything, so tapping the current shape
                // does nothing.
                if (clickedShapeOption != currentShapeOption) {
                    activity.applyIconStyle(shapeOptions.get(position))
                    viewHolder.binding.selectionView.setSelected(
                        true,
                    )
                    // With no previous shape there is no old highlight to clear, so the full
                    // refresh is skipped.
                    if (currentShapeOption != null) {
                        shapeOptions.indexOf(currentShapeOption)
                        Objects.toString(iconAdapter)
                        iconAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
