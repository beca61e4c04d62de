package com.google.android.material.datepicker;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import java.util.LinkedHashSet;

/** The name the code uses for the material date picker dialog: b are its positive button listeners. */
public class n extends DialogFragment {
    public final LinkedHashSet<View.OnClickListener> b = new LinkedHashSet<>();

    /** Closes the dialog; allowStateLoss also after the activity saved its state. */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss, boolean immediate) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
