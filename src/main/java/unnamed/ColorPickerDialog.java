package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerLayout;
import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerPalette;

/**
 * A colour picker: the palette's colours, the chosen one outlined; OK hands the colour to the
 * preference (or the target fragment) and keeps it among the recent colours.
 */
public class ColorPickerDialog extends android.app.DialogFragment {
    public ColorPickerPreference preference;
    public int selectedColor;
    public ColorPickerPalette palette;
    public int[] paletteColors = {0xFFFFFFFF, 0xFF9E9E9E, 0xFF000000, 0xFFF44336, 0xFFE91E63,
            0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3, 0xFF009688, 0xFF4CAF50, 0xFFFFEB3B, 0xFFFF9800};
    /** Colours picked before, newest first; null when none are kept. */
    public int[] recentColors;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ColorPickerLayout layout = new ColorPickerLayout(getActivity(), null);
        layout.setColor(selectedColor);
        palette = new ColorPickerPalette(getActivity(), null);
        palette.pickerHost = this;
        palette.colorListener = color -> {
            layout.setColor(color);
            palette.drawPalette(color, paletteColors);
        };
        palette.drawPalette(selectedColor, paletteColors);
        layout.addView(palette);
        return new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogClickHandler(0, this, layout))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /** Closes the picker without picking. */
    public void close() {
        dismiss();
    }
}
