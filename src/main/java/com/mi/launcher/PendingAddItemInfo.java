/*
 * Adds a component name to ItemInfo; the pending shortcut and widget records set it in their
 * constructors.
 */
package com.mi.launcher;

import android.content.ComponentName;

public abstract class PendingAddItemInfo extends ItemInfo {
    public ComponentName componentName;
}
