/*
 * Shows a bottom panel of texture settings and writes each change straight into the shared texture
 * object. That object has no copy or save step here. onCreateView inflates the binding and gets
 * the view model. Next, setupViews fills every switch, slider and swatch from texture and then
 * attaches the listeners that write back to it. Last, it observes textureLiveData so the texture
 * list redraws. texture must be assigned before the view is created.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.iconlib.edit.studio.bean.Texture
import com.mi.launcher.cool.R

internal class ModelCollector : BaseFragment() {
    val textures = arrayListOf(
        "texture01", "texture02", "texture03", "texture04", "texture05", "texture06", "texture07", "texture08", "texture09", "texture10",
        "texture11", "texture12", "texture13", "texture14", "texture15", "texture16", "texture17", "texture18", "texture19", "texture20",
    ).map { RenameResult(it, 0) }
    /**
     * The pick callback copies only the chosen item's name into texture, so it must not run before
     * texture is assigned.
     */
    val adapter = TextureAdapter(this) {
        texture.name = it.name
    }

    /**
     * Read during onCreateView, so assigning it later throws UninitializedPropertyAccessException.
     */
    lateinit var texture: Texture
    lateinit var binding: TextureConfigBottomBinding
    lateinit var viewModel: TextureConfigViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.lib_texture_config_bottom_container, container, false)
        // Scoped to this fragment's own viewModelStore, so the view model lives as long as this
        // fragment and not the activity.
        viewModel = ViewModelProvider(viewModelStore, TextureViewModelFactory(requireActivity().application, "texture"), defaultViewModelCreationExtras)[TextureConfigViewModel::class]
        binding.setupViews()
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.textureLiveData.observe(viewLifecycleOwner, Observer(::updateViews))
        return binding.root
    }

    private fun TextureConfigBottomBinding.setupViews() {
        enabledSwitch.isChecked = texture.enabled
        enabledSwitch.setOnCheckedChangeListener { _, checked -> texture.enabled = checked }

        // Maps each slider's progress back onto the texture property it was filled from
        val seekListener = ConfigSeekBarListener { seek ->
            when (seek) {
                rotationSeek -> texture.rotation = seek.binding.seekBar.progress.toFloat()
                // Inverse of the fill below: progress 75 gives 75 / 100 - 0.5 = 0.25.
                scaleSeek -> texture.scale = seek.binding.seekBar.progress / 100f - 0.5f
                opacitySeek -> texture.fill.opacity = seek.binding.seekBar.progress.toFloat()
            }
        }

        // Sliders are filled before the listeners are attached further down, so filling does not
        // route back through seekListener.
        rotationSeek.binding.seekBar.progress = texture.rotation.toInt()
        // A scale of 0.25 gives (0.25 + 0.5) * 100 = progress 75.
        scaleSeek.binding.seekBar.progress = ((texture.scale + 0.5f) * 100f).toInt()
        opacitySeek.binding.seekBar.progress = texture.fill.opacity.toInt()
        // Skipped when the rotation slider has no random_rotation button.
        rotationSeek.findViewById<CompoundButton>(R.id.random_rotation)?.apply {
            isChecked = texture.randomRotation
            setOnCheckedChangeListener { _, checked -> texture.randomRotation = checked }
        }

        // Each switch owns one bit of target; with target 0x101, unchecking this one gives 0x101
        // and not 1 = 0x100, leaving the other bit set.
        targetBit1.isChecked = texture.target.and(1) > 0
        targetBit1.setOnCheckedChangeListener { _, checked ->
            texture.target = if (checked) texture.target.or(1) else texture.target.and(1.inv())
        }

        targetBit256.isChecked = texture.target.and(0x100) > 0
        targetBit256.setOnCheckedChangeListener { _, checked ->
            texture.target = if (checked) texture.target.or(0x100) else texture.target.and(0x100.inv())
        }

        rotationSeek.setOnSeekbarChangeListener(seekListener)
        scaleSeek.setOnSeekbarChangeListener(seekListener)
        opacitySeek.setOnSeekbarChangeListener(seekListener)

        recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recycler.adapter = adapter
        colorView.apply {
            // Takes the first entry of hexCode, which Color.parseColor must be able to read.
            setBackgroundColor(Color.parseColor(texture.fill.hexCode[0]))
            setOnClickListener { openColorFragment(texture) { }.show(childFragmentManager, COLOR_LAUNCHER_TAG) }
        }

        editButton.setOnClickListener { openTextureEditor(texture).show(childFragmentManager, TEXTURE_EDIT_TAG) }

        fillToggle.isChecked = texture.fillColor
        fillToggle.setOnCheckedChangeListener { _, checked -> texture.fillColor = checked }
    }

    /**
     * Redraws every row on each emission.
     */
    private fun updateViews(texture: Texture?) {
        adapter.notifyDataSetChanged()
    }
}
