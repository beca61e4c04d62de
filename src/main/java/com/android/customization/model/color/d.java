package com.android.customization.model.color;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * The name the code uses for the colour section of the customization picker: x is the section's
 * view, C the colour option being applied (null when none) and m the main-thread handler its UI
 * updates are posted to; o is the option chosen last and f applies one.
 */
public class d {
    public View x;
    public Object C;
    public final Handler m = new Handler(Looper.getMainLooper());
    /** The colour option chosen last; it is handed to f to be applied. */
    public Object o;

    public d(View sectionView) {
        this.x = sectionView;
    }

    /** Applies option: it becomes the one being applied (C), then then runs on the main thread. */
    public void f(Object option, Runnable then) {
        C = option;
        m.post(then);
    }
}
