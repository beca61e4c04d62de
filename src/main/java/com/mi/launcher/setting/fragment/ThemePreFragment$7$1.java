/*
 * Stops the UserFonts package scan when the font scan dialog is dismissed, whether by cancel or by
 * the handler after the scan finishes.
 */
package com.mi.launcher.setting.fragment;

import android.content.DialogInterface;

import com.mi.launcher.data.UserFonts;

final class ThemePreFragment$7$1 implements DialogInterface.OnDismissListener {
    final UserFonts userFonts;

    public ThemePreFragment$7$1(UserFonts fonts) {
        userFonts = fonts;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        userFonts.StopScaning();
    }
}
