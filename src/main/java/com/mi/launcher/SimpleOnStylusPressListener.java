package com.mi.launcher;

import android.view.View;

/**
 * What a stylus button press on a view does (StylusEventHelper reports it): the same as a long
 * press on it, when the view takes long presses.
 */
public class SimpleOnStylusPressListener {
    private final View mView;

    public SimpleOnStylusPressListener(View view) {
        mView = view;
    }

    /** True when the press was taken as a long press. */
    public boolean onPressed() {
        return mView.isLongClickable() && mView.performLongClick();
    }
}
