/*
 * Binds the vertical sidebar system-state layout, whose root is a LinearLayout and which has no
 * guidelines. The static id table gives slots 1 to 19 to the storage, RAM, battery and network
 * views, and mapBindings fills an array of 20. The private constructor casts each slot to its
 * type, clears the root's tag and attaches this binding to the root. It then flags one pending
 * bind and calls requestRebind. executeBindings sets nothing on the views and only clears the
 * flag, so hasPendingBindings reports true only until that first pass.
 */
package com.mi.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mi.launcher.cool.R;

/**
  * SidebarSystemStateInfoLayoutVerticalBindingImpl
  */
public final class SidebarSystemStateInfoLayoutVerticalBindingImpl extends ViewDataBinding {

    /**
     * Without the two guidelines that the horizontal layout has, the slots run without a gap. For
     * example, ram_container is 6 here but 8 in the horizontal binding.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.storage_container, 1);
        sViewsWithIds.put(R.id.image1, 2);
        sViewsWithIds.put(R.id.storage_avail, 3);
        sViewsWithIds.put(R.id.storage_total, 4);
        sViewsWithIds.put(R.id.storage, 5);
        sViewsWithIds.put(R.id.ram_container, 6);
        sViewsWithIds.put(R.id.image2, 7);
        sViewsWithIds.put(R.id.ram_avail, 8);
        sViewsWithIds.put(R.id.ram_total, 9);
        sViewsWithIds.put(R.id.ram, 10);
        sViewsWithIds.put(R.id.battery_container, 11);
        sViewsWithIds.put(R.id.image, 12);
        sViewsWithIds.put(R.id.battery_avail, 13);
        sViewsWithIds.put(R.id.battery, 14);
        sViewsWithIds.put(R.id.network_container, 15);
        sViewsWithIds.put(R.id.image3, 16);
        sViewsWithIds.put(R.id.network_speed_avail, 17);
        sViewsWithIds.put(R.id.network_speed_total, 18);
        sViewsWithIds.put(R.id.network_speed, 19);
    }

    private long mDirtyFlags = -1L;
    /**
     * An array size of 20 is the highest slot, network_speed at 19, plus slot 0 for the root.
     */
    public SidebarSystemStateInfoLayoutVerticalBindingImpl(View view) {
        // the views are mapped before the base constructor runs
        this(view, mapBindings(view, 20, null, sViewsWithIds));
    }

    private SidebarSystemStateInfoLayoutVerticalBindingImpl(View view, Object[] bindings) {
        // A count of 0 means the base class tracks no observable fields.
        super(view, 0, null);
        // battery is cast to a plain TextView here, where the horizontal binding expects
        // AppCompatTextView. Each cast must match the inflated layout, or construction throws
        // ClassCastException.
        TextView batteryImpl = (TextView)bindings[14];
        TextView batteryAvail = (TextView)bindings[13];
        ConstraintLayout batteryContainer = (ConstraintLayout)bindings[11];
        ImageView image = (ImageView)bindings[12];
        ImageView image1 = (ImageView)bindings[2];
        ImageView image2 = (ImageView)bindings[7];
        ImageView image3 = (ImageView)bindings[16];
        ConstraintLayout networkContainer = (ConstraintLayout)bindings[15];
        TextView networkSpeed = (TextView)bindings[19];
        TextView networkSpeedAvail = (TextView)bindings[17];
        TextView networkSpeedTotal = (TextView)bindings[18];
        TextView ram = (TextView)bindings[10];
        TextView ramAvail = (TextView)bindings[8];
        ConstraintLayout ramContainer = (ConstraintLayout)bindings[6];
        TextView ramTotal = (TextView)bindings[9];
        TextView storage = (TextView)bindings[5];
        TextView storageAvail = (TextView)bindings[3];
        ConstraintLayout storageContainer = (ConstraintLayout)bindings[1];
        TextView storageTotal = (TextView)bindings[4];
        // Slot 0 holds the root, which has to be a LinearLayout in this layout.
        LinearLayout smileRoot = (LinearLayout)bindings[0];

        smileRoot.setTag(null);
        setRootTag(view);
        // The flag is set under the same lock that the synchronized hasPendingBindings uses, so a
        // reader never sees it half-updated. The value 1 stands for the initial bind.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the bind that later calls executeBindings.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // A bind evaluates nothing and only sets the flags to 0, which ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final synchronized boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }
}
