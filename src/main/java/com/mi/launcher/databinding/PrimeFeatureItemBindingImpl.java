/*
 * Concrete binding for a feature row: it maps the inflated row into a three-slot array, hands the
 * image and text views to the parent, then marks itself dirty and asks for a rebind.
 * executeBindings only clears the dirty flag, as there are no bound values.
 */
package com.mi.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.mi.launcher.cool.R;

public final class PrimeFeatureItemBindingImpl extends PrimeFeatureItemBinding  {

    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    public PrimeFeatureItemBindingImpl(View view) {
        // Three slots: the root LinearLayout at index 0, feature_iv at 1 and feature_tv at 2.
        this(view, ViewDataBinding.mapBindings(view, 3, null, sViewsWithIds));
    }

    // bindings holds the views mapped through sViewsWithIds, index 0 is the root
    private PrimeFeatureItemBindingImpl(View view, Object[] bindings) {
            super(null, view,
                    (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // With the flag at 1, hasPendingBindings stays true until executeBindings runs.
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feature_iv, 1);
        sViewsWithIds.put(R.id.feature_tv, 2);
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
