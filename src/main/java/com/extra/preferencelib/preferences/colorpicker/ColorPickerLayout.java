package com.extra.preferencelib.preferences.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The content of a colour picker dialog; it holds the colour chosen so far. */
public class ColorPickerLayout extends LinearLayout {
    private int color;

    public ColorPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
