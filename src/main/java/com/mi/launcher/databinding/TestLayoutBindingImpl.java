/*
 * Exposes the two buttons of the test layout as fields, found by id from the root view through
 * mapBindings. There are no bound variables, so binding only sets and clears a pending flag.
 */
package com.mi.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mi.launcher.cool.R;

public final class TestLayoutBindingImpl extends ViewDataBinding  {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Two ids plus the root at slot 0 make the three slots requested from mapBindings.
        sViewsWithIds.put(R.id.show_md_dialog, 1);
        sViewsWithIds.put(R.id.show_alert_dialog, 2);
    }
    // views
    public final Button showAlertDialog;
    public final Button showMdDialog;

    public TestLayoutBindingImpl(View root) {
        this(root, mapBindings(root, 3, null, sViewsWithIds));
    }
    // bindings[0] is the layout root, the other indices follow sViewsWithIds
    private TestLayoutBindingImpl(View root, Object[] bindings) {
        super(root, 0, null);
        this.showAlertDialog = (Button) bindings[2];
        this.showMdDialog = (Button) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        synchronized(this) {
                // A non-zero flag makes hasPendingBindings report true until the scheduled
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
