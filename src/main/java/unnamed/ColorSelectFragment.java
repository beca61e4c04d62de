/*
 * Shows one hue slider that starts at the colour's current hue. On OK it rebuilds the colour with
 * the new hue, keeping the old saturation, brightness and alpha where it can. It writes the result
 * into colorInfo and hands that same object to listener.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.iconlib.edit.studio.bean.ColorInfo;

/**
 * Picks a colour for the icon editor (mode 0: one colour): a hue slider; OK tells listener the
 * chosen colour (colorInfo, changed in place).
 */
public class ColorSelectFragment extends DialogFragment {
    /** Told the chosen colour. */
    public interface Listener {
        void onColorSelected(ColorInfo colorInfo);
    }

    public int mode;
    public ColorInfo colorInfo;
    public Listener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no colour given, a fresh ColorInfo is edited, and that object is what the listener
        // later receives.
        if (colorInfo == null) {
            colorInfo = new ColorInfo();
        }
        float[] hsv = new float[3];
        Color.colorToHSV(colorInfo.color, hsv);
        SeekBar hue = new SeekBar(requireContext());
        // Hue runs from 0 to 360 degrees. The hsv array above is captured by the OK handler, and
        // only its hue is replaced there.
        hue.setMax(360);
        hue.setProgress((int) hsv[0]);
        return new AlertDialog.Builder(requireContext()).setView(hue)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    hsv[0] = hue.getProgress();
                    // A grey, white or black colour has zero saturation, so a new hue alone would
                    // change nothing. Full saturation and brightness are forced instead: white is
                    // (0, 0, 1), and with the slider at 120 it becomes 0xFF00FF00.
                    if (hsv[1] == 0f) {
                        hsv[1] = 1f;
                        hsv[2] = 1f;
                    }
                    // Alpha is taken from the old colour, so a half-transparent colour stays half
                    // transparent.
                    colorInfo.color = Color.HSVToColor(Color.alpha(colorInfo.color), hsv);
                    if (listener != null) {
                        listener.onColorSelected(colorInfo);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null).create();
    }
}
