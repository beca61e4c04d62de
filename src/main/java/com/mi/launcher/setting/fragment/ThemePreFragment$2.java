/*
 * Handles clicks on two ThemePreFragment preferences, chosen by the action passed at construction.
 * Action 0 opens the theme store tab; any other action opens a dialog with a seek bar for the
 * global text size. Before opening the store, it flags the fragment so its next onResume refreshes
 * the icon theme summary. In the text size dialog, the stored float is shown as a percentage,
 * DockPreFragment$4 mirrors the seek bar into the label, and the confirm button hands the seek bar
 * to DialogConfirmListener.
 */
package com.mi.launcher.setting.fragment;

import android.app.Activity;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welrovan.lib.theme.KKStoreTabHostActivity;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.pref.SettingsActivity;

import unnamed.DialogBuilder;
import unnamed.DialogConfirmListener;
import unnamed.DialogThemeUtil;

final class ThemePreFragment$2 implements Preference.OnPreferenceClickListener {
    public final int action;
    final ThemePreFragment owner;

    public ThemePreFragment$2(ThemePreFragment fragment, int i) {
        action = i;
        owner = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        int action = this.action;
        ThemePreFragment fragment = owner;
        switch (action) {
            case 0:
                int defaultIndex = SettingsActivity.DEFAULT_INDEX;
                // Must be set before the store activity starts, so that onResume runs on return
                // and rereads pref_theme_app_name into the summary.
                ThemePreFragment.setWaitForResume(fragment);
                KKStoreTabHostActivity.start(fragment.mContext, "THEME");
                // Returning false leaves the click unconsumed, so the preference's own click
                // handling still runs.
                return false;
            default:
                int defaultIndex2 = SettingsActivity.DEFAULT_INDEX;
                Activity activity = fragment.getActivity();
                final DialogBuilder builder = new DialogBuilder(activity, DialogThemeUtil.getDialogTheme(activity));
                View view = LayoutInflater.from(builder.params.context).inflate(
                        R.layout.preference_seekbar_drawericonsize, null);
                final SeekBar seekBar = (SeekBar) view.findViewById(R.id.drawerIconSizeseekBar);
                final TextView textView = (TextView) view.findViewById(R.id.drawerIconSizetextView);
                TextView textHint = (TextView) view.findViewById(R.id.drawerIconSizetextHint);
                textHint.setText(R.string.pref_text_size_hint);

                // A range of 0 to 150 maps one seek bar step to one percent, so text size runs
                // from 0% to 150%. Unlike the icon scale dialog, there is no offset.
                seekBar.setMax(150);

                String s = SettingData.THEME_FILE_PATH;
                // The stored factor is scaled to a percentage and truncated, e.g. 1.25f becomes
                // 125. A missing pref falls back to 1.0f and shows 100%.
                int value = (int) (PreferenceManager.getDefaultSharedPreferences(activity)
                        .getFloat("pref_theme_all_text_size", 1.0f) * 100);
                textView.setText(value + "%");
                seekBar.setProgress(value);
                seekBar.setOnSeekBarChangeListener(new DockPreFragment$4(
                        textView, 3));

                builder.setTitle(R.string.pref_theme_all_text_size_title);
                builder.setView(view);
                builder.setPositiveButton(R.string.confirm, new DialogConfirmListener(fragment, activity, seekBar, 2));
                builder.setNegativeButton(R.string.cancel, null);
                builder.show();
                return false;
        }
    }
}
