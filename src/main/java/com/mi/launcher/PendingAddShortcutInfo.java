/*
 * Pending shortcut record built either from an ActivityInfo or from a shortcut config activity.
 * Both constructors set componentName, but only the first sets shortcutActivityInfo.
 */
package com.mi.launcher;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;

import com.mi.launcher.compat.ShortcutConfigActivityInfo;

public final class PendingAddShortcutInfo extends PendingAddItemInfo {

    public PendingAddShortcutInfo(ActivityInfo shortcutActivityInfo) {
        this.shortcutActivityInfo = shortcutActivityInfo;
        componentName = new ComponentName(shortcutActivityInfo.packageName, shortcutActivityInfo.name);
    }
    public PendingAddShortcutInfo(ShortcutConfigActivityInfo activityInfo) {
        super();
        this.componentName = activityInfo.getComponent();
        this.user = activityInfo.getUser();
        // Only this constructor sets the item type; the ActivityInfo constructor keeps the
        // inherited value.
        this.itemType = 6;
    }

    public ActivityInfo shortcutActivityInfo;

    @Override
    public final String toString() {
        // Falls back to the component's package when the object was built by the second
        // constructor, where shortcutActivityInfo stays null.
        return "Shortcut: " + (shortcutActivityInfo != null ? shortcutActivityInfo.packageName
                : componentName.getPackageName());
    }
}
