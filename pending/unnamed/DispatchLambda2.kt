/*
 * One-argument callback whose kind, fixed at construction, picks which action to run on target
 * with the argument. Kinds 0 to 4 each have a branch, and every other kind falls to the texture
 * branch. Each branch casts target and p1 to the types it expects, so a mismatched pair throws
 * ClassCastException.
 */
package unnamed

import com.lib.liveeffect.views.ColorGradientPickerLayout
import com.mi.launcher.widget.QuoteTabFragment
import java.util.Objects
import kotlin.io.TextStreamsKt

class DispatchLambda2(val kind: Int, val target: Any?) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val colorGradientPickerLayout = target as ColorGradientPickerLayout
                val iIntValue = p1 as Int
                val gradientColors = colorGradientPickerLayout.gradientColors
                // Index 1 is the gradient end color, and the end swatch and the preview are
                // redrawn after it changes.
                gradientColors.colors[1] = iIntValue
                val binding = colorGradientPickerLayout.binding
                binding.gradientEndView.setImageDrawable(GradientSwatchDrawable(colorGradientPickerLayout.resources, gradientColors.colors[1]))
                colorGradientPickerLayout.updatePreview()
                return Unit
            }
            1 -> {
                val settingsFragment = target as SettingsFragment
                val list = p1 as List<Any?>
                Objects.toString(list)
                // The new list is appended after baseItems rather than merged, so the base items
                // stay first.
                settingsFragment.decorationAdapter.setItems(settingsFragment.baseItems + list)
                return Unit
            }
            2 -> return QuoteTabFragment.selectQuote(target as QuoteTabFragment, p1 as Int)
            3 -> {
                val uiActionHandler = target as UiActionHandler
                val changeEvent = p1 as ChangeEvent
                uiActionHandler.invoke(ChangeEventWrapper(changeEvent))
                return Unit
            }
            4 -> {
                val list = target as ArrayList<*>
                return TextStreamsKt.a(p1 as String, list)
            }
            else -> {
                // Kinds 5 and above, and negative kinds, land here.
                val modelCollector = target as ModelCollector
                val textureOption = p1 as TextureOption
                modelCollector.texture.setType(textureOption.type)
                val context = modelCollector.requireContext()
                RefreshUtils.refresh(context)
                return Unit
            }
        }
    }
}
