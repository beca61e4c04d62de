/*
 * Abstract holder for the five views of a flip-widget configuration list item, each stored in a
 * public final field so callers reach them without lookups. A subclass finds the views and passes
 * them into the constructor, which hands the root and binding component to ViewDataBinding first
 * and then fills the fields.
 */
package com.mi.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.launcher.views.InterceptFrameLayout;

public abstract class FlipWidgetConfigItemBinding extends ViewDataBinding {

    /**
     * Kept at 0, and 0 is also the int the constructor passes to ViewDataBinding.
     */
    public static final int LOCAL_FIELD_COUNT;
    public final ConstraintLayout flipWidgetItem;
    public final AppCompatImageView widgetDelete;
    public final ImageView widgetEdit;
    public final InterceptFrameLayout widgetPreview;
    public final TextView widgetTitle;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public FlipWidgetConfigItemBinding(DataBindingComponent bindingComponent, View root
            , ConstraintLayout flipWidgetItem
            , AppCompatImageView widgetDelete
            , ImageView widgetEdit
            , InterceptFrameLayout widgetPreview
            , TextView widgetTitle
    ) {
        super(root, 0, bindingComponent);
        this.flipWidgetItem = flipWidgetItem;
        this.widgetDelete = widgetDelete;
        this.widgetEdit = widgetEdit;
        this.widgetPreview = widgetPreview;
        this.widgetTitle = widgetTitle;
    }
}
