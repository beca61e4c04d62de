/*
 * Abstract base binding holding one view, bg, passed in by the subclass; it tracks no observable
 * fields, and DEFAULT_FLAGS is zero.
 */
package com.mi.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FlipWidgetAddBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final View bg;

    static {
        DEFAULT_FLAGS = 0;
    }

    public FlipWidgetAddBinding(DataBindingComponent bindingComponent, View view, View bg) {
        super(view, 0, bindingComponent);
        this.bg = bg;
    }
}
