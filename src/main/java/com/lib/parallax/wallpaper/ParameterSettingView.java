package com.lib.parallax.wallpaper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import unnamed.ParameterChangeListener;
import unnamed.SeekBarListener;

/**
 * One parameter of a parallax layer edited with a seek bar: value runs from min to max as the
 * bar goes from 0 to its maximum; valueText shows it and listener is told through the bar.
 */
public class ParameterSettingView extends LinearLayout {
    public float value;
    public final SeekBar seekBar;
    public final TextView valueText;
    public ParameterChangeListener listener;

    public ParameterSettingView(Context context) {
        this(context, null);
    }

    public ParameterSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        seekBar = new SeekBar(context);
        seekBar.setMax(100);
        valueText = new TextView(context);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(valueText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(2, this));
    }

    /** The value for a bar position: min at 0, max at the bar's maximum, in a straight line. */
    public static float progressToValue(ParameterSettingView view, float max, float min, int progress) {
        int barMax = Math.max(1, view.seekBar.getMax());
        return min + (max - min) * progress / barMax;
    }
}
