/*
 * Abstract holder for a digital clock's two text views, the date and the time, kept as public
 * final fields. Its constructor takes them in date-then-time order, after the binding component
 * and root.
 */
package com.mi.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SidebarDigitClockLayoutBinding extends ViewDataBinding
    {

        public final TextView digitalDateTv;
        public final TextView digitalTimeTv;

        public SidebarDigitClockLayoutBinding(DataBindingComponent bindingComponent, View rootView, TextView digitalDateTv, TextView digitalTimeTv)
        {
            super(rootView, 0, bindingComponent);
            this.digitalDateTv = digitalDateTv;
            this.digitalTimeTv = digitalTimeTv;
        }
    }
