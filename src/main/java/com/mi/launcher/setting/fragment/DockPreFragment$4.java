package com.mi.launcher.setting.fragment;

import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Shows a seek bar's value as a percent in the dialog's label while it moves. Modes 1 (drawer icon
 * scale) and 2 (folder icon scale) have the bar offset by 50, so progress 0 shows "50%"; any other
 * mode (text size) shows the progress itself.
 */
public final class DockPreFragment$4 implements SeekBar.OnSeekBarChangeListener {
    public final TextView label;
    public final int mode;

    public DockPreFragment$4(TextView label, int mode) {
        this.label = label;
        this.mode = mode;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int percent = (mode == 1 || mode == 2) ? progress + 50 : progress;
        label.setText(percent + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
