/*
 * Routes edits of an icon's background to bottom-sheet editors. The constructor registers the
 * fragment as its own item listener, so every selection reaches onItemSelected. That method picks
 * a sheet by the item's type string, hands it the matching part of iconConfig.background and shows
 * it on the child fragment manager. Stroke and both shadow kinds are switched on before their
 * sheet opens, while Shape and Color change no enabled flag.
 */
package unnamed

import com.iconlib.edit.studio.bean.ColorInfo

class BackgroundEditFragment : BaseEditFragment(), IItemSelectedListener {
    init {
        // Setting listener in init means selections are delivered to onItemSelected from
        // construction on; a type string matching no branch is ignored.
        listener = this
    }

    override fun onItemSelected(item: EditItem) {
        when (item.type) {
            "Stroke" -> {
                // Choosing Stroke enables the stroke before its editor opens, so opening the sheet
                // alone is enough to turn it on.
                iconConfig.background.stroke.isEnabled = true
                val fragmentManager = childFragmentManager
                StrokeSettingsFragment().apply {
                    stroke = iconConfig.background.stroke
                }.apply {
                    show(fragmentManager, "StrokeBottomSheetFragment")
                }
            }
            "InnerShadow" -> {
                iconConfig.background.innerShadow.isEnabled = true
                val fragmentManager = childFragmentManager
                ShadowSettingsFragment().apply {
                    shadow = iconConfig.background.innerShadow
                }.apply {
                    show(fragmentManager, "ShadowBottomSheetFragment")
                    // The inner shadow reuses the shadow editor; showInStroke is assigned after
                    // show has been called, not before.
                    showInStroke = true
                }
            }
            "Shadow" -> {
                iconConfig.background.shadow.isEnabled = true
                val fragmentManager = childFragmentManager
                ShadowSettingsFragment().apply {
                    shadow = iconConfig.background.shadow
                }.apply {
                    show(fragmentManager, "ShadowBottomSheetFragment")
                }
            }
            "Shape" -> {
                val fragmentManager = childFragmentManager
                BackgroundShapeFragment().apply {
                    background = iconConfig.background
                }.apply {
                    show(fragmentManager, "BackgroundShapeBottomSheetFragment")
                }
            }
            "Color" -> {
                // A missing fill is first replaced by a default ColorInfo, which keeps the
                // non-null assertion below from failing.
                if (iconConfig.background.fill == null) {
                    val colorInfo = ColorInfo()
                    iconConfig.background.fill = colorInfo
                }
                val fragmentManager = childFragmentManager
                ColorEditBottomSheetFragment().apply {
                    fill = iconConfig.background.fill!!
                }.apply {
                    show(fragmentManager, "ColorEditBottomSheetFragment")
                }
            }
        }
    }
}
