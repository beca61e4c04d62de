/*
 * Binds the 4x21 quote widget layout. mapBindings fills five slots from the id table, and the
 * private constructor casts them. Only the emoji image, the quote text and the root are kept in
 * public final fields, for callers to fill in. The constructor clears the root's tag, attaches
 * this binding and flags one pending bind. executeBindings only clears that flag.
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
  * SmileQuoteView4x21BindingImpl
  */
public final class SmileQuoteView4x21BindingImpl extends ViewDataBinding {

    /**
     * There are four id'd views in slots 1 to 4. The root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quote_bg, 1);
        sViewsWithIds.put(R.id.quote_tv, 2);
        sViewsWithIds.put(R.id.guide_55, 3);
        sViewsWithIds.put(R.id.emoji_iv, 4);
    }

    public final ImageView emojiIv;
    public final TextView quoteTv;

    public final ConstraintLayout smileRoot;
    private long mDirtyFlags = -1L;
    /**
     * An array size of 5 is the root plus four id'd views.
     */
    public SmileQuoteView4x21BindingImpl(View view) {
        // the views are mapped before the base constructor runs
        this(view, mapBindings(view, 5, null, sViewsWithIds));
    }

    private SmileQuoteView4x21BindingImpl(View view, Object[] bindings) {
        // No observable fields are tracked.
        super(view, 0, null);
        ImageView emojiView = (ImageView)bindings[4];
        Guideline guide55 = (Guideline)bindings[3];
        ImageView quoteBg = (ImageView)bindings[1];
        TextView quoteText = (TextView)bindings[2];
        ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];

        // Only these three views are kept in fields. The background and the guideline are cast but
        // not stored.
        this.emojiIv = emojiView;
        this.quoteTv = quoteText;
        this.smileRoot = rootLayout;

        // Clears the root's tag, then attaches this binding to the view.
        smileRoot.setTag(null);
        setRootTag(view);
        // The flag is set under the lock that hasPendingBindings also uses.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // A bind only resets the flags, because there are no expressions.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final synchronized boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }
}
