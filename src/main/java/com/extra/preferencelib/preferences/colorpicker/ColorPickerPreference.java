package com.extra.preferencelib.preferences.colorpicker;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

/** A colour setting chosen in a colour picker dialog; the colour is stored as an int. */
public class ColorPickerPreference extends Preference {
    public ColorPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The colour picked: offered to the change listener, stored when it accepts. */
    public void onColorChosen(int color) {
        if (callChangeListener(color)) {
            persistInt(color);
            notifyChanged();
        }
    }
}
