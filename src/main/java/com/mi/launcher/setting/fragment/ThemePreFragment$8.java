/*
 * Keeps a percentage label in step with a seek bar while the user drags it. Action 0 adds a 50
 * offset for the icon scale dialog; any other action passes the progress to LayoutInflaterUtils
 * with a percent suffix. The start and stop tracking callbacks do nothing.
 */
package com.mi.launcher.setting.fragment;

import android.widget.SeekBar;
import android.widget.TextView;

import unnamed.LayoutInflaterUtils;

final class ThemePreFragment$8 implements SeekBar.OnSeekBarChangeListener {
    public final int action;
    final TextView textView;

    public ThemePreFragment$8(TextView view, int i) {
        action = i;
        textView = view;
    }

    private final void onStartTrackingTouch$com$mi$launcher$setting$fragment$DrawerPreFragment$17(SeekBar seekBar) {

    }

    private final void onStartTrackingTouch$com$mi$launcher$setting$fragment$ThemePreFragment$8(SeekBar seekBar) {

    }

    private final void onStopTrackingTouch$com$mi$launcher$setting$fragment$DrawerPreFragment$17(SeekBar seekBar) {

    }

    private final void onStopTrackingTouch$com$mi$launcher$setting$fragment$ThemePreFragment$8(SeekBar seekBar) {

    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int action = this.action;
        TextView textView = this.textView;
        switch (action) {
            case 0:
                // Progress 70 shows as 120%, matching the 1.2f scale that saveIconScale stores for
                // the same progress.
                textView.setText((progress + 50) + "%");
                return;
            default:
                LayoutInflaterUtils.setTextWithSuffix(progress, "%", textView);
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int action = this.action;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int action = this.action;
    }
}
