/*
 * Abstract holder for a color-choice panel: seven ShapeableImageView swatches and the
 * ConstraintLayout that contains them, each kept in a public final field. A subclass resolves the
 * views and passes them to the constructor in a fixed order, the seven items first and the layout
 * last. The constructor forwards the root to ViewDataBinding before it assigns the fields.
 */
package com.mi.launcher.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class FlipWidgetItemEditLayoutBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    public final ShapeableImageView widgetConfigColorItem1;
    public final ShapeableImageView widgetConfigColorItem2;
    public final ShapeableImageView widgetConfigColorItem3;
    public final ShapeableImageView widgetConfigColorItem4;
    public final ShapeableImageView widgetConfigColorItem5;
    public final ShapeableImageView widgetConfigColorItem6;
    public final ShapeableImageView widgetConfigColorItem7;
    public final ConstraintLayout widgetConfigColorLayout;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Parameter order matters: the subclass passes views by position, and all seven items share
     * one type, so swapping two of them would swap which swatch each field points to without any
     * compile error.
     */
    public FlipWidgetItemEditLayoutBinding(DataBindingComponent bindingComponent, View root
            , ShapeableImageView widgetConfigColorItem1
            , ShapeableImageView widgetConfigColorItem2
            , ShapeableImageView widgetConfigColorItem3
            , ShapeableImageView widgetConfigColorItem4
            , ShapeableImageView widgetConfigColorItem5
            , ShapeableImageView widgetConfigColorItem6
            , ShapeableImageView widgetConfigColorItem7
            , ConstraintLayout widgetConfigColorLayout
    ) {
        super(root, 0, bindingComponent);
        this.widgetConfigColorItem1 = widgetConfigColorItem1;
        this.widgetConfigColorItem2 = widgetConfigColorItem2;
        this.widgetConfigColorItem3 = widgetConfigColorItem3;
        this.widgetConfigColorItem4 = widgetConfigColorItem4;
        this.widgetConfigColorItem5 = widgetConfigColorItem5;
        this.widgetConfigColorItem6 = widgetConfigColorItem6;
        this.widgetConfigColorItem7 = widgetConfigColorItem7;
        this.widgetConfigColorLayout = widgetConfigColorLayout;
    }
}
