package com.mi.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/**
 * The launcher's end of the notification badges: NotificationAccessService sends
 * "<package>.update_app_badge_action" for each notification of a badged app posted (add) or
 * removed. Each posted one adds one to the app's count, a removal clears it, and the app's icons
 * on the home screen pages and the dock are redrawn with the count (Launcher$2, or Launcher$61
 * for the chosen phone and SMS apps); a count of 0 draws the plain icon again.
 */
public final class AppBadgeReceiver extends BroadcastReceiver {
    public static String action(Context context) {
        return context.getPackageName() + ".update_app_badge_action";
    }

    private final Launcher launcher;
    /** Badge counts by package. */
    private final HashMap<String, Integer> counts = new HashMap<>();

    public AppBadgeReceiver(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String pkg = intent.getStringExtra("extra_package_name");
        if (pkg == null || launcher.getWorkspace() == null) {
            return;
        }
        int count = 0;
        if (intent.getBooleanExtra("extra_add_badge", false)) {
            count = counts.getOrDefault(pkg, 0) + 1;
            counts.put(pkg, count);
        } else {
            counts.remove(pkg);
        }
        String cls = intent.getStringExtra("extra_class_name");
        // The missed-call and unread-SMS counts badge the chosen app ("package;class", Launcher$61).
        String counted = null;
        for (String flag : new String[] {Launcher.phone_icon_name, Launcher.sms_icon_name}) {
            if (flag != null && flag.startsWith(pkg + ";")) {
                counted = flag;
            }
        }
        for (ShortcutAndWidgetContainer container : launcher.getWorkspace().getAllShortcutAndWidgetContainers()) {
            if (counted != null) {
                new Launcher$61(launcher, counted, container, count).run();
            } else {
                new Launcher$2(launcher, pkg, container, cls, count).run();
            }
        }
    }
}
