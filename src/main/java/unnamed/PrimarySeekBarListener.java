/*
 * Maps a seek bar to one field of the layout's current gradient option. Pair 0 sets the first
 * colour stop's position and any other pair sets startX. The preview is redrawn after each change.
 */
package unnamed;

import android.widget.SeekBar;

import com.lib.liveeffect.views.ColorGradientPickerLayout;

/** Pair 0: where the first colour starts (0 to 1); pair 1: the start point's x (0 to 1). The preview follows. */
public final class PrimarySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ColorGradientPickerLayout layout;
    public final ColorGradientPickerBinding binding;
    public final int pair;

    public PrimarySeekBarListener(ColorGradientPickerLayout layout, ColorGradientPickerBinding binding, int pair) {
        this.layout = layout;
        this.binding = binding;
        this.pair = pair;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        GradientColorOption option = layout.getColorOption();
        // Scales against the bar's own max, taken as at least 1 so a zero max cannot divide by
        // zero; example: progress 30 of max 60 gives 0.5.
        float value = progress / (float) Math.max(1, seekBar.getMax());
        if (pair == 0) {
            option.positions[0] = value;
        } else {
            option.startX = value;
        }
        // Runs after the write so the preview shows the new value.
        layout.updatePreview();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
