/*
 * Binds the dock background settings layout, where slots 0 to 6 come from binding tags in the
 * layout and slots 7 to 22 from the ID table below. The constructor casts every slot to its view
 * type, clears the tags on slots 0 to 2 and accepts null in slots 3 to 6. The binding has no
 * expressions, so its only state is a dirty flag set during construction and cleared by
 * executeBindings.
 */
package com.mi.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.mi.launcher.cool.R;

public final class DockBgSettingBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        // IDs start at 7 because slots 0 to 6 are taken by tagged views that mapBindings finds
        // without an ID lookup.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.dock_bg_enable, 8);
        sViewsWithIds.put(R.id.shape_title, 9);
        sViewsWithIds.put(R.id.dock_shape_group, 10);
        sViewsWithIds.put(R.id.shape_platform, 11);
        sViewsWithIds.put(R.id.shape_rectangle, 12);
        sViewsWithIds.put(R.id.shape_round, 13);
        sViewsWithIds.put(R.id.shape_arc, 14);
        sViewsWithIds.put(R.id.color_title, 15);
        sViewsWithIds.put(R.id.dock_color_icon, 16);
        sViewsWithIds.put(R.id.seekBar_title, 17);
        sViewsWithIds.put(R.id.dock_alpha_seekBar, 18);
        sViewsWithIds.put(R.id.seekbar_progress, 19);
        sViewsWithIds.put(R.id.dock_navigation_bar, 20);
        sViewsWithIds.put(R.id.preview_content, 21);
        sViewsWithIds.put(R.id.dock_preview_recyclerView, 22);
    }

    public DockBgSettingBindingImpl(View view) {
        // 23 slots: seven tagged views plus the sixteen IDs above.
        this(view, ViewDataBinding.mapBindings(view, 23, null, sViewsWithIds));
    }

    private DockBgSettingBindingImpl(View view, Object[] objects) {
        super(view, 0, null);
        TextView colorTitle = (TextView) objects[15];
        // Cast to LinearLayout as a type check but held as a plain View, since only setTag is
        // called on it.
        View contentLayout = (LinearLayout) objects[2];
        SeekBar dockAlphaSeekBar = (SeekBar) objects[18];
        RadioButton dockBgEnable = (RadioButton) objects[8];
        ImageView dockColorIcon = (ImageView) objects[16];
        RadioButton dockNavigationBar = (RadioButton) objects[20];
        RecyclerView dockPreviewRecyclerView = (RecyclerView) objects[22];
        RadioGroup dockShapeGroup = (RadioGroup) objects[10];
        FrameLayout previewContent = (FrameLayout) objects[21];
        TextView seekBarTitle = (TextView) objects[17];
        TextView seekbarProgress = (TextView) objects[19];
        RadioButton shapeArc = (RadioButton) objects[14];
        RadioButton shapePlatform = (RadioButton) objects[11];
        RadioButton shapeRectangle = (RadioButton) objects[12];
        RadioButton shapeRound = (RadioButton) objects[13];
        TextView shapeTitle = (TextView) objects[9];
        MaterialToolbar toolbar = (MaterialToolbar) objects[7];
        this.mDirtyFlags = -1L;
        // Slots 0 to 2 have their tags cleared after mapping, so the markers mapBindings read do
        // not stay on those views.
        contentLayout.setTag(null);
        ((RelativeLayout) objects[0]).setTag(null);
        ((LinearLayout) objects[1]).setTag(null);
        // Slots 3 to 6 can be null, so each is cast only after a null check, and unlike slots 0 to
        // 2 their tags are not cleared.
        Object optional3 = objects[3];
        if (optional3 != null) {
            View optionalView3 = (View) optional3;
        }

        Object optional4 = objects[4];
        if (optional4 != null) {
            View optionalView4 = (View) optional4;
        }

        Object optional5 = objects[5];
        if (optional5 != null) {
            View optionalView5 = (View) optional5;
        }

        Object optional6 = objects[6];
        if (optional6 != null) {
            View optionalView6 = (View) optional6;
        }

        // Stores this binding on the root view so it can be found from the view.
        this.setRootTag(view);
        synchronized(this) {
            // Dirty until the first executeBindings.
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
            // Unlike the guide binding, there are no included bindings here, so the flag alone
            // decides.
            return this.mDirtyFlags != 0L;
        }
    }
}
