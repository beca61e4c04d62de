/*
 * Concrete binding for the sidebar digital clock: it maps the inflated layout into three slots,
 * passes the two text views to the parent, and flags itself for a rebind. executeBindings only
 * resets the flag, since nothing is bound.
 */
package com.mi.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mi.launcher.cool.R;

public final class SidebarDigitClockLayoutBindingImpl extends SidebarDigitClockLayoutBinding  {

    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    public SidebarDigitClockLayoutBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(view, 3, null, sViewsWithIds));
    }

    // bindings holds the views mapped through sViewsWithIds, index 0 is the root
    private SidebarDigitClockLayoutBindingImpl(View view, Object[] bindings) {
            // Slot order differs from parameter order: digital_time_tv is slot 1 and
            // digital_date_tv is slot 2, but the parent takes the date first, so bindings[2] is
            // passed before bindings[1].
            super(null, view,
                    (TextView) bindings[2]
                    , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.digital_time_tv, 1);
        sViewsWithIds.put(R.id.digital_date_tv, 2);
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
