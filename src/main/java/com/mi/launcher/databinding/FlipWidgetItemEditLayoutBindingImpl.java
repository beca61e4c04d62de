/*
 * Concrete binding for the color-choice panel: it maps the inflated views into an eight-slot
 * array, passes the seven swatches and the root layout to the parent, and then flags itself dirty
 * and requests a rebind. With no bound variables, executeBindings only resets the flag, so
 * hasPendingBindings turns false.
 */
package com.mi.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.mi.launcher.cool.R;

public final class FlipWidgetItemEditLayoutBindingImpl extends FlipWidgetItemEditLayoutBinding  {

    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    public FlipWidgetItemEditLayoutBindingImpl(View view) {
        // Eight slots: the root at index 0 and the seven swatches at indexes 1 to 7.
        this(view, ViewDataBinding.mapBindings(view, 8, null, sViewsWithIds));
    }

    // bindings holds the views mapped through sViewsWithIds, index 0 is the root
    private FlipWidgetItemEditLayoutBindingImpl(View view, Object[] bindings) {
        super(null, view,
                (ShapeableImageView) bindings[1]
            , (ShapeableImageView) bindings[2]
            , (ShapeableImageView) bindings[3]
            , (ShapeableImageView) bindings[4]
            , (ShapeableImageView) bindings[5]
            , (ShapeableImageView) bindings[6]
            , (ShapeableImageView) bindings[7]
            , (ConstraintLayout) bindings[0]
            );
        // The root layout is slot 0, so widgetConfigColorLayout is the same view as the root; its
        // tag is cleared before setRootTag stores this binding on it.
        widgetConfigColorLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static{
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.widget_config_color_item_1, 1);
        sViewsWithIds.put(R.id.widget_config_color_item_2, 2);
        sViewsWithIds.put(R.id.widget_config_color_item_3, 3);
        sViewsWithIds.put(R.id.widget_config_color_item_4, 4);
        sViewsWithIds.put(R.id.widget_config_color_item_5, 5);
        sViewsWithIds.put(R.id.widget_config_color_item_6, 6);
        sViewsWithIds.put(R.id.widget_config_color_item_7, 7);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
