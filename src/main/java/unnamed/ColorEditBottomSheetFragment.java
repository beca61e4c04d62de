/*
 * Shows a dialog holding one 0 to 255 slider that starts at the colour's alpha and rewrites the
 * alpha byte of color in place as it moves.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.iconlib.edit.studio.bean.ColorInfo;

/** Edits a colour (color): a slider sets its alpha, the rest of the colour is kept. */
public class ColorEditBottomSheetFragment extends DialogFragment {
    public ColorInfo color;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no colour given, a new ColorInfo is edited, so the slider never reads a null field.
        if (color == null) {
            color = new ColorInfo();
        }
        SeekBar alpha = new SeekBar(requireContext());
        alpha.setMax(255);
        // Progress is set before the listener is attached, so the starting value does not rewrite
        // the colour.
        alpha.setProgress(Color.alpha(color.color));
        alpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Puts progress in the top byte and keeps the low 24 RGB bits, e.g. progress 128
                // on 0xFF336699 gives 0x80336699.
                color.color = (progress << 24) | (color.color & 0x00FFFFFF);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The OK button only closes the dialog; changes were already written while sliding.
        return new AlertDialog.Builder(requireContext()).setView(alpha)
                .setPositiveButton(android.R.string.ok, null).create();
    }
}
