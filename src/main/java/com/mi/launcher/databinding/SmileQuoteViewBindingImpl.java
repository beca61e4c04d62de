/*
 * Holds direct references to the views of the smile quote layout, each found once by id when the
 * binding is built from the layout's root view. mapBindings fills a six-slot array: slot 0 is the
 * root and slots 1 to 5 are the views whose ids sViewsWithIds maps to those numbers. No variables
 * are bound, so the dirty flag only records that a first binding pass is pending, and
 * executeBindings clears it without touching any view.
 */
package com.mi.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.mi.launcher.cool.R;

public final class SmileQuoteViewBindingImpl extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array; five ids plus the root give the size 6
     * passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quote_bg, 1);
        sViewsWithIds.put(R.id.emoji_iv, 2);
        sViewsWithIds.put(R.id.quote_tv, 3);
        sViewsWithIds.put(R.id.guide_55, 4);
        sViewsWithIds.put(R.id.author_tv, 5);
    }
    // views
    public final TextView authorTv;
    public final ImageView emojiIv;
    public final TextView quoteTv;
    public final ConstraintLayout smileRoot;

    public SmileQuoteViewBindingImpl(View root) {
        this(root, mapBindings(root, 6, null, sViewsWithIds));
    }
    // bindings[0] is the layout root, the other indices follow sViewsWithIds
    private SmileQuoteViewBindingImpl(View root, Object[] bindings) {
        super(root, 0, null);
        Guideline guide55 = (Guideline) bindings[4];
        ShapeableImageView quoteBg = (ShapeableImageView) bindings[1];
        this.authorTv = (TextView) bindings[5];
        this.emojiIv = (ImageView) bindings[2];
        this.quoteTv = (TextView) bindings[3];
        this.smileRoot = (ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag lets
        // DataBindingUtil.getBinding(root) return this binding.
        this.smileRoot.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Bit 1 marks the first binding as pending, so requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings has run and reset the flag to
            // 0.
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
