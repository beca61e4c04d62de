/*
 * Receives progress messages from the UserFonts scan and reflects them in the scan dialog.
 * msg.arg1 chooses between showing the current package name, updating the count text, and
 * finishing. On finish, it reloads the font list preference if the scan saved results, then closes
 * the loading dialog.
 */
package com.mi.launcher.setting.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.mi.launcher.cool.R;
import com.mi.launcher.data.UserFonts$WorkerArgs;

import unnamed.BgSelectDialog;

final class ThemePreFragment$7$2 extends Handler {
    final ThemePreFragment$5 host;
    final TextView pkgNameTextView;
    final TextView countTextView;
    final BgSelectDialog dialog;

    public ThemePreFragment$7$2(ThemePreFragment$5 listener, TextView pkgNameView, TextView countView, BgSelectDialog loadingDialog) {
        super();
        host = listener;
        pkgNameTextView = pkgNameView;
        countTextView = countView;
        dialog = loadingDialog;
    }

    @Override
    public final void handleMessage(Message msg) {
        BgSelectDialog loadingDialog = dialog;
        ThemePreFragment fragment = host.owner;
        super.handleMessage(msg);

        // Each message carries UserFonts$WorkerArgs in obj, and arg1 values other than 1 to 3 are
        // ignored.
        UserFonts$WorkerArgs res = (UserFonts$WorkerArgs) msg.obj;

        switch (msg.arg1) {
            // a package is being scanned
            case 1:
                pkgNameTextView.setText(res.PkgName);
                break;
            // the scanned package count changed
            case 2:
                String countText = fragment.getString(R.string.pref_theme_scan_font_count,
                        res.PkgCount);
                countTextView.setText(countText);

                break;
            // the scan is finished
            case 3:
                // The font list is reloaded only when the scan saved fonts and the select font
                // preference exists in the XML.
                if (res.isSave && (ThemePreFragment.getSelectFontPref(fragment) != null)) {
                    ThemePreFragment.getSelectFontPref(fragment).resetArrayList();
                }
                try {
                    // The dialog may already be gone, e.g. after a cancel, and errors from
                    // dismissing it are ignored.
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                } catch (Exception e) {
                }
                break;
        }
    }
}
