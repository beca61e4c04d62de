/*
 * Concrete binding for the flip-widget item: it collects the tagged views of an inflated item into
 * an array, casts the entries into the parent's fields, then marks itself dirty and asks for a
 * rebind. There are no bound variables, so executeBindings only clears the dirty flag, after which
 * hasPendingBindings reports false.
 */
package com.mi.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mi.launcher.cool.R;
import com.mi.launcher.views.InterceptFrameLayout;

public final class FlipWidgetConfigItemBindingImpl extends FlipWidgetConfigItemBinding  {

    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending; the constructor sets it to 1 and executeBindings resets
     * it to 0.
     */
    private long mDirtyFlags = -1L;

    public FlipWidgetConfigItemBindingImpl(View view) {
        // Six slots: index 0 for the root and indexes 1 to 5 for the ids registered in
        // sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(view, 6, null, sViewsWithIds));
    }

    // bindings holds the views mapped through sViewsWithIds, index 0 is the root
    private FlipWidgetConfigItemBindingImpl(View view, Object[] bindings) {
        super(null, view,
                (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[5]
            , (ImageView) bindings[4]
            , (InterceptFrameLayout) bindings[2]
            , (TextView) bindings[3]
            );
        ImageView widgetSwipe = (ImageView) bindings[1];
        flipWidgetItem.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static{
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.widget_swipe, 1);
        sViewsWithIds.put(R.id.widget_preview, 2);
        sViewsWithIds.put(R.id.widget_title, 3);
        sViewsWithIds.put(R.id.widget_edit, 4);
        sViewsWithIds.put(R.id.widget_delete, 5);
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
