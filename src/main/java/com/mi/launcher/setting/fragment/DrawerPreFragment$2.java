/*
 * Handles three drawer rows by mode: 0 opens the landscape grid dialog seeded from mProfile, 1
 * opens the drawer icon-scale dialog through DrawerPreFragment.showIconScaleDialog, and any other
 * value opens the app chooser used for drawer folders. Every branch returns false, leaving the
 * click unconsumed.
 */
package com.mi.launcher.setting.fragment;

import android.app.Activity;
import android.preference.Preference;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.mi.launcher.ChoseAppsActivity;
import com.mi.launcher.cool.R;

import java.util.ArrayList;

import unnamed.DialogBuilder;
import unnamed.DialogThemeUtil;
import unnamed.GridSizeClickListener;

final class DrawerPreFragment$2 implements Preference.OnPreferenceClickListener {
   
    final DrawerPreFragment owner;
    public final int mode;

    public DrawerPreFragment$2(DrawerPreFragment drawerPreFragment, int mode) {
        this.mode = mode;
        this.owner = drawerPreFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (this.mode) {
            case 0:
                final DrawerPreFragment drawerPreFragment = owner;
                Activity activity = drawerPreFragment.getActivity();
                DialogBuilder dialogBuilder = new DialogBuilder(activity, DialogThemeUtil.getTheme(activity));
                View layout = LayoutInflater.from(dialogBuilder.params.context).inflate(R.layout.two_number_picker_preference_layout, null);
                NumberPicker r = (NumberPicker) layout.findViewById(R.id.picker1);
                r.setMaxValue(10);
                r.setMinValue(2);
                r.setValue(drawerPreFragment.mProfile.allAppsLandscapeGridNumRows);
                TextView textView = (TextView) layout.findViewById(R.id.title1);
                textView.setText(R.string.row);
                NumberPicker c = (NumberPicker) layout.findViewById(R.id.picker2);
                // Landscape columns go up to 20 while rows stop at 10; the portrait dialog caps
                // both at 10.
                c.setMaxValue(20);
                c.setMinValue(2);
                c.setValue(drawerPreFragment.mProfile.allAppsLandscapeGridNumCols);
                TextView textView2 = (TextView) layout.findViewById(R.id.title2);
                textView2.setText(R.string.column);
                dialogBuilder.setTitle(R.string.pref_drawer_landscape_grid_size_title);
                dialogBuilder.setView(layout);
                // Mode code 1 with the activity as context; the portrait dialog passes 2 with the
                // application context.
                dialogBuilder.setPositiveButton(R.string.confirm, new GridSizeClickListener(1, owner, r, c, activity));
                dialogBuilder.setNegativeButton(R.string.cancel, null);
                dialogBuilder.show();
                return false;
            case 1:
                // The icon-scale row is passed as the target, which is the one case for which
                // showIconScaleDialog builds a dialog.
                DrawerPreFragment.showIconScaleDialog(owner, owner.getActivity(), DrawerPreFragment.getPrefDrawerIconScale(owner));
                return false;
            default:
                final DrawerPreFragment drawerPreFragment2 = owner;
                // The chooser starts from an empty list, and 34 is the request code its result
                // will carry.
                ChoseAppsActivity.startActivityForComponentNameResult(drawerPreFragment2.getActivity(), new ArrayList<>(), drawerPreFragment2.getString(R.string.select_drawer_folder_apps_title), 34);
                return false;
        }
    }
}
