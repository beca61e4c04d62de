package com.midelor.launcherguide;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

/**
 * Lets the user choose the default home app again: the system's home app settings, or where a
 * device has none, the chooser of the home screens.
 */
public final class HomeReset {
    private HomeReset() {
    }

    public static void resetHome(Activity activity) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_HOME_SETTINGS));
            return;
        } catch (Exception ignored) {
            // No home settings screen on this device.
        }
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        try {
            activity.startActivity(Intent.createChooser(home, null));
        } catch (Exception ignored) {
        }
    }
}
