package com.android.customization.model.color;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * The name the code uses for the colour section of the customization picker: x is the section's
 * view, C the colour option being applied (null when none) and m the main-thread handler its UI
 * updates are posted to.
 */
public class d {
    public View x;
    public Object C;
    public final Handler m = new Handler(Looper.getMainLooper());

    public d(View sectionView) {
        this.x = sectionView;
    }
}
