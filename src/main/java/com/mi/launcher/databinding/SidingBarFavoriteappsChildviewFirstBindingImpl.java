/*
 * Binds a favorite-apps child view made of ten layout and image pairs. The fifth and sixth pairs
 * are separated by a second-row container. The id table assigns slots, mapBindings fills an array
 * of 22 from the view tree, and the private constructor casts every slot to LinearLayout or
 * ImageView. The constructor clears the root's tag, attaches this binding to the root and marks
 * one bind as pending before calling requestRebind. executeBindings binds nothing and only clears
 * the flag, so hasPendingBindings returns false once that pass has run.
 */
package com.mi.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.mi.launcher.cool.R;

/**
  * SidingBarFavoriteappsChildviewFirstBindingImpl
  */
public final class SidingBarFavoriteappsChildviewFirstBindingImpl extends ViewDataBinding {

    /**
     * For n up to 5, layout n takes slot 2n-1 and image n takes slot 2n. favorite_app_second_row
     * takes slot 11, which moves the pairs after it up by one. For n of 6 or more, layout n is at
     * 2n and image n at 2n+1. For example, layout6 is at 12 and img6 is at 13.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.favorite_app_layout1, 1);
        sViewsWithIds.put(R.id.favorite_app_img1, 2);
        sViewsWithIds.put(R.id.favorite_app_layout2, 3);
        sViewsWithIds.put(R.id.favorite_app_img2, 4);
        sViewsWithIds.put(R.id.favorite_app_layout3, 5);
        sViewsWithIds.put(R.id.favorite_app_img3, 6);
        sViewsWithIds.put(R.id.favorite_app_layout4, 7);
        sViewsWithIds.put(R.id.favorite_app_img4, 8);
        sViewsWithIds.put(R.id.favorite_app_layout5, 9);
        sViewsWithIds.put(R.id.favorite_app_img5, 10);
        sViewsWithIds.put(R.id.favorite_app_second_row, 11);
        sViewsWithIds.put(R.id.favorite_app_layout6, 12);
        sViewsWithIds.put(R.id.favorite_app_img6, 13);
        sViewsWithIds.put(R.id.favorite_app_layout7, 14);
        sViewsWithIds.put(R.id.favorite_app_img7, 15);
        sViewsWithIds.put(R.id.favorite_app_layout8, 16);
        sViewsWithIds.put(R.id.favorite_app_img8, 17);
        sViewsWithIds.put(R.id.favorite_app_layout9, 18);
        sViewsWithIds.put(R.id.favorite_app_img9, 19);
        sViewsWithIds.put(R.id.favorite_app_layout10, 20);
        sViewsWithIds.put(R.id.favorite_app_img10, 21);
    }

    private long mDirtyFlags = -1L;
    /**
     * An array size of 22 covers slot 0 for the root and slots up to favorite_app_img10 at 21.
     */
    public SidingBarFavoriteappsChildviewFirstBindingImpl(View view) {
        // the views are mapped before the base constructor runs
        this(view, mapBindings(view, 22, null, sViewsWithIds));
    }

    private SidingBarFavoriteappsChildviewFirstBindingImpl(View view, Object[] bindings) {
        // No observable fields are tracked, hence the 0.
        super(view, 0, null);
        ImageView favoriteAppImg1 = (ImageView)bindings[2];
        // By the rule above, img10 sits at 2×10+1 = 21, the last slot in the array.
        ImageView favoriteAppImg10 = (ImageView)bindings[21];
        ImageView favoriteAppImg2 = (ImageView)bindings[4];
        ImageView favoriteAppImg3 = (ImageView)bindings[6];
        ImageView favoriteAppImg4 = (ImageView)bindings[8];
        ImageView favoriteAppImg5 = (ImageView)bindings[10];
        ImageView favoriteAppImg6 = (ImageView)bindings[13];
        ImageView favoriteAppImg7 = (ImageView)bindings[15];
        ImageView favoriteAppImg8 = (ImageView)bindings[17];
        ImageView favoriteAppImg9 = (ImageView)bindings[19];
        LinearLayout favoriteAppLayout1 = (LinearLayout)bindings[1];
        LinearLayout favoriteAppLayout10 = (LinearLayout)bindings[20];
        LinearLayout favoriteAppLayout2 = (LinearLayout)bindings[3];
        LinearLayout favoriteAppLayout3 = (LinearLayout)bindings[5];
        LinearLayout favoriteAppLayout4 = (LinearLayout)bindings[7];
        LinearLayout favoriteAppLayout5 = (LinearLayout)bindings[9];
        LinearLayout favoriteAppLayout6 = (LinearLayout)bindings[12];
        LinearLayout favoriteAppLayout7 = (LinearLayout)bindings[14];
        LinearLayout favoriteAppLayout8 = (LinearLayout)bindings[16];
        LinearLayout favoriteAppLayout9 = (LinearLayout)bindings[18];
        // The second-row container has the type LinearLayout, like the ten item layouts.
        LinearLayout favoriteAppSecondRow = (LinearLayout)bindings[11];
        // Slot 0 is never in the id table. The root comes from slot 0 and must be a LinearLayout.
        LinearLayout favoriteAppsLayout = (LinearLayout)bindings[0];

        // Clears the root's tag before setRootTag attaches this binding to the view that was
        // passed in.
        favoriteAppsLayout.setTag(null);
        setRootTag(view);
        // The lock matches the synchronized hasPendingBindings. Bit 1 keeps the binding pending
        // until the first executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules that first bind.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to apply, so a bind resets the flags to 0.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final synchronized boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }
}
