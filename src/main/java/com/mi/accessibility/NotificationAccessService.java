/*
 * Turns posted and removed notifications into broadcasts aimed at the launcher package. When the
 * desktop-notification preference read in onCreate is on, a CHANGE_NOTIFICATION broadcast carries
 * the package and either the icon id or a clear flag. Separately, an update_app_badge_action
 * broadcast adds or removes an app badge. Notifications from the telephony packages are mapped to
 * the dialer component held in Launcher.phone_icon_name_default as "package;class". The
 * phoneNotificationPending flag links the two callbacks, so that after a matching post one phone
 * removal is swallowed.
 */
package com.mi.accessibility;

import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.mi.launcher.Launcher;
import com.mi.launcher.Utilities;
import com.mi.launcher.setting.data.SettingData;

import unnamed.EventTracker;

public class NotificationAccessService extends NotificationListenerService {
    /**
     * Read once in onCreate, so later changes to the preference are not seen until the service is
     * created again.
     */
    public boolean showBadgeNotifications;
    /**
     * Set when a phone notification with the expected icon is posted, and cleared by the next
     * phone removal, which then sends nothing.
     */
    public boolean phoneNotificationPending = false;

    @Override
    public final void onCreate() {
        super.onCreate();
        String themeFilePath = SettingData.THEME_FILE_PATH;

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to false, so no CHANGE_NOTIFICATION broadcasts go out until the preference is
        // enabled.
        this.showBadgeNotifications = sharedPreferences.getBoolean("pref_desktop_show_notification", false);
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification statusBarNotification) {
        String showBadgeApps;
        String pkg;
        String cls;
        if (statusBarNotification != null && statusBarNotification.getNotification() != null) {
            EventTracker.record("anr_show_notifier_s_p");
            String packageName = statusBarNotification.getPackageName();
            if (this.showBadgeNotifications) {
                // Phone notifications pass only with one specific icon id; any other icon ends the
                // callback here, before the badge logic runs.
                if (packageName.equals("com.android.phone")) {
                    if (statusBarNotification.getNotification().icon != 2130837687) {
                        return;
                    }
                    this.phoneNotificationPending = true;
                }
                Intent intent = new Intent("com.mi.launcher.cool.CHANGE_NOTIFICATION");
                intent.putExtra("extra_notification_package", packageName);
                intent.putExtra("extra_notification_icon_id", statusBarNotification.getNotification().icon);
                intent.setPackage("com.mi.launcher.cool");
                getApplicationContext().sendBroadcast(intent);
            }
            showBadgeApps = SettingData.getShowBadgeApps(this);
            // For this package on Lollipop and later, a notification without a category is
            // ignored; an exception while reading the category is swallowed and processing
            // continues.
            if (TextUtils.equals("com.whatsapp", packageName) && Utilities.ATLEAST_LOLLIPOP) {
                try {
                    if (statusBarNotification.getNotification().category == null) {
                        return;
                    }
                } catch (Exception ignored) {
                }
            }

            // Phone notifications are redirected to the configured dialer component ("package;class")
            if ((TextUtils.equals("com.android.server.telecom", packageName) || TextUtils.equals("com.android.phone", packageName)) && !TextUtils.isEmpty(Launcher.phone_icon_name_default))
            {
                // For example "com.dialer;com.dialer.Main" gives pkg "com.dialer" and cls
                // "com.dialer.Main", so the badge goes to the configured dialer instead of the
                // telephony package.
                pkg = Launcher.phone_icon_name_default.split(";")[0];
                cls = Launcher.phone_icon_name_default.split(";")[1];
            } else {
                // Ordinary apps get an empty class name, so only the package identifies the badge
                // target.
                pkg = packageName;
                cls = "";
            }
            // The badge is added when pkg is in the show-badge list, or else appears in any of the
            // four phone and SMS icon strings. These are substring checks, so a pkg contained in a
            // longer name also matches. Each empty branch falls through to the broadcast, and the
            // method returns only when none matches.
            if (!showBadgeApps.contains(pkg)) {
                if (!(Launcher.phone_icon_name == null || !Launcher.phone_icon_name.contains(pkg))) {
                }
                else if (!(Launcher.phone_icon_name_default == null || !Launcher.phone_icon_name_default.contains(pkg))) {
                }
                else if (!(Launcher.sms_icon_name == null || !Launcher.sms_icon_name.contains(pkg))) {
                }
                else if (!(Launcher.sms_icon_name_default == null || !Launcher.sms_icon_name_default.contains(pkg))) {
                }
                else {
                    return;
                }
            }
            // The action is built from this app's own package name, while the intent is restricted
            // to the launcher package; both add and remove flags are set explicitly.
            Intent badgeIntent = new Intent(getPackageName() + ".update_app_badge_action");
            badgeIntent.putExtra("extra_package_name", pkg);
            badgeIntent.putExtra("extra_class_name", cls);
            badgeIntent.putExtra("extra_add_badge", true);
            badgeIntent.putExtra("extra_remove_badge", false);
            badgeIntent.setPackage("com.mi.launcher.cool");
            sendBroadcast(badgeIntent);
            getApplicationContext();
            // A second record under the same key marks the end of handling a posted notification.
            EventTracker.record("anr_show_notifier_s_p", true);
        }
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification statusBarNotification) {
        String showBadgeApps;
        String cls;
        if (statusBarNotification != null && statusBarNotification.getNotification() != null) {
            String packageName = statusBarNotification.getPackageName();


            if (this.showBadgeNotifications) {
                // A phone removal while a phone post is pending only clears the flag and returns,
                // skipping both the clear broadcast and the badge removal; every other removal
                // sends a clear for its package.
                if (!packageName.equals("com.android.phone") || !this.phoneNotificationPending) {
                    Intent intent = new Intent("com.mi.launcher.cool.CHANGE_NOTIFICATION");
                    intent.putExtra("extra_notification_package", packageName);
                    intent.putExtra("extra_notification_icon_clean", true);
                    intent.setPackage("com.mi.launcher.cool");
                    getApplicationContext().sendBroadcast(intent);
                } else {
                    this.phoneNotificationPending = false;
                    return;
                }
            }
            String pkg;
            if ((TextUtils.equals("com.android.server.telecom", packageName) || TextUtils.equals("com.android.phone", packageName)) && !TextUtils.isEmpty(Launcher.phone_icon_name_default)) {
                pkg = Launcher.phone_icon_name_default.split(";")[0];
                cls = Launcher.phone_icon_name_default.split(";")[1];
            } else {
                pkg = packageName;
                cls = "";
            }
            showBadgeApps = SettingData.getShowBadgeApps(this);

            // Unlike the posted path, removal sends the badge-removal broadcast for every package,
            // without checking the show-badge list or the icon strings.
            Intent badgeIntent = new Intent(getPackageName() + ".update_app_badge_action");
            badgeIntent.putExtra("extra_package_name", pkg);
            badgeIntent.putExtra("extra_class_name", cls);
            badgeIntent.putExtra("extra_add_badge", false);
            badgeIntent.putExtra("extra_remove_badge", true);
            badgeIntent.setPackage("com.mi.launcher.cool");
            sendBroadcast(badgeIntent);
        }
    }
}
