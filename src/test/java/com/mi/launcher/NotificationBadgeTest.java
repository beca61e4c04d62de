/*
 * Builds a home screen with test apps placed on desktop screen 0, posts notifications straight
 * into NotificationAccessService, and checks badges by rendering each icon to a bitmap and
 * searching it for the unread_count colour. The preferences that choose which apps get badges are
 * written before the activity is built. Each change to the model or to notifications is followed
 * by TestApps.idleLoader so loading and badge updates finish before the pixel check. One test
 * covers the per-app badge list, the other the missed-call setting that names one activity of a
 * package.
 */
package com.mi.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;

import com.mi.accessibility.NotificationAccessService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Notification badges: the notification listener hears a notification of an app whose badge is
 * on (the badge settings' app list), and the launcher draws the badge on that app's icon; when
 * the notification is cleared the plain icon comes back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationBadgeTest {
    private Launcher launcher;

    /**
     * Returns the first desktop BubbleTextView whose text equals title, or null; contentEquals is
     * used because getText returns a CharSequence.
     */
    private BubbleTextView icon(String title) {
        for (ShortcutAndWidgetContainer c : launcher.getWorkspace().getAllShortcutAndWidgetContainers()) {
            for (int i = 0; i < c.getChildCount(); i++) {
                if (c.getChildAt(i) instanceof BubbleTextView
                        && title.contentEquals(((BubbleTextView) c.getChildAt(i)).getText())) {
                    return (BubbleTextView) c.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** Whether the icon shows the badge colour (R.color.unread_count) anywhere. */
    private boolean showsBadge(BubbleTextView v) {
        Drawable d = v.getIcon();
        // Drawn at the drawable's own size, at least 1 by 1 because getIntrinsicWidth and
        // getIntrinsicHeight return -1 for drawables without one.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()),
                Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        d.draw(new Canvas(bitmap));
        int badge = launcher.getResources().getColor(com.mi.launcher.cool.R.color.unread_count);
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // An exact match: blended or tinted pixels do not count, so the badge needs at
                // least one pixel of the plain colour.
                if (bitmap.getPixel(x, y) == badge) {
                    return true;
                }
            }
        }
        return false;
    }

    private static StatusBarNotification notificationOf(String pkg) {
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "mail")
                .setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle("New mail").build();
        // Each call builds a new object; removal later passes a fresh one with the same package,
        // id and user, not the posted instance.
        return new StatusBarNotification(pkg, pkg, 1, null, 10001, 0, n, Process.myUserHandle(), null,
                System.currentTimeMillis());
    }

    @Test
    public void aNotificationBadgesItsAppsIconAndClearingItRemovesTheBadge() {
        TestApps.install("Mail", "Maps");
        // The badge settings' app list holds Mail.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_show_badge_app", "com.example.mail;").commit();
        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        TestApps.idleLoader();
        int cell = 0;
        // Each com.example app goes to desktop screen 0, row 0, in cells 0, 1 and so on.
        for (AppInfo app : launcher.getModel().mBgAllAppsList.data) {
            if (app.componentName.getPackageName().startsWith("com.example.")) {
                LauncherModel.addItemToDatabase(launcher, new ShortcutInfo(app),
                        LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, cell++, 0);
            }
        }
        // Screen 0 is registered so the loader binds the items added on it.
        launcher.getModel().mBgDataModel.workspaceScreens.add(0L);
        launcher.getModel().startLoader(false, -1);
        TestApps.idleLoader();
        BubbleTextView mail = icon("Mail");
        BubbleTextView maps = icon("Maps");
        assertNotNull(mail);
        assertFalse(showsBadge(mail));

        NotificationAccessService listener = Robolectric.setupService(NotificationAccessService.class);
        listener.onNotificationPosted(notificationOf("com.example.mail"));
        // Maps is notified too, so the second assertion shows the list filters by app rather than
        // badging every notification.
        listener.onNotificationPosted(notificationOf("com.example.maps"));
        TestApps.idleLoader();
        assertTrue("Mail's icon shows the badge", showsBadge(mail));
        assertFalse("Maps has no badge in the settings", showsBadge(maps));

        // Only the removal changes here, so a badge still drawn would show it was not cleared.
        listener.onNotificationRemoved(notificationOf("com.example.mail"));
        TestApps.idleLoader();
        assertFalse("cleared, the badge is gone", showsBadge(mail));
    }

    @Test
    public void theMissedCallCountBadgesOnlyTheChosenPhoneActivity() {
        // The dialer package has two launcher activities; the missed-call count setting names one.
        TestApps.install(new ComponentName("com.example.dialer", "com.example.dialer.MainActivity"), "Calls");
        // Both activities share one package, so a notification from that package alone cannot tell
        // them apart.
        TestApps.install(new ComponentName("com.example.dialer", "com.example.dialer.ContactsActivity"), "Contacts");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_more_missed_call_count", true)
                .putString("pref_more_missed_call_count_string", "com.example.dialer;com.example.dialer.MainActivity").commit();
        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        TestApps.idleLoader();
        int cell = 0;
        for (AppInfo app : launcher.getModel().mBgAllAppsList.data) {
            if (app.componentName.getPackageName().equals("com.example.dialer")) {
                LauncherModel.addItemToDatabase(launcher, new ShortcutInfo(app),
                        LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, cell++, 0);
            }
        }
        launcher.getModel().mBgDataModel.workspaceScreens.add(0L);
        launcher.getModel().startLoader(false, -1);
        TestApps.idleLoader();
        // One notification from the dialer package; only the activity named in the setting should
        // show it.
        Robolectric.setupService(NotificationAccessService.class).onNotificationPosted(notificationOf("com.example.dialer"));
        TestApps.idleLoader();
        assertTrue("the chosen phone app shows the count", showsBadge(icon("Calls")));
        assertFalse("its other activity does not", showsBadge(icon("Contacts")));
    }
}
