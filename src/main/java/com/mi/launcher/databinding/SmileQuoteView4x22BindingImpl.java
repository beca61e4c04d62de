/*
 * Binds the 4x22 quote widget layout, which adds an author text to the 4x21 set. mapBindings fills
 * six slots, and the constructor casts them and keeps the author, emoji, quote text and root in
 * public final fields. It then clears the root's tag, attaches this binding and flags one pending
 * bind for requestRebind. executeBindings clears only that flag.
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
  * SmileQuoteView4x22BindingImpl
  */
public final class SmileQuoteView4x22BindingImpl extends ViewDataBinding {

    /**
     * author_tv takes slot 4, which pushes emoji_iv to 5 where the 4x21 layout had it at 4.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quote_bg, 1);
        sViewsWithIds.put(R.id.quote_tv, 2);
        sViewsWithIds.put(R.id.guide_55, 3);
        sViewsWithIds.put(R.id.author_tv, 4);
        sViewsWithIds.put(R.id.emoji_iv, 5);
    }

    public final TextView authorTv;
    public final ImageView emojiIv;
    public final TextView quoteTv;

    public final ConstraintLayout smileRoot;
    private long mDirtyFlags = -1L;
    /**
     * An array size of 6 is slot 0 for the root plus slots 1 to 5.
     */
    public SmileQuoteView4x22BindingImpl(View view) {
        // the views are mapped before the base constructor runs
        this(view, mapBindings(view, 6, null, sViewsWithIds));
    }

    private SmileQuoteView4x22BindingImpl(View view, Object[] bindings) {
        // A count of 0 means no observable fields are tracked.
        super(view, 0, null);
        TextView authorView = (TextView)bindings[4];
        ImageView emojiView = (ImageView)bindings[5];
        Guideline guide55 = (Guideline)bindings[3];
        ImageView quoteBg = (ImageView)bindings[1];
        TextView quoteText = (TextView)bindings[2];
        ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];

        // These fields are set only here. The background and guideline casts are not kept.
        this.authorTv = authorView;
        this.emojiIv = emojiView;
        this.quoteTv = quoteText;
        this.smileRoot = rootLayout;

        // Clears the root's tag before this binding is attached to it.
        smileRoot.setTag(null);
        setRootTag(view);
        // Bit 1 marks the initial bind. It is written under the lock that hasPendingBindings
        // shares.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Clears the flags, because there is nothing to bind.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final synchronized boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }
}
