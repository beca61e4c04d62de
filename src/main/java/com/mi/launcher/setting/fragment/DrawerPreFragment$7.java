/*
 * Handles two drawer rows by mode. Mode 0 opens the hidden-apps screen with request code 1001.
 * When hidden-app locking is on and a pattern is stored, it first sends the user through the
 * pattern unlock screen with request code 1101. Any other mode opens a text-size dialog whose seek
 * bar runs 0 to 150 and holds the stored fraction times 100, with confirmation handled by
 * TextSizeClickListener. Both branches return false.
 */
package com.mi.launcher.setting.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mi.launcher.HideAppsShowActivity;
import com.mi.launcher.cool.R;
import com.mi.launcher.locker.UnlockPatternActivity;
import com.mi.launcher.setting.data.SettingData;

import unnamed.DialogBuilder;
import unnamed.DialogThemeUtil;
import unnamed.TextSizeClickListener;

final class DrawerPreFragment$7 implements Preference.OnPreferenceClickListener {
   
    final DrawerPreFragment owner;
    public final int mode;

    public DrawerPreFragment$7(DrawerPreFragment drawerPreFragment, int mode) {
        this.mode = mode;
        this.owner = drawerPreFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (this.mode) {
            case 0:
                Activity activity = owner.getActivity();
                // Hide apps option
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
                // Locking counts as off unless the key has been stored as true.
                boolean b = pref.getBoolean("pref_common_lock_hidden_app", false);
                if (b) {
                    String unlock_password = SettingData.getCommonChangeUnlockPattern(activity);
                    // A null or empty stored pattern means there is nothing to unlock, so the
                    // screen opens directly, as it does when locking is off.
                    if (unlock_password == null || unlock_password.isEmpty()) {
                        // The static flag is set before the launch so the hidden-apps screen finds
                        // it when it starts.
                        HideAppsShowActivity.sShowBackground = true;
                        HideAppsShowActivity.startActivity(owner.getActivity(), 1001);
                    } else {
                        UnlockPatternActivity.startUnlockActivity(activity, 1101, null, null);
                    }
                } else {
                    HideAppsShowActivity.sShowBackground = true;
                    HideAppsShowActivity.startActivity(owner.getActivity(), 1001);
                }
                return false;
            default:
                final DrawerPreFragment drawerPreFragment2 = owner;
                Activity activity2 = drawerPreFragment2.getActivity();

                // Drawer text size dialog
                DialogBuilder dialogBuilder = new DialogBuilder(activity2, DialogThemeUtil.getTheme(activity2));
                View layout = LayoutInflater.from(dialogBuilder.params.context).inflate(R.layout.preference_seekbar_drawericonsize, null);
                SeekBar seekBar = (SeekBar) layout.findViewById(R.id.drawerIconSizeseekBar);
                TextView textView = (TextView) layout.findViewById(R.id.drawerIconSizetextView);
                final TextView textView2 = (TextView) layout.findViewById(R.id.drawerIconSizetextHint);
                textView2.setText(R.string.pref_text_size_hint);
                // The 0 to 150 range maps straight to percent with no offset, so text size can go
                // down to 0%. A stored 1.0 gives progress 100, and a stored value above 1.5 is
                // clamped by the bar to 150.
                seekBar.setMax(150);
                // The cast truncates, so a stored 1.25 becomes 125.
                int current = (int) (PreferenceManager.getDefaultSharedPreferences(activity2)
                        .getFloat("pref_drawer_text_size", 1.0f) * 100);
                textView.setText(current + "%");
                seekBar.setProgress(current);
                seekBar.setOnSeekBarChangeListener(new ThemePreFragment$8(textView, 1));
                dialogBuilder.setTitle(R.string.pref_desktop_text_size_title);
                dialogBuilder.setView(layout);
                dialogBuilder.setPositiveButton(R.string.confirm, new TextSizeClickListener(drawerPreFragment2, activity2, seekBar, 2));
                dialogBuilder.setNegativeButton(R.string.cancel, null);
                dialogBuilder.show();
                return false;

        }
    }
}
