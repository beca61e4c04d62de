/*
 * Binds the 4x23 quote widget layout, which has three emoji images in place of one. mapBindings
 * fills eight slots, and the constructor casts them and keeps the author, the three emoji images,
 * the quote text and the root in public final fields. It clears the root's tag, attaches this
 * binding and flags one pending bind before calling requestRebind. executeBindings binds nothing
 * and only clears the flag.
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
  * SmileQuoteView4x23BindingImpl
  */
public final class SmileQuoteView4x23BindingImpl extends ViewDataBinding {

    /**
     * This table uses the guide id at slot 3, not guide_55. The three emoji images take slots 5, 6
     * and 7.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quote_bg, 1);
        sViewsWithIds.put(R.id.quote_tv, 2);
        sViewsWithIds.put(R.id.guide, 3);
        sViewsWithIds.put(R.id.author_tv, 4);
        sViewsWithIds.put(R.id.emoji_iv_1, 5);
        sViewsWithIds.put(R.id.emoji_iv_2, 6);
        sViewsWithIds.put(R.id.emoji_iv_3, 7);
    }

    public final TextView authorTv;
    public final ImageView emojiIv1;
    public final ImageView emojiIv2;
    public final ImageView emojiIv3;
    public final TextView quoteTv;

    public final ConstraintLayout smileRoot;
    private long mDirtyFlags = -1L;
    /**
     * An array size of 8 covers the root at 0 and emoji_iv_3 at 7.
     */
    public SmileQuoteView4x23BindingImpl(View view) {
        // the views are mapped before the base constructor runs
        this(view, mapBindings(view, 8, null, sViewsWithIds));
    }

    private SmileQuoteView4x23BindingImpl(View view, Object[] bindings) {
        // No observable fields are tracked.
        super(view, 0, null);
        TextView authorView = (TextView)bindings[4];
        // emojiView1 to emojiView3 come from slots 5 to 7, in the same order as the id table.
        ImageView emojiView1 = (ImageView)bindings[5];
        ImageView emojiView2 = (ImageView)bindings[6];
        ImageView emojiView3 = (ImageView)bindings[7];
        Guideline guide = (Guideline)bindings[3];
        ImageView quoteBg = (ImageView)bindings[1];
        TextView quoteText = (TextView)bindings[2];
        ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];

        // Only these six references are kept. The background and guideline are checked by their
        // casts and then dropped.
        this.authorTv = authorView;
        this.emojiIv1 = emojiView1;
        this.emojiIv2 = emojiView2;
        this.emojiIv3 = emojiView3;
        this.quoteTv = quoteText;
        this.smileRoot = rootLayout;

        // Clears the root's tag, then setRootTag attaches this binding.
        smileRoot.setTag(null);
        setRootTag(view);
        // The lock matches the synchronized hasPendingBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // A bind only resets the flags, so the pending state ends.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final synchronized boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }
}
