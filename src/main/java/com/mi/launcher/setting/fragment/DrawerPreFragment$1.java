/*
 * Handles clicks for two settings screens, picking its branch from mode. Mode 0 treats the owner
 * as the drawer screen and opens a portrait grid dialog with row and column pickers seeded from
 * mProfile. Any other mode treats the owner as the folder screen and opens an icon-scale dialog
 * whose seek bar sits 50 below the stored percentage. Each dialog hands its widgets to a confirm
 * listener, cancel has no listener, and the click returns false.
 */
package com.mi.launcher.setting.fragment;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.pref.SettingsActivity;

import unnamed.DialogBuilder;
import unnamed.DialogThemeUtil;
import unnamed.FolderIconScaleClickListener;
import unnamed.GridSizeClickListener;

final class DrawerPreFragment$1 implements Preference.OnPreferenceClickListener {
    
    /**
     * Typed as the shared base class, and each branch casts it to the screen it expects. Pairing
     * mode 0 with anything but a DrawerPreFragment, or another mode with anything but a
     * FolderPreFragment, throws ClassCastException.
     */
    final SettingPreFragment owner;
    public final int mode;

    public DrawerPreFragment$1(SettingPreFragment fragment, int i) {
        this.mode = i;
        this.owner = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (this.mode) {
            case 0:
                final DrawerPreFragment drawerPreFragment = (DrawerPreFragment) this.owner;
                Activity activity = drawerPreFragment.getActivity();
                DialogBuilder dialogBuilder = new DialogBuilder(activity, DialogThemeUtil.getTheme(activity));
                View layout = LayoutInflater.from(dialogBuilder.params.context).inflate(R.layout.two_number_picker_preference_layout, null);
                NumberPicker r = (NumberPicker) layout.findViewById(R.id.picker1);
                // Both pickers span 2 to 10, the same bounds for rows and columns in portrait; the
                // landscape dialog lets columns reach 20.
                r.setMaxValue(10);
                r.setMinValue(2);
                r.setValue(drawerPreFragment.mProfile.allAppsPortraitGridNumRows);
                TextView textView = (TextView) layout.findViewById(R.id.title1);
                textView.setText(R.string.row);
                NumberPicker c = (NumberPicker) layout.findViewById(R.id.picker2);
                c.setMaxValue(10);
                c.setMinValue(2);
                c.setValue(drawerPreFragment.mProfile.allAppsPortraitGridNumCols);
                TextView textView2 = (TextView) layout.findViewById(R.id.title2);
                textView2.setText(R.string.column);
                final Context applicationContext = activity.getApplicationContext();
                dialogBuilder.setTitle(R.string.pref_drawer_portrait_grid_size_title);
                dialogBuilder.setView(layout);
                // The confirm listener gets mode code 2 and the application context; the landscape
                // dialog passes 1 and the activity instead.
                dialogBuilder.setPositiveButton(R.string.confirm, new GridSizeClickListener(2, drawerPreFragment, r, c, applicationContext));
                dialogBuilder.setNegativeButton(R.string.cancel, null);
                dialogBuilder.show();
                // Returning false reports the click to the preference framework as not consumed.
                return false;
            default:
                int i2 = SettingsActivity.DEFAULT_INDEX;
                final FolderPreFragment folderPreFragment = (FolderPreFragment) this.owner;
                Activity activity2 = folderPreFragment.getActivity();

                final Preference preference2 = FolderPreFragment.getFolderIconScalePref(folderPreFragment);
                DialogBuilder builder = new DialogBuilder(activity2, DialogThemeUtil.getTheme(activity2));
                View layout2 = LayoutInflater.from(builder.params.context).inflate(R.layout.preference_seekbar_drawericonsize, null);
                SeekBar seekBar = (SeekBar) layout2.findViewById(R.id.drawerIconSizeseekBar);
                TextView textView3 = (TextView) layout2.findViewById(R.id.drawerIconSizetextView);
                // The stored scale is a fraction turned into a truncated percent, and the bar
                // holds percent minus 50, so a scale of 0.75 shows 75% with progress 25.
                int current = (int) (SettingData.getFolderIconScale(activity2) * 100);
                textView3.setText(current+"%");
                seekBar.setProgress(current - 50);
                seekBar.setOnSeekBarChangeListener(new DockPreFragment$4(textView3, 2));
                builder.setTitle(R.string.pref_icon_scale_title);
                builder.setView(layout2);
                builder.setPositiveButton(R.string.confirm, new FolderIconScaleClickListener(activity2, seekBar, preference2));
                builder.setNegativeButton(R.string.cancel, null);
                builder.show();
                return false;
        }
    }
}
