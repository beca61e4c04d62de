/*
 * Turns a seek bar position into a fraction, writes it into the picker's current gradient option
 * and redraws the preview. Any pair other than 0 sets startY.
 */
package unnamed;

import android.widget.SeekBar;

import com.lib.liveeffect.views.ColorGradientPickerLayout;

/** Pair 0: where the last colour ends (0 to 1); pair 1: the start point's y (0 to 1). The preview follows. */
public final class SecondarySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ColorGradientPickerLayout layout;
    public final ColorGradientPickerBinding binding;
    public final int pair;

    public SecondarySeekBarListener(ColorGradientPickerLayout layout, ColorGradientPickerBinding binding, int pair) {
        this.layout = layout;
        this.binding = binding;
        this.pair = pair;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        GradientColorOption option = layout.getColorOption();
        // Dividing by at least 1 keeps a max of 0 from giving NaN. For example, progress 30 of max
        // 100 gives 0.3.
        float value = progress / (float) Math.max(1, seekBar.getMax());
        if (pair == 0) {
            // Only the last stop moves, so positions must hold at least one entry.
            option.positions[option.positions.length - 1] = value;
        } else {
            option.startY = value;
        }
        // Runs on every change, including programmatic ones, because fromUser is not checked.
        layout.updatePreview();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
