/*
 * Binds the quote edit dialog layout by mapping seven IDs into an eight-slot array and casting
 * each view to its expected type. None of the views is stored in a field, so the binding's only
 * state is whether its first rebind has run.
 */
package com.mi.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;

public final class DialogQuoteEditBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        // Slot numbers here must match the indices cast in the private constructor.
        sViewsWithIds.put(R.id.enter_quote_tv, 1);
        sViewsWithIds.put(R.id.done, 2);
        sViewsWithIds.put(R.id.edit_tv, 3);
        sViewsWithIds.put(R.id.custom_rb, 4);
        sViewsWithIds.put(R.id.quote_rv, 5);
        sViewsWithIds.put(R.id.select_emoji_tv, 6);
        sViewsWithIds.put(R.id.quote_emoji_rv, 7);
    }

    public DialogQuoteEditBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(view, 8, null, sViewsWithIds));
    }

    private DialogQuoteEditBindingImpl(View view, Object[] objects) {
        // No local observable fields and no binding component.
        super(view, 0, null);
        // The casts check view types only, and a mismatch between the layout and this code throws
        // ClassCastException during construction.
        RadioButton customRb = (RadioButton) objects[4];
        TextView done = (TextView) objects[2];
        EditText editTv = (EditText) objects[3];
        TextView enterQuoteTv = (TextView) objects[1];
        RecyclerView quoteEmojiRv = (RecyclerView) objects[7];
        RecyclerView quoteRv = (RecyclerView) objects[5];
        TextView selectEmojiTv = (TextView) objects[6];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objects[0]).setTag(null);
        this.setRootTag(view);
        synchronized(this) {
            // Flag 1 stays set until executeBindings clears it.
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
