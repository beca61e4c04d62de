package com.extra.preferencelib.preferences.colorpicker.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

/**
 * The swatches of a colour picker: one round swatch per colour, the chosen one outlined; tapping a
 * swatch tells the palette listener and the colour listener.
 */
public class ColorPickerPalette extends GridLayout {
    /** Told when any swatch is tapped. */
    public interface PaletteListener {
        void onPaletteClick();
    }

    /** Told which colour was tapped. */
    public interface ColorListener {
        void onColorPicked(int color);
    }

    public PaletteListener paletteListener;
    public ColorListener colorListener;
    /** The picker showing this palette. */
    public unnamed.ColorPickerDialog pickerHost;

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(5);
    }

    /** Shows the colours, the selected one outlined. */
    public void drawPalette(int selected, int[] colors) {
        removeAllViews();
        if (colors == null) {
            return;
        }
        int size = Math.round(40 * getResources().getDisplayMetrics().density);
        int margin = size / 5;
        for (int color : colors) {
            View swatch = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(color);
            if (color == selected) {
                circle.setStroke(margin / 2, 0xFF000000);
            }
            swatch.setBackground(circle);
            swatch.setOnClickListener(v -> {
                if (colorListener != null) {
                    colorListener.onColorPicked(color);
                }
                if (paletteListener != null) {
                    paletteListener.onPaletteClick();
                }
            });
            LayoutParams params = new LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            addView(swatch, params);
        }
    }
}
