/*
 * Turns the seek bar's position into the gradient's angle on every change, whether from the user
 * or not, and redraws the preview.
 */
package unnamed;

import android.widget.SeekBar;

import com.lib.liveeffect.views.ColorGradientPickerLayout;

/** The linear gradient's angle: the bar's share of 360 degrees. The preview follows. */
public final class AngleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ColorGradientPickerLayout layout;
    public final ColorGradientPickerBinding binding;
    public final int pair;

    public AngleSeekBarListener(ColorGradientPickerLayout layout, ColorGradientPickerBinding binding) {
        this.layout = layout;
        this.binding = binding;
        this.pair = 0;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        GradientColorOption option = layout.getColorOption();
        // Progress scales to 0..360 and is rounded: with max 100, progress 25 gives 90. Math.max
        // keeps a max of 0 from dividing by zero.
        option.angle = Math.round(360f * progress / Math.max(1, seekBar.getMax()));
        layout.updatePreview();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
