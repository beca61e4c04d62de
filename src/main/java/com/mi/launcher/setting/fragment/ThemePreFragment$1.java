/*
 * Supplies the widget shown beside the icon theme preference once that preference becomes visible.
 * It builds an ImageView, reads the saved theme package name from SettingData, and fills the image
 * with either that package's application icon from the PackageManager or the app's own home icon.
 * The finished view is installed through ThemePreFragment.getIconThemePref.
 */
package com.mi.launcher.setting.fragment;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.ImageView;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.sub.CustomPreference$OnPreferenceVisibleListener;

final class ThemePreFragment$1 implements CustomPreference$OnPreferenceVisibleListener {
    final ThemePreFragment owner;

    public ThemePreFragment$1(ThemePreFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onPreferenceVisible() {
        ThemePreFragment fragment = owner;
        ImageView imageView = new ImageView(fragment.mContext);
        String packageName = SettingData.getThemePackageName(fragment.mContext);
        try {
            // Theme names in this list are treated as built into the launcher and get the built-in
            // icon. Any other name is treated as an installed package, and its application icon is
            // looked up.
            if (!TextUtils.equals(packageName, "com.mi.launcher.androidL")
                    && !TextUtils.equals(packageName, "com.mi.launcher.androidN_1")
                    && !TextUtils.equals(packageName, "com.mi.launcher.androidS8")
                    && !TextUtils.equals(packageName, "com.mi.launcher.androidS8.unity")
                    && !TextUtils.equals(packageName, "native")
                    && !TextUtils.equals(packageName, "com.mi.launcher.colortheme")
                    && !TextUtils.equals(packageName, "com.mi.launcher")) {
                imageView.setImageDrawable(fragment.mContext.getPackageManager().getApplicationIcon(packageName));
            } else {
                imageView.setImageResource(R.mipmap.ic_launcher_home);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the named package is not installed, the exception is only logged, and the
            // ImageView is still attached with no image set.
            e.printStackTrace();
        }
        ThemePreFragment.getIconThemePref(fragment).setWidgetLayout(imageView);
    }
}
