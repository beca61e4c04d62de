/*
 * A LinearLayout edits a gradient held in colorOption, which starts with positions 0 and 1 paired
 * with red and green. It draws that gradient in a preview image and can open a color picker
 * dialog. The layout does nothing with its widgets until binding is assigned from outside. When it
 * is attached to a window, it fills the two color swatches and attaches listeners to the swatches,
 * the six seek bars and the apply and reset buttons, each listener built with this layout. It then
 * calls updatePreview. showColorPicker works on its own: it opens a dialog and hands the chosen
 * picker to the caller's callback.
 */
package com.lib.liveeffect.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.midelor.colorpicker.ColorPickerLayout
import com.mi.launcher.cool.R
import unnamed.DialogBuilder
import unnamed.ClickHandler
import unnamed.ClickDispatcher
import unnamed.ClickForwarder
import unnamed.DateClickListener
import unnamed.GradientColorOption
import unnamed.ColorGradientPickerBinding
import unnamed.GradientDrawableCompat
import unnamed.GradientDrawableLinear
import unnamed.DoneClickListener
import unnamed.PrimarySeekBarListener
import unnamed.SecondarySeekBarListener
import unnamed.RadiusSeekBarListener
import unnamed.AngleSeekBarListener

class ColorGradientPickerLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    def: Int = 0
) : LinearLayout(context, attributeSet, def) {
    /**
     * Null until set from outside; onAttachedToWindow skips all wiring and updatePreview returns
     * early while it is null.
     */
    var binding: ColorGradientPickerBinding? = null

    /**
     * The swatches read colors[0] and colors[1], so the color list must hold at least two entries.
     */
    val colorOption = GradientColorOption(
        floatArrayOf(0f, 1f),
        intArrayOf(
            Color.RED,
            Color.GREEN
        )
    )

    /**
     * The picker opens at white with its alpha slider shown, so the callback may receive a color
     * with transparency.
     */
    fun showColorPicker(onDoneClick: (ColorPickerLayout) -> Any?) {
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.lib_color_picker_advanced_colorpicker_layout,
            null
        ) as ColorPickerLayout
        view.setAlphaSliderVisible(true)
        view.setColor(Color.WHITE)

        // If the current theme resolves materialAlertDialogTheme, style 0 is passed; otherwise the
        // light MaterialComponents alert style is given explicitly.
        val builder = if (context.theme.resolveAttribute(R.attr.materialAlertDialogTheme, TypedValue(), true)) {
            DialogBuilder(context, 0)
        } else {
            DialogBuilder(context, R.style.Theme_MaterialComponents_Light_Dialog_Alert)
        }

        builder.setView(view)
        // The listener gets the picker view itself, so the callback can read the final color after
        // Done is pressed.
        builder.setPositiveButton(R.string.done, DoneClickListener(0, onDoneClick, view))
        // The builder's background shape gets rounded corners.
        builder.background
            ?.run {
                // The radius is the card_round_corner dimension in pixels; if background is null,
                // no radius is set.
                setCornerRadius(context.resources.getDimension(R.dimen.card_round_corner))
            }
        builder.show()
    }

    /**
     * Builds a new preview drawable from colorOption's current kind on each call, so it must run
     * again after colorOption changes.
     */
    fun updatePreview() {
        val binding = binding ?: return
        val colorOption = colorOption
        val kind = colorOption.kind
        val colors = colorOption.colors
        // Kind 0 shows the first color alone, kinds 1 and 2 the two gradient styles.
        binding.gradientPreview.setImageDrawable(when (kind) {
            0 -> {
                GradientDrawableLinear(resources, colors[0])
            }

            1 -> {
                // colors[0] is the base color, while the full colors and positions arrays and the
                // radius shape the kind 1 gradient.
                GradientDrawableCompat(resources, colors[0]).apply {
                    type = 1
                    gradientColors = colors
                    gradientPositions = colorOption.positions
                    gradientRadius = colorOption.radius
                }
            }

            2 -> {
                GradientDrawableCompat(resources, colors[0]).apply {
                    type = 2
                    gradientColors = colors
                    // Kind 2 uses startX and startY as one two-element position plus the angle; it
                    // ignores positions and radius.
                    gradientPosition = floatArrayOf(colorOption.startX, colorOption.startY)
                    gradientAngle = colorOption.angle
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 falls back to plain white.
                ColorDrawable(Color.WHITE)
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding?.run {
            // The names are crossed: start holds secondColorView and shows colors[1], while end
            // holds firstColorView and shows colors[0].
            val start: ImageView = secondColorView
            val end: ImageView = firstColorView

            val colorOption = colorOption
            end.setImageDrawable(GradientDrawableLinear(resources, colorOption.colors[0]))
            start.setImageDrawable(GradientDrawableLinear(resources, colorOption.colors[1]))

            end.setOnClickListener(ClickHandler(2, this@ColorGradientPickerLayout))
            start.setOnClickListener(ClickDispatcher(2, this@ColorGradientPickerLayout))

            // The start/end bars and the startX/startY bars share the same two listener classes;
            // the last argument, 0 or 1, tells the pairs apart.
            binding!!.let { current ->
                current.startSeekBar.setOnSeekBarChangeListener(PrimarySeekBarListener(this@ColorGradientPickerLayout, current, 0))
                current.endSeekBar.setOnSeekBarChangeListener(SecondarySeekBarListener(this@ColorGradientPickerLayout, current, 0))
                current.radiusSeekBar.setOnSeekBarChangeListener(RadiusSeekBarListener(this@ColorGradientPickerLayout, current))
            }
            binding!!.let { current ->
                current.angleSeekBar.setOnSeekBarChangeListener(AngleSeekBarListener(this@ColorGradientPickerLayout, current))
                current.startXSeekBar.setOnSeekBarChangeListener(PrimarySeekBarListener(this@ColorGradientPickerLayout, current, 1))
                current.startYSeekBar.setOnSeekBarChangeListener(SecondarySeekBarListener(this@ColorGradientPickerLayout, current, 1))
            }

            applyButton.setOnClickListener(ClickForwarder(4, this@ColorGradientPickerLayout))

            resetButton.setOnClickListener(DateClickListener(3, this@ColorGradientPickerLayout))
        }

        // Runs after wiring so every attach shows the current colorOption.
        updatePreview()
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
