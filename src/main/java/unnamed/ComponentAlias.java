package unnamed;

import android.content.Context;
import android.content.Intent;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

/**
 * The island's notification listener: each posted notification's app is stored as "lastApp" in
 * the "Island" preferences and the island service is told to show it. The collection disables
 * and re-enables this component to make the system bind it again.
 */
public class ComponentAlias extends NotificationListenerService {
    public static final String ACTION_ISLAND_UPDATE = "com.mi.launcher.cool.ISLAND_UPDATE";

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (sbn == null || getPackageName().equals(sbn.getPackageName())) {
            return;
        }
        getSharedPreferences("Island", Context.MODE_PRIVATE).edit().putString("lastApp", sbn.getPackageName()).apply();
        sendBroadcast(new Intent(ACTION_ISLAND_UPDATE).setPackage(getPackageName()));
    }
}
