/*
 * Keeps a percentage label in step with a seek bar, with mode choosing how raw progress maps to
 * the displayed number; touch start and stop do nothing.
 */
package com.mi.launcher.setting.fragment;

import android.widget.SeekBar;
import android.widget.TextView;

import unnamed.LayoutInflaterUtils;

final class FolderPreFragment$8 implements SeekBar.OnSeekBarChangeListener
{
    public final int mode;
    final TextView textView;

    public FolderPreFragment$8(TextView textview, int i) {
        mode = i;
        textView = textview;
    }

    private final void onStartTrackingTouchUnused1(SeekBar seekbar) {
    }

    private final void onStartTrackingTouchUnused2(SeekBar seekbar) {
    }

    private final void onStartTrackingTouchUnused3(SeekBar seekbar) {
    }

    private final void onStartTrackingTouchUnused4(SeekBar seekbar) {
    }

    private final void onStopTrackingTouchUnused1(SeekBar seekbar) {
    }

    private final void onStopTrackingTouchUnused2(SeekBar seekbar) {
    }

    private final void onStopTrackingTouchUnused3(SeekBar seekbar) {
    }

    private final void onStopTrackingTouchUnused4(SeekBar seekbar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekbar, int i, boolean flag)
    {
        // Modes 0 and 2 show the progress unchanged through LayoutInflaterUtils.setTextWithSuffix.
        switch (mode) {

            case 0:
                LayoutInflaterUtils.setTextWithSuffix(i, "%", textView);
                break;
            case 1:
                // Mode 1 offsets by 50, so progress 30 reads "80%"; the integer addition happens
                // before string concatenation.
                String text2 = i+ 50 + "%";
                textView.setText(text2);
                break;
            case 2:
                LayoutInflaterUtils.setTextWithSuffix(i, "%", textView);
                break;
            default:
                // Other modes map 0–255 onto 0–100 with integer division, e.g. 128 gives 12800 /
                // 255 = 50, shown as "50%".
                int p = i * 100 / 255;
                String text = p+ "%";
                textView.setText(text);
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar) {
    }
}
