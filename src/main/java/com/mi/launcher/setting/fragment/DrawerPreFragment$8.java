/*
 * Handles two drawer rows by mode. Mode 0 opens an icon-background dialog. The stored
 * pref_iconbg_transparent value is an alpha from 0 to 255 (default 127), and the bar shows 255
 * minus it, so the label is a transparency percentage. Any other mode starts
 * AppsDrawerGroupsActivity. Both branches return false.
 */
package com.mi.launcher.setting.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mi.launcher.AppsDrawerGroupsActivity;
import com.mi.launcher.cool.R;

import unnamed.DialogBuilder;
import unnamed.DialogThemeUtil;
import unnamed.IconBgClickListener;

final class DrawerPreFragment$8 implements Preference.OnPreferenceClickListener {
    
    final DrawerPreFragment owner;
    public final int mode;

    public DrawerPreFragment$8(DrawerPreFragment drawerPreFragment, int mode) {
        this.mode = mode;
        owner = drawerPreFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (mode) {
            case 0:
                DrawerPreFragment drawerPreFragment = owner;
                Activity activity = drawerPreFragment.getActivity();
                
                DialogBuilder dialogBuilder = new DialogBuilder(activity, DialogThemeUtil.getTheme(activity));
                View layout = LayoutInflater.from(dialogBuilder.params.context).inflate(R.layout.preference_seekbar_drawericonsize, null);
                SeekBar seekBar = (SeekBar) layout.findViewById(R.id.drawerIconSizeseekBar);
                TextView textView = (TextView) layout.findViewById(R.id.drawerIconSizetextView);
                seekBar.setMax(255);
                // The default 127 gives progress 128, shown as 128 * 100 / 255 = 50% after integer
                // division.
                int progress = 255 - PreferenceManager.getDefaultSharedPreferences(activity)
                        .getInt("pref_iconbg_transparent", 127);
                seekBar.setProgress(progress);
                // Reads the progress back so the label reflects the bar's clamping of values
                // outside 0 to 255.
                int newProgress = seekBar.getProgress();
                int s = newProgress * 100 / 255;
                textView.setText(s+"%");
                seekBar.setOnSeekBarChangeListener(new FolderPreFragment$8(textView, 3));
                dialogBuilder.setTitle(R.string.pref_iconbg_transparent_title);
                dialogBuilder.setView(layout);
                // The inverse mapping, storing 255 minus the progress, is the one
                // applyIconBgTransparent performs.
                dialogBuilder.setPositiveButton(R.string.confirm, new IconBgClickListener(drawerPreFragment, activity, seekBar));
                dialogBuilder.setNegativeButton(R.string.cancel, null);
                dialogBuilder.show();
                return false;
            default:
                DrawerPreFragment drawerPreFragment2 = owner;
                Context context = drawerPreFragment2.getActivity();
                final int flag = AppsDrawerGroupsActivity.DEFAULT_FLAG;
                Intent intent = new Intent(context, AppsDrawerGroupsActivity.class);
                // The first start uses no extra flags. If it throws, the same intent is retried as
                // a new task, and a second failure propagates to the caller.
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                return false;
        }
    }
}
