/*
 * Handles clicks on the ThemePreFragment icon scale preference (action 0) and font scan preference
 * (any other action). The icon scale dialog shows a seek bar offset by 50, so progress 0 means
 * 50%. ThemePreFragment$8 updates the label while dragging, and IconScaleConfirmListener receives
 * the seek bar on confirm. The font scan dialog shows the current package and a running count. It
 * starts UserFonts.ScanAvailablePkg with a ThemePreFragment$7$2 handler that updates those views
 * and closes the dialog at the end, and ThemePreFragment$7$1 stops the scan on dismiss.
 */
package com.mi.launcher.setting.fragment;

import android.app.Activity;
import android.preference.Preference;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mi.launcher.cool.R;
import com.mi.launcher.data.UserFonts;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.pref.SettingsActivity;

import unnamed.BgSelectDialog;
import unnamed.DialogBuilder;
import unnamed.DialogClickListener2;
import unnamed.DialogParams;
import unnamed.DialogThemeUtil;
import unnamed.IconScaleConfirmListener;

final class ThemePreFragment$5 implements Preference.OnPreferenceClickListener {
    public final int action;
    final ThemePreFragment owner;

    public ThemePreFragment$5(ThemePreFragment fragment, int i) {
        action = i;
        owner = fragment;
    }

    private void showThemeScanFontDialog() {
        ThemePreFragment fragment = owner;
        Activity activity = fragment.getActivity();
        // The fragment may already be detached when the click is handled, in which case no dialog
        // is built.
        if (activity == null) {
            return;
        }
        final DialogBuilder builder = new DialogBuilder(activity, DialogThemeUtil.getDialogTheme(activity));
        DialogParams params = builder.params;
        View view = LayoutInflater.from(params.context).inflate(
                R.layout.theme_scan_font_dialog, null);
        final TextView pkgTextView = (TextView) view.findViewById(R.id.theme_scan_font_pakge);
        final TextView fontCount = (TextView) view.findViewById(R.id.theme_scan_font_count);
        // The count shows zero until the scan reports progress.
        fontCount.setText(fragment.getString(R.string.pref_theme_scan_font_count, 0));
        final UserFonts font = UserFonts.GetInstance();
        builder.setTitle(R.string.pref_theme_scan_font_title);
        builder.setView(view);
        builder.setNegativeButton(R.string.cancel, new DialogClickListener2(8, font));
        // The dismiss listener is placed on the builder's params before show, so closing the
        // dialog stops the scan.
        params.onDismissListener = new ThemePreFragment$7$1(font);

        final BgSelectDialog loadingDialog = builder.show();

        // The scan starts only after show, so the handler receives the dialog instance that show
        // returned.
        font.ScanAvailablePkg(fragment.mContext, new ThemePreFragment$7$2(this, pkgTextView, fontCount, loadingDialog));

    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (this.action) {
            case 0:
                int defaultIndex = SettingsActivity.DEFAULT_INDEX;
                Activity activity = owner.getActivity();
                final DialogBuilder builder = new DialogBuilder(activity, DialogThemeUtil.getDialogTheme(activity));
                View view = LayoutInflater.from(builder.params.context).inflate(
                        R.layout.preference_seekbar_drawericonsize, null);
                final SeekBar seekBar = (SeekBar) view.findViewById(R.id.drawerIconSizeseekBar);
                final TextView textView = (TextView) view.findViewById(R.id.drawerIconSizetextView);
                // The stored scale becomes a truncated percentage, e.g. 1.2f gives 120, which
                // becomes a seek bar progress of 70.
                int value = (int) (SettingData.getThemeIconScale(activity) * 100);
                textView.setText(value + "%");

                // the seek bar starts at a scale of 50%
                seekBar.setProgress(value - 50);
                seekBar.setOnSeekBarChangeListener(new ThemePreFragment$8(
                        textView, 0));

                builder.setTitle(R.string.pref_all_icon_scale_title);
                builder.setView(view);
                builder.setPositiveButton(R.string.confirm, new IconScaleConfirmListener(owner, activity, seekBar));
                builder.setNegativeButton(R.string.cancel, null);
                builder.show();
                return false;
            default:
                int defaultIndex2 = SettingsActivity.DEFAULT_INDEX;
                try {
                    // Any exception from building the dialog or starting the scan is swallowed,
                    // and the click still returns false.
                    showThemeScanFontDialog();
                } catch (Exception e) {

                }
                return false;
        }
    }
}
