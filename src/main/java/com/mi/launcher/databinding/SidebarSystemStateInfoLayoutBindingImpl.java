/*
 * Binds the horizontal sidebar system-state layout, which has storage, RAM, battery and network
 * sections. The static table gives each view that has an id a slot in the array that mapBindings
 * fills. The private constructor then casts those slots to their view types. The public
 * constructor must map the view tree before the private constructor runs. The private constructor
 * clears the root's tag, attaches this binding to the root, marks one bind as pending and calls
 * requestRebind. That leads to executeBindings, which binds no data and only clears mDirtyFlags,
 * so hasPendingBindings turns false after the first pass.
 */
package com.mi.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.mi.launcher.cool.R;

/**
  * SidebarSystemStateInfoLayoutBindingImpl
  */
public final class SidebarSystemStateInfoLayoutBindingImpl extends ViewDataBinding {

    /**
     * Maps each view id to its array slot. No entry uses slot 0, because the root view is read
     * from that slot instead. Each section takes consecutive slots: container, image, available,
     * total, then label. The two guidelines sit at 6 and 7, which shifts the RAM section to start
     * at 8.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.storage_container, 1);
        sViewsWithIds.put(R.id.image1, 2);
        sViewsWithIds.put(R.id.storage_avail, 3);
        sViewsWithIds.put(R.id.storage_total, 4);
        sViewsWithIds.put(R.id.storage, 5);
        sViewsWithIds.put(R.id.guide_h_5, 6);
        sViewsWithIds.put(R.id.guide_v_5, 7);
        sViewsWithIds.put(R.id.ram_container, 8);
        sViewsWithIds.put(R.id.image2, 9);
        sViewsWithIds.put(R.id.ram_avail, 10);
        sViewsWithIds.put(R.id.ram_total, 11);
        sViewsWithIds.put(R.id.ram, 12);
        sViewsWithIds.put(R.id.battery_container, 13);
        sViewsWithIds.put(R.id.image, 14);
        sViewsWithIds.put(R.id.battery_avail, 15);
        sViewsWithIds.put(R.id.battery, 16);
        sViewsWithIds.put(R.id.network_container, 17);
        sViewsWithIds.put(R.id.image3, 18);
        sViewsWithIds.put(R.id.network_speed_avail, 19);
        sViewsWithIds.put(R.id.network_speed_total, 20);
        sViewsWithIds.put(R.id.network_speed, 21);
    }

    private long mDirtyFlags = -1L;
    /**
     * An array size of 22 covers indexes 0 to 21: the root at 0 and the highest entry,
     * network_speed, at 21.
     */
    public SidebarSystemStateInfoLayoutBindingImpl(View view) {
        // the views are mapped before the base constructor runs
        this(view, mapBindings(view, 22, null, sViewsWithIds));
    }

    private SidebarSystemStateInfoLayoutBindingImpl(View view, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, because nothing here
        // is data-bound.
        super(view, 0, null);
        // Each cast checks the inflated layout against the type expected here. A view of another
        // type throws ClassCastException while the binding is being built.
        AppCompatTextView batteryImpl = (AppCompatTextView)bindings[16];
        TextView batteryAvail = (TextView)bindings[15];
        ConstraintLayout batteryContainer = (ConstraintLayout)bindings[13];
        Guideline guideH5 = (Guideline)bindings[6];
        Guideline guideV5 = (Guideline)bindings[7];
        ImageView image = (ImageView)bindings[14];
        ImageView image1 = (ImageView)bindings[2];
        ImageView image2 = (ImageView)bindings[9];
        ImageView image3 = (ImageView)bindings[18];
        ConstraintLayout networkContainer = (ConstraintLayout)bindings[17];
        TextView networkSpeed = (TextView)bindings[21];
        TextView networkSpeedAvail = (TextView)bindings[19];
        TextView networkSpeedTotal = (TextView)bindings[20];
        TextView ram = (TextView)bindings[12];
        TextView ramAvail = (TextView)bindings[10];
        ConstraintLayout ramContainer = (ConstraintLayout)bindings[8];
        TextView ramTotal = (TextView)bindings[11];
        TextView storage = (TextView)bindings[5];
        TextView storageAvail = (TextView)bindings[3];
        ConstraintLayout storageContainer = (ConstraintLayout)bindings[1];
        TextView storageTotal = (TextView)bindings[4];
        ConstraintLayout smileRoot = (ConstraintLayout)bindings[0];

        // Clears the root's tag, then setRootTag attaches this binding to the view that was passed
        // in.
        smileRoot.setTag(null);
        setRootTag(view);
        // The flag is written under this lock because hasPendingBindings reads it synchronized on
        // the same object. Bit 1 marks the one initial bind as pending.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a pending bind, which later calls executeBindings.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, so a bind only resets the flags to 0. After that,
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final synchronized boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }
}
