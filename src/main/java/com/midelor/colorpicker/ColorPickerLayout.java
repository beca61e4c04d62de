/*
 * Builds its own children in code: a colour swatch, then a label and SeekBar pair each for hue (0
 * to 360), saturation and brightness (0 to 100), and alpha (0 to 255). The colour is held as one
 * ARGB int. setColor pushes it out to the bars, and any bar move rebuilds it from all the bars
 * through HSV. The static helpers inflate the picker into an AlertDialog and hand the colour to a
 * listener when done is pressed.
 */
package com.midelor.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mi.launcher.cool.R;

import unnamed.ColorChangeListener;
import unnamed.ColorSelectedListener;

/**
 * The advanced colour picker (layout lib_color_picker_advanced_colorpicker_layout): a swatch of
 * the colour and bars for hue, saturation, brightness and, when shown, alpha.
 */
public class ColorPickerLayout extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    private final View swatch;
    private final SeekBar hueBar;
    private final SeekBar saturationBar;
    private final SeekBar valueBar;
    private final SeekBar alphaBar;
    private final View alphaLabel;
    private int color = Color.WHITE;
    /**
     * When false, every colour stored is forced opaque and the alpha bar's position is ignored.
     */
    private boolean alphaSliderVisible;
    /** Set while setColor moves the bars, so their callbacks don't rebuild the colour. */
    private boolean updatingBars;

    public ColorPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        swatch = new View(context);
        // The swatch is three times the padding tall, which is 48dp.
        addView(swatch, new LayoutParams(LayoutParams.MATCH_PARENT, pad * 3));
        hueBar = addBar(R.string.color_picker_hue, 360);
        saturationBar = addBar(R.string.color_picker_saturation, 100);
        valueBar = addBar(R.string.color_picker_brightness, 100);
        alphaBar = addBar(R.string.color_picker_alpha, 255);
        // addBar adds a label and then its bar, so the child before the last one is the alpha
        // bar's label.
        alphaLabel = getChildAt(getChildCount() - 2);
        // This runs setColor once before the next line does; both leave the picker at opaque
        // white.
        setAlphaSliderVisible(false);
        setColor(Color.WHITE);
    }

    private SeekBar addBar(int label, int max) {
        TextView text = new TextView(getContext());
        text.setText(label);
        addView(text);
        SeekBar bar = new SeekBar(getContext());
        bar.setMax(max);
        bar.setOnSeekBarChangeListener(this);
        addView(bar);
        return bar;
    }

    /** The alpha bar is hidden by default; hidden, the colour is always opaque. */
    public void setAlphaSliderVisible(boolean visible) {
        alphaSliderVisible = visible;
        alphaLabel.setVisibility(visible ? VISIBLE : GONE);
        alphaBar.setVisibility(visible ? VISIBLE : GONE);
        if (!visible) {
            // Hiding the bar also drops any alpha already held; e.g. 0x80FF0000 becomes
            // 0xFFFF0000.
            setColor(color | 0xFF000000);
        }
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        // After the alpha rule, the colour is split into HSV for the bars; e.g. 0xFF336699 puts
        // hue at 210, saturation at 67 and brightness at 60.
        this.color = alphaSliderVisible ? color : (color | 0xFF000000);
        float[] hsv = new float[3];
        Color.colorToHSV(this.color, hsv);
        // Each setProgress fires onProgressChanged. Without this flag, the first bar moved would
        // rebuild color from the other bars' old values and overwrite the colour being set.
        updatingBars = true;
        hueBar.setProgress(Math.round(hsv[0]));
        saturationBar.setProgress(Math.round(hsv[1] * 100));
        valueBar.setProgress(Math.round(hsv[2] * 100));
        alphaBar.setProgress(Color.alpha(this.color));
        updatingBars = false;
        swatch.setBackground(new ColorDrawable(this.color));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (updatingBars) {
            return;
        }
        // The bars hold whole degrees and whole percents, so a colour rebuilt here may differ
        // slightly from the one given to setColor.
        float[] hsv = {hueBar.getProgress(), saturationBar.getProgress() / 100f, valueBar.getProgress() / 100f};
        int alpha = alphaSliderVisible ? alphaBar.getProgress() : 255;
        color = Color.HSVToColor(alpha, hsv);
        swatch.setBackground(new ColorDrawable(color));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private static ColorPickerLayout inflate(Context context, int color, boolean alphaSlider) {
        ColorPickerLayout picker = (ColorPickerLayout) LayoutInflater.from(context)
                .inflate(R.layout.lib_color_picker_advanced_colorpicker_layout, null);
        // Alpha visibility is set before the colour, so setColor keeps the caller's alpha only
        // when the bar is shown.
        picker.setAlphaSliderVisible(alphaSlider);
        picker.setColor(color);
        return picker;
    }

    /** Shows the picker in a dialog starting at color; done tells the listener the colour picked. */
    public static void showColorPicker(Context context, int color, boolean alphaSlider, ColorChangeListener listener) {
        ColorPickerLayout picker = inflate(context, color, alphaSlider);
        // The listener is called only on done; cancel closes the dialog without a call.
        new AlertDialog.Builder(context)
                .setView(picker)
                .setPositiveButton(R.string.done, (dialog, which) -> listener.onColorSelected(picker.getColor()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** As showColorPicker, for a listener that takes the colour picked as an object. */
    public static void showDialog(Context context, int color, boolean alphaSlider, ColorSelectedListener listener) {
        ColorPickerLayout picker = inflate(context, color, alphaSlider);
        new AlertDialog.Builder(context)
                .setView(picker)
                .setPositiveButton(R.string.done, (dialog, which) -> listener.onColorSelected(picker.getColor()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
