/*
 * Broadcast receiver bound to one ThemeFragment that reloads its local and online theme lists when
 * a theme is installed or uninstalled, when a package is removed, or when test mode is switched
 * on. The two theme broadcasts and the package-removed broadcast set the fragment's updating flag
 * to true, reload, then set it back to false. The test-mode broadcast refreshes both views with
 * test mode forced on and leaves the updating flag alone.
 */
package com.welrovan.lib.theme.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.welrovan.lib.theme.util.DownloadThemeTask;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeFragment$registerRev$1 extends BroadcastReceiver {
    final ThemeFragment fragment;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        intent.getDataString();
        String action = intent.getAction();
        // Both theme broadcasts reload the local list and refresh the online list, passing the
        // fragment's current static test-mode flag to each.
        if (TextUtils.equals(action, "action_uninstalled_theme") || TextUtils.equals(action, DownloadThemeTask.ACTION_INSTALLED_THEME)) {
            this.fragment.setUpdating(true);
            this.fragment.getLocalThemeView().reloadThemes(ThemeFragment.isTestMode());
            this.fragment.getOnlineThemeView().refreshThemes(ThemeFragment.isTestMode());
        } else if (TextUtils.equals(action, Intent.ACTION_PACKAGE_REMOVED)) {
            this.fragment.setUpdating(true);
            this.fragment.getLocalThemeView().reloadThemes(ThemeFragment.isTestMode());
        } else if (TextUtils.equals(action, "action_test_mode")) {
            // Both views are refreshed with true before the static flag is set, so they do not
            // depend on its old value.
            this.fragment.getOnlineThemeView().refreshThemes(true);
            this.fragment.getLocalThemeView().reloadThemes(true);
            ThemeFragment.setTestMode(true);
            // Returning here skips setUpdating(false), which matches this branch never setting it
            // to true.
            return;
        } else {
            return;
        }
        // Reached only from the first two branches, which set updating to true; unknown actions
        // return before touching the flag.
        this.fragment.setUpdating(false);
    }

    ThemeFragment$registerRev$1(ThemeFragment themeFragment) {
        this.fragment = themeFragment;
    }
}
