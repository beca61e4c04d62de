/*
 * Abstract holder for one feature row, an image and a text label, kept as public final fields. The
 * constructor forwards the root and binding component to ViewDataBinding and then stores the two
 * views a subclass hands to it.
 */
package com.mi.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PrimeFeatureItemBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    public final AppCompatImageView featureIv;
    public final TextView featureTv;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public PrimeFeatureItemBinding(DataBindingComponent bindingComponent, View root
            , AppCompatImageView featureIv
            , TextView featureTv
    ) {
        super(root, 0, bindingComponent);
        this.featureIv = featureIv;
        this.featureTv = featureTv;
    }
}
