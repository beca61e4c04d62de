/*
 * Holds the views of the smile calendar weather layout as final public fields, so its view reads
 * them directly instead of looking each one up. The constructor sets all of them once. The class
 * is abstract, so a concrete subclass builds the binding.
 */
package com.mi.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The views of the smile calendar weather widget that its view reads: the root and the day labels. */
public abstract class SmileCalendarWeatherViewBinding extends ViewDataBinding {
    /**
     * The plain view stored beside the root and the seven text views.
     */
    public final View line;
    public final ConstraintLayout smileRoot;
    /**
     * tv1 to tv7 are seven separate fields, one per label, with no array.
     */
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv3;
    public final TextView tv4;
    public final TextView tv5;
    public final TextView tv6;
    public final TextView tv7;

    public SmileCalendarWeatherViewBinding(DataBindingComponent bindingComponent, View root, View line,
            ConstraintLayout smileRoot, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5,
            TextView tv6, TextView tv7) {
        super(root, 0, bindingComponent);
        this.line = line;
        this.smileRoot = smileRoot;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
    }
}
