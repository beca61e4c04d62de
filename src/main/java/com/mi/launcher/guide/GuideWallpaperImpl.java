/*
 * Binds the wallpaper guide layout. One pass over the view tree fills a six-slot array, and only
 * the checkbox and the enter text are kept as fields. The binding has no variables, so rebinding
 * only sets and clears the dirty flag.
 */
package com.mi.launcher.guide;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mi.launcher.cool.R;

public final class GuideWallpaperImpl extends ViewDataBinding {
    /**
     * View ids mapped to slots 1 to 5; slot 0 is the root ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CheckBox checkbox2;
    public final TextView guideWallpaperEnter;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.choose_wallpaper_layout, 1);
        sViewsWithIds.put(R.id.choose_icon_shape_tv, 2);
        sViewsWithIds.put(R.id.iv_wallpaper_recommend, 3);
        sViewsWithIds.put(R.id.checkbox2, 4);
        sViewsWithIds.put(R.id.guide_wallpaper_enter, 5);
    }

    public GuideWallpaperImpl(View view) {
        super(view, 0, null);
        // Six slots cover the root plus the five mapped ids.
        Object[] objects = ViewDataBinding.mapBindings(view, 6, null, sViewsWithIds);
        this.checkbox2 = (CheckBox) objects[4];
        this.guideWallpaperEnter = (TextView) objects[5];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objects[0]).setTag(null);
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

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
