/*
 * Saves the folder icon scale chosen on a seek bar when the dialog's confirm button is pressed,
 * updates the preference summary to match, and then closes the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

/**
 * Confirm button of the folder icon scale dialog: the bar is offset by 50, so progress 30 stores
 * 0.8 ("pref_folder_icon_scale") and shows "80%".
 */
public final class FolderIconScaleClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final SeekBar seekBar;
    public final Preference preference;

    public FolderIconScaleClickListener(Activity activity, SeekBar seekBar, Preference preference) {
        this.activity = activity;
        this.seekBar = seekBar;
        this.preference = preference;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Progress 0 maps to 50%, so the smallest scale stored is 0.5.
        int percent = seekBar.getProgress() + 50;
        // commit writes the value synchronously, so it is stored before the dialog is dismissed.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putFloat("pref_folder_icon_scale", percent / 100f).commit();
        // With a null preference the value is still saved and only the summary update is skipped.
        if (preference != null) {
            preference.setSummary(percent + "%");
        }
        dialog.dismiss();
    }
}
