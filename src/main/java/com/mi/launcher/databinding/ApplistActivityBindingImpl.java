/*
 * Maps the app list layout's views into the base binding's fields. The layout has no binding
 * expressions, so the only state kept is a dirty flag that the first scheduled rebind clears.
 */
package com.mi.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.mi.launcher.cool.R;

public final class ApplistActivityBindingImpl extends ApplistActivityBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        // Each ID maps to its slot in the five-slot array from mapBindings, and slot 0 holds the
        // root, so IDs start at 1.
        sViewsWithIds.put(R.id.appList, 1);
        sViewsWithIds.put(R.id.button_layout, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.done, 4);
    }

    public ApplistActivityBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(view, 5, null, sViewsWithIds));
    }

    private ApplistActivityBindingImpl(View view, Object[] objects) {
        // Slots 1 to 4 feed the base constructor in its parameter order, and no binding component
        // is passed.
        super(null, view, (ListView) objects[1], (LinearLayout) objects[2], (Button) objects[3], (Button) objects[4]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) objects[0]).setTag(null);
        this.setRootTag(view);
        synchronized(this) {
            // Flag 1 marks the binding dirty until executeBindings runs.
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
            // True only between construction and the first executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }
}
