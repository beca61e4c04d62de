/*
 * Inflates a transparency slider with a percentage label. It restores the start value from key
 * widthValue in the "TransparencyView" preferences, using 100 when unset, and applies it to the
 * field, the seek bar and the label. Progress changes go to a seek-bar listener that is built with
 * this view before the layout is inflated. setTransparency updates the field, the bar and the
 * label together.
 */
package com.collection.dalnorio.customview;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mi.launcher.cool.R;

import unnamed.LayoutInflaterUtils;
import unnamed.SeekBarListener;
import unnamed.TransparencySetListener;

public class TransparencyView extends SectionView {
    public TransparencySetListener transparencyListener;
    public final SeekBar seekBar;
    public final TextView valueText;
    public final SharedPreferences.Editor prefsEditor;
    public int transparency;



    public TransparencyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBarListener(6, this);

        LayoutInflater.from(context).inflate(R.layout.edititem_transparency, this, true);

        seekBar = findViewById(R.id.width_progress);
        valueText = findViewById(R.id.width_value);

        SharedPreferences prefs = context.getSharedPreferences("TransparencyView", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        int savedSwitchState = prefs.getInt("widthValue", 100); // 默认值为100

        // The listener is attached before setProgress, so a restored value that differs from the
        // bar's current progress is reported to it as a non-user change.
        seekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        transparency = savedSwitchState;
        seekBar.setProgress(transparency);
        valueText.setText(transparency + "%");
    }


    /**
     * Keeps the three copies of the value in step: for example, 40 sets the field and the bar to
     * 40 and the label to "40%".
     */
    public void setTransparency(int value) {
        this.transparency = value;  // 设置透明度值
        seekBar.setProgress(value);

        // 设置带 "%" 后缀的 TextView 文本
        LayoutInflaterUtils.setTextWithSuffix(value, "%", valueText);
    }


    public void setTransparencySetListener(TransparencySetListener listener) {
        transparencyListener = listener;
    }
}
