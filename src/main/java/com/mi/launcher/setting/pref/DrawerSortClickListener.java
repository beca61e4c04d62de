/*
 * Handles a tap on one entry of the drawer sorting screen. Position 3 opens the drag-to-reorder
 * screen for premium users, or the premium screen for everyone else. Any other position saves the
 * matching sort value and closes the host.
 */
package com.mi.launcher.setting.pref;

import android.content.Intent;
import android.view.View;

import com.mi.draggablegridviewpager.DraggableGridViewPagerTestActivity;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.util.AppUtil;
import com.mi.prime.PrimeActivity;

public final class DrawerSortClickListener implements View.OnClickListener {
    public final DrawerSortingActivity host;
    public final int position;

    public DrawerSortClickListener(DrawerSortingActivity host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DrawerSortingActivity activity = this.host;
        if (this.position == 3) {
            // Custom ordering is a premium feature
            if (!AppUtil.isPrimeUser(activity)) {
                PrimeActivity.launch(activity);
                return;
            }
            Intent intent = new Intent(activity, DraggableGridViewPagerTestActivity.class);
            activity.startActivityForResult(intent, 301);
            return;
        }
        // The position indexes the array from getEntryValues, so it must lie within that array's
        // bounds. Position 3 never reaches this line because it returns early above.
        SettingData.setAppsSort(activity, DrawerSortingActivity.getEntryValues(activity)[this.position]);
        activity.finish();
    }
}
