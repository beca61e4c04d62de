/*
 * Maps seek bar progress to the current colour option's radius, as a fraction of the bar's
 * maximum, then redraws the layout's preview. Starting and stopping a drag do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import com.lib.liveeffect.views.ColorGradientPickerLayout;

/** The radial gradient's radius (0 to 1 of the width). The preview follows. */
public final class RadiusSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ColorGradientPickerLayout layout;
    public final ColorGradientPickerBinding binding;
    public final int pair;

    public RadiusSeekBarListener(ColorGradientPickerLayout layout, ColorGradientPickerBinding binding) {
        this.layout = layout;
        this.binding = binding;
        this.pair = 0;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        GradientColorOption option = layout.getColorOption();
        // Math.max guards against a zero maximum; progress 25 of max 100 gives 0.25. fromUser is
        // not checked, so progress set from code also writes the radius.
        option.radius = progress / (float) Math.max(1, seekBar.getMax());
        layout.updatePreview();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
