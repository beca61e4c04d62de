/*
 * Gives the preference library a switch setting that behaves just as the androidx compat switch
 * does, adding only two constructors that pass straight through.
 */
package com.extra.preferencelib.preferences;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.SwitchPreferenceCompat;

/** A settings switch row in the material style. */
public class SwitchCompatMDPreference extends SwitchPreferenceCompat {
    public SwitchCompatMDPreference(Context context) {
        super(context);
    }

    public SwitchCompatMDPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
