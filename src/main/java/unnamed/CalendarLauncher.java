package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;

/** Finds how to open the device's calendar app. */
public final class CalendarLauncher {
    private CalendarLauncher() {
    }

    /** The calendar app's launch intent (new task). */
    public static Intent launchIntent(PackageManager packageManager) {
        Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
