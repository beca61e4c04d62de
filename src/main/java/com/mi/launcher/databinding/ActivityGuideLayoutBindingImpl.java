/*
 * Binds the guide screen layout, whose root includes two sub-layouts with their own bindings plus
 * one image view found by ID. The static block describes the includes and the ID so mapBindings
 * can fill a four-slot array. The constructor then links the two child bindings, tags the root and
 * schedules a first rebind. executeBindings has no expressions of its own and only flushes the
 * children, while hasPendingBindings reports dirty state from this binding or either child.
 */
package com.mi.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mi.launcher.cool.R;
import com.mi.launcher.guide.GuideIconshapeImpl;
import com.mi.launcher.guide.GuideWallpaperImpl;

public final class ActivityGuideLayoutBindingImpl extends ViewDataBinding {
    /**
     * Sized 4 to match the binding array, but only index 0, the root, is given include data.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    public final GuideIconshapeImpl guideIconShape;
    public final GuideWallpaperImpl guideWallpaper;
    public final ImageView wallpaperBg;
    private long mDirtyFlags;

    static {
        // layouts included into the root view (index 0)
        String[] names = {"activity_guide_layout_icon_shape", "activity_guide_layout_wallpaper"};
        // Slots 1 and 2 receive the included bindings, in the same order as the names and layout
        // IDs.
        int[] indexes = {1, 2};
        int[] layouts = {R.layout.activity_guide_layout_icon_shape, R.layout.activity_guide_layout_wallpaper};
        ((String[][]) sIncludes.layouts)[0] = names;
        ((int[][]) sIncludes.indexes)[0] = indexes;
        ((int[][]) sIncludes.layoutIds)[0] = layouts;
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is the only view located by resource ID rather than by include.
        sViewsWithIds.put(R.id.wallpaper_bg, 3);
    }

    public ActivityGuideLayoutBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(view, 4, sIncludes, sViewsWithIds));
    }

    private ActivityGuideLayoutBindingImpl(View view, Object[] objects) {
        // Two local observable fields are declared, which reserves flag bits 0 and 1.
        super(view, 2, null);
        GuideIconshapeImpl iconShape = (GuideIconshapeImpl) objects[1];
        GuideWallpaperImpl wallpaper = (GuideWallpaperImpl) objects[2];
        ImageView wallpaperBgView = (ImageView) objects[3];
        this.guideIconShape = iconShape;
        this.guideWallpaper = wallpaper;
        this.wallpaperBg = wallpaperBgView;
        this.mDirtyFlags = -1L;
        // Registering the children as contained bindings makes them rebind through this binding
        // instead of on their own.
        this.setContainedBinding(this.guideIconShape);
        this.setContainedBinding(this.guideWallpaper);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.setRootTag(view);
        synchronized(this) {
            // Value 4 is bit 2, one above the two field bits, and marks the whole binding dirty;
            // the -1 set earlier is replaced before any rebind can see it.
            this.mDirtyFlags = 4L;
        }

        this.guideIconShape.invalidateAll();
        this.guideWallpaper.invalidateAll();
        // Schedules executeBindings for later rather than running it now.
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing local to bind, so clearing the flags is the whole local step.
            this.mDirtyFlags = 0L;
        }

        // Runs each included binding's pending work in turn.
        executeBindingsOn(this.guideIconShape);
        executeBindingsOn(this.guideWallpaper);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero local flag answers true at once; otherwise either child with pending work
            // makes the result true.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.guideIconShape.hasPendingBindings()
                || this.guideWallpaper.hasPendingBindings();
    }
}
