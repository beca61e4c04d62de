/*
 * Abstract base for the app list screen's binding, holding the list, the button row and its two
 * buttons as public final fields that a subclass supplies through the constructor.
 */
package com.mi.launcher.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ApplistActivityBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final ListView appList;
    public final LinearLayout buttonLayout;
    public final Button cancel;
    public final Button done;

    static {
        // Always zero, and assigned in a static block rather than inline.
        DEFAULT_FLAGS = 0;
    }

    public ApplistActivityBinding(DataBindingComponent bindingComponent, View view, ListView appList, LinearLayout buttonLayout, Button cancel, Button done) {
        // Zero local observable fields, so this binding watches no data.
        super(view, 0, bindingComponent);
        this.appList = appList;
        this.buttonLayout = buttonLayout;
        this.cancel = cancel;
        this.done = done;
    }
}
