/*
 * Maps a two-slot layout, the root plus the bg view, into the base binding and schedules one
 * rebind that only clears the dirty flag.
 */
package com.mi.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.mi.launcher.cool.R;

public final class FlipWidgetAddBindingImpl extends FlipWidgetAddBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        // Slot 1, because slot 0 holds the root; this is why mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.bg, 1);
    }

    public FlipWidgetAddBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(view, 2, null, sViewsWithIds));
    }

    private FlipWidgetAddBindingImpl(View view, Object[] objects) {
        super(null, view, (View) objects[1]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) objects[0]).setTag(null);
        this.setRootTag(view);
        synchronized(this) {
            // Flag 1 keeps hasPendingBindings true until executeBindings clears it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
