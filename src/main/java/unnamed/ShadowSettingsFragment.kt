/*
 * Builds a bottom sheet for editing a Shadow. The sheet fills the switches and seek bars from the
 * shadow's fields and attaches listeners that carry this fragment.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.iconlib.edit.studio.bean.Shadow
import com.mi.launcher.cool.R

class ShadowSettingsFragment : DimmedDialogFragment() {
    lateinit var binding: ShadowBottomBinding
    lateinit var shadow: Shadow
    /**
     * Must be set before the view is created; it decides whether the in-stroke row is shown.
     */
    var showInStroke = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate(
            inflater, R.layout.lib_shadow_bottom_container, container, false
        ) as ShadowBottomBinding
        this.binding = binding

        // shadow is lateinit and must be assigned before onCreateView, or this read throws.
        binding.enabledSwitch.isChecked = shadow.enabled
        binding.enabledSwitch.setOnCheckedChangeListener(ShadowCheckListener(this, 1))

        if (showInStroke) {
            binding.inStrokeRow.visibility = View.VISIBLE
            binding.inStrokeSwitch.isChecked = shadow.inStroke
            binding.inStrokeSwitch.setOnCheckedChangeListener(RandomRotationListener(this, 3))
        } else {
            binding.inStrokeRow.visibility = View.GONE
        }

        binding.closeButton.setOnClickListener(ClickHandler(12, this))

        // All four bars share this one adapter with code 13.
        val pn = TypeSwitchAdapter(13, this)
        // Offsets are scaled by 100 and shifted by 16, then truncated: offsetX 0.1 gives progress
        // 26, and -0.16 gives 0.
        binding.offsetXBar.binding.seekBar.setProgress((shadow.offsetX * 100f + 16f).toInt())
        binding.offsetYBar.binding.seekBar.setProgress((shadow.offsetY * 100f + 16f).toInt())
        binding.opacityBar.binding.seekBar.setProgress(shadow.opacity.toInt())
        binding.radiusBar.binding.seekBar.setProgress(shadow.radius.toInt())
        // The listener is attached only after all four progress values have been set.
        binding.radiusBar.setOnSeekbarChangeListener(pn)
        binding.offsetXBar.setOnSeekbarChangeListener(pn)
        binding.offsetYBar.setOnSeekbarChangeListener(pn)
        binding.opacityBar.setOnSeekbarChangeListener(pn)

        return binding.root
    }
}
