/*
 * Binds the icon-shape guide layout. It finds the root ConstraintLayout, a preview area holding
 * eight recommendation icons, and a set of shape-option image views in one pass over the view
 * tree, then keeps them as final fields. The binding declares no variables, so executeBindings
 * only clears the dirty flag. invalidateAll sets the flag and asks the framework to rebind.
 */
package com.mi.launcher.guide;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mi.launcher.cool.R;

public final class GuideIconshapeImpl extends ViewDataBinding {
    /**
     * Maps each layout view id to its slot in the array returned by mapBindings. Slot 0 is the
     * root, so ids start at 1, and the array needs 24 slots for indices 0 to 23.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView iconShapeCircle;
    public final ImageView iconShapeCookie;
    public final ImageView iconShapeHeart;
    public final ImageView iconShapeIosSquare;
    public final LinearLayout iconShapeLayout;
    public final ImageView iconShapeLemon;
    public final ImageView iconShapeNext;
    public final ConstraintLayout iconShapePreviewLayout;
    public final ImageView iconShapeRoundSquare;
    public final ImageView iconShapeSquareRound;
    public final ImageView iconShapeTeardrop;
    public final ImageView recommendIcon1;
    public final ImageView recommendIcon2;
    public final ImageView recommendIcon3;
    public final ImageView recommendIcon4;
    public final ImageView recommendIcon5;
    public final ImageView recommendIcon6;
    public final ImageView recommendIcon7;
    public final ImageView recommendIcon8;
    /**
     * Nonzero while bindings are pending: set by the constructor and invalidateAll, cleared to
     * zero by executeBindings.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.choose_icon_top, 1);
        sViewsWithIds.put(R.id.choose_icon_shape_tv, 2);
        sViewsWithIds.put(R.id.choose_icon_shape_sub_tv, 3);
        sViewsWithIds.put(R.id.icon_shape_preview_layout, 4);
        sViewsWithIds.put(R.id.wallpaper_recommend_now_pic_iv, 5);
        sViewsWithIds.put(R.id.recommend_icon_1, 6);
        sViewsWithIds.put(R.id.recommend_icon_2, 7);
        sViewsWithIds.put(R.id.recommend_icon_3, 8);
        sViewsWithIds.put(R.id.recommend_icon_4, 9);
        sViewsWithIds.put(R.id.recommend_icon_5, 10);
        sViewsWithIds.put(R.id.recommend_icon_6, 11);
        sViewsWithIds.put(R.id.recommend_icon_7, 12);
        sViewsWithIds.put(R.id.recommend_icon_8, 13);
        sViewsWithIds.put(R.id.icon_shape_layout, 14);
        sViewsWithIds.put(R.id.icon_shape_square_round, 15);
        sViewsWithIds.put(R.id.icon_shape_circle, 16);
        sViewsWithIds.put(R.id.icon_shape_heart, 17);
        sViewsWithIds.put(R.id.icon_shape_round_square, 18);
        sViewsWithIds.put(R.id.icon_shape_ios_square, 19);
        sViewsWithIds.put(R.id.icon_shape_cookie, 20);
        sViewsWithIds.put(R.id.icon_shape_teardrop, 21);
        sViewsWithIds.put(R.id.icon_shape_lemon, 22);
        sViewsWithIds.put(R.id.icon_shape_next, 23);
    }

    public GuideIconshapeImpl(View view) {
        super(view, 0, null);
        // One traversal of the view tree fills the slots. Ids 1, 2, 3 and 5 get slots but are not
        // kept in fields.
        Object[] objects = ViewDataBinding.mapBindings(view, 24, null, sViewsWithIds);
        this.iconShapeCircle = (ImageView) objects[16];
        this.iconShapeCookie = (ImageView) objects[20];
        this.iconShapeHeart = (ImageView) objects[17];
        this.iconShapeIosSquare = (ImageView) objects[19];
        this.iconShapeLayout = (LinearLayout) objects[14];
        this.iconShapeLemon = (ImageView) objects[22];
        this.iconShapeNext = (ImageView) objects[23];
        this.iconShapePreviewLayout = (ConstraintLayout) objects[4];
        this.iconShapeRoundSquare = (ImageView) objects[18];
        this.iconShapeSquareRound = (ImageView) objects[15];
        this.iconShapeTeardrop = (ImageView) objects[21];
        this.recommendIcon1 = (ImageView) objects[6];
        this.recommendIcon2 = (ImageView) objects[7];
        this.recommendIcon3 = (ImageView) objects[8];
        this.recommendIcon4 = (ImageView) objects[9];
        this.recommendIcon5 = (ImageView) objects[10];
        this.recommendIcon6 = (ImageView) objects[11];
        this.recommendIcon7 = (ImageView) objects[12];
        this.recommendIcon8 = (ImageView) objects[13];
        // -1 marks every bit dirty until invalidateAll below sets it to 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objects[0]).setTag(null);
        // Ties this binding to the root view so the binding can be looked up from that view.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.mDirtyFlags != 0L;
            return pending;
        }
    }

    /**
     * Marks the binding dirty under the lock, then calls requestRebind outside the lock to
     * schedule executeBindings.
     */
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
