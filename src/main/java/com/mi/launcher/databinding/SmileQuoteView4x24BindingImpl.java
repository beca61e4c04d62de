/*
 * Binds the 4x24 quote widget layout. It has the same views as 4x22 but puts them in a different
 * slot order. mapBindings fills six slots, and the constructor casts them and keeps the author,
 * emoji, quote text and root in public final fields. It clears the root's tag, attaches this
 * binding and flags one pending bind for requestRebind. executeBindings clears only that flag.
 */
package com.mi.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.mi.launcher.cool.R;

/**
  * SmileQuoteView4x24BindingImpl
  */
public final class SmileQuoteView4x24BindingImpl extends ViewDataBinding {

    /**
     * The order here is emoji_iv at 2, quote_tv at 3, guide at 4 and author_tv at 5. This differs
     * from the 4x22 table, so the slot reads below follow this table.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quote_bg, 1);
        sViewsWithIds.put(R.id.emoji_iv, 2);
        sViewsWithIds.put(R.id.quote_tv, 3);
        sViewsWithIds.put(R.id.guide, 4);
        sViewsWithIds.put(R.id.author_tv, 5);
    }

    public final TextView authorTv;
    public final ImageView emojiIv;
    public final TextView quoteTv;

    public final ConstraintLayout smileRoot;
    private long mDirtyFlags = -1L;
    /**
     * An array size of 6 covers the root plus five id'd views.
     */
    public SmileQuoteView4x24BindingImpl(View view) {
        // the views are mapped before the base constructor runs
        this(view, mapBindings(view, 6, null, sViewsWithIds));
    }

    private SmileQuoteView4x24BindingImpl(View view, Object[] bindings) {
        super(view, 0, null);
        // The author is read from slot 5 here, not slot 4 as in 4x22.
        TextView authorView = (TextView)bindings[5];
        ImageView emojiView = (ImageView)bindings[2];
        Guideline guide = (Guideline)bindings[4];
        ImageView quoteBg = (ImageView)bindings[1];
        TextView quoteText = (TextView)bindings[3];
        ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];

        // The background and guideline are not kept. Only these four are exposed.
        this.authorTv = authorView;
        this.emojiIv = emojiView;
        this.quoteTv = quoteText;
        this.smileRoot = rootLayout;

        // Clears the root's tag before attaching this binding.
        smileRoot.setTag(null);
        setRootTag(view);
        // The flag is set under the lock shared with hasPendingBindings. The value 1 marks one
        // pending bind.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // A bind only resets the flags to 0.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final synchronized boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }
}
