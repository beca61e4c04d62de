/*
 * Finds the two image views of the widget theme item by id and passes them to the base class.
 * mapBindings fills three slots, with the FrameLayout root in slot 0. No variables are bound, so
 * executeBindings only clears the pending flag set in the constructor.
 */
package com.mi.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mi.launcher.cool.R;

public final class WidgetThemesItemLayoutBindingImpl extends WidgetThemesItemLayoutBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        // Two ids plus the root give the three slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.selected, 2);
    }

    public WidgetThemesItemLayoutBindingImpl(View root) {
        this(root, mapBindings(root, 3, null, sViewsWithIds));
    }
    // bindings[0] is the layout root, the other indices follow sViewsWithIds
    private WidgetThemesItemLayoutBindingImpl(View root, Object[] bindings) {
        // The binding component is passed as null. The views come from slots 1 and 2 in the order
        // the base constructor expects.
        super(null, root
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // A non-zero flag keeps hasPendingBindings true until the scheduled
                // executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
