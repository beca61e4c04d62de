// Stand-in for the FloatingActionButton of the "com.material.widget" material widget library (no
// registry serves it): a round action button; e() redraws it after its state changed.
package com.material.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void e() {
        refreshDrawableState();
        invalidate();
    }
}
