/*
 * Shows a colour-picker dialog with a lightly dimmed background. It connects the hue and
 * saturation slider views in the inflated layout to a single callback object bound to this
 * fragment.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.customization.model.color.ColorPickHueView
import com.android.customization.model.color.ColorPickSatView
import com.mi.launcher.cool.R

class ColorPickerDialogFragment(i: Int) : BaseDialogFragment(i) {


    lateinit var colorHubView: ColorPickHueView
    lateinit var colorSatView: ColorPickSatView
    var colorHandler: com.android.customization.model.color.c? = null

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = super.onCreateDialog(bundle)
        // The non-null assertion throws if the dialog has no window.
        val window = dialog.window!!
        window.setDimAmount(0.1f)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, group, bundle)
        // With a null view, neither slider is looked up, the lateinit fields stay unset, and
        // reading them throws UninitializedPropertyAccessException.
        if (view != null) {
            this.colorHubView = view.findViewById(R.id.hue_seekbar)
            this.colorSatView = view.findViewById(R.id.alpha_seekbar)

            // Both sliders share this one MultiHolder with code 11, so their callbacks reach the
            // same handler.
            val multiHolder = MultiHolder(11, this)
            colorHubView.setColorHueCallback(multiHolder)
            colorSatView.setColorHueCallback(multiHolder)
        }
        return view
    }
}
