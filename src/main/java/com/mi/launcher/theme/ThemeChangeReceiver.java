package com.mi.launcher.theme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.mi.launcher.LauncherAppState;
import com.mi.launcher.LauncherModel;
import com.mi.launcher.setting.data.SettingData;

/**
 * Applies the icon theme the theme store chose (ACTION_APPLY_THEME with EXTRA_THEME_PKG, under
 * the names the store's screens send it): the setting and the icon cache take the package, and
 * the model loads the home screen and the apps again with the new icons. After the colour theme's
 * settings (ACTION_COLOR_THEME_SETTING) the stored theme is read again the same way.
 */
public final class ThemeChangeReceiver extends BroadcastReceiver {
    private final LauncherAppState mApp;

    public ThemeChangeReceiver(LauncherAppState app) {
        mApp = app;
    }

    public IntentFilter getFilter(Context context) {
        IntentFilter filter = new IntentFilter("ACTION_APPLY_THEME");
        filter.addAction(context.getPackageName() + ".ACTION_APPLY_THEME");
        filter.addAction("com.mi.launcher.ACTION_APPLY_THEME");
        filter.addAction("com.mi.launcher.ACTION_COLOR_THEME_SETTING");
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String pkg = intent.getStringExtra("EXTRA_THEME_PKG");
        if (pkg != null) {
            SettingData.setThemePackageName(context, pkg);
            mApp.getIconCache().setThemePackage(pkg);
        } else if ("com.mi.launcher.ACTION_COLOR_THEME_SETTING".equals(intent.getAction())) {
            // The colour theme screen stores its theme as it sends this.
            mApp.getIconCache().setThemePackage(SettingData.getThemePackageName(context));
            mApp.getIconCache().reloadTheme();
        } else {
            return;
        }
        LauncherModel model = mApp.getModel();
        model.resetLoadedState(true, true);
        model.startLoader(false, -1);
    }
}
