/*
 * Holds one item that starts something: its intent, title and icon bitmap, plus flags saying where
 * the icon came from. It can be copied from another ShortcutInfo, built from an app (item type 0)
 * or built from a component name. getIcon and updateIcon fill the bitmap from the IconCache when
 * it is needed. onAddToDatabase writes the fields out as ContentValues, and the flags decide the
 * iconType and whether the bitmap is stored.
 */
package com.mi.launcher;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * An app or shortcut on the home screen, in the dock or in a folder.
 */
public class ShortcutInfo extends ItemInfo {
    /** What the item starts. */
    public Intent intent;
    /** Set when the icon is the stored bitmap rather than the app's own icon. */
    public boolean customIcon;
    /** Set when the icon is the default icon because the app's could not be found. */
    public boolean usingFallbackIcon;
    public boolean usingLowResIcon;
    public Intent.ShortcutIconResource iconResource;
    public Bitmap mIcon;

    public ShortcutInfo() {
        // Item type 1 is the default here; the app and component constructors change it to 0.
        itemType = 1;
    }

    public ShortcutInfo(ShortcutInfo info) {
        super(info);
        title = info.title;
        // The intent is copied, so changing the copy's intent leaves the source alone; the icon
        // bitmap and iconResource are shared.
        intent = info.intent == null ? null : new Intent(info.intent);
        iconResource = info.iconResource;
        mIcon = info.mIcon;
        customIcon = info.customIcon;
        usingFallbackIcon = info.usingFallbackIcon;
        usingLowResIcon = info.usingLowResIcon;
    }

    /** A shortcut that starts the app. */
    public ShortcutInfo(AppInfo info) {
        super(info);
        title = info.title == null ? null : info.title.toString();
        intent = new Intent(info.intent);
        customIcon = false;
        mIcon = info.iconBitmap;
        usingLowResIcon = info.usingLowResIcon;
        itemType = 0;
    }

    public ShortcutInfo(ComponentName componentName, IconCache iconCache) {
        // this() first sets item type 1, and the next lines override it.
        this();
        intent = AppInfo.makeLaunchIntent(componentName);
        itemType = 0;
        // The class name serves as the title; the icon cache call below is given this object to
        // fill.
        title = componentName.getClassName();
        updateIcon(iconCache);
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    public void setIcon(Bitmap b) {
        mIcon = b;
    }

    /** The icon, asking the cache for it the first time. */
    public Bitmap getIcon(IconCache iconCache) {
        if (mIcon == null) {
            updateIcon(iconCache);
        }
        return mIcon;
    }

    public void updateIcon(IconCache iconCache) {
        // A custom icon is kept only while its bitmap is present; a custom item with no bitmap
        // falls through to the cache.
        if (customIcon && mIcon != null) {
            return;
        }
        iconCache.getTitleAndIcon(this, intent, user, true);
    }

    public String getPackageName() {
        // The package comes from an explicit component first, then from the intent's own package;
        // without an intent the result is null.
        if (intent == null) {
            return null;
        }
        if (intent.getComponent() != null) {
            return intent.getComponent().getPackageName();
        }
        return intent.getPackage();
    }

    public ComponentName getTargetComponent() {
        return intent == null ? null : intent.getComponent();
    }

    @Override
    public void onAddToDatabase(ContentValues values) {
        super.onAddToDatabase(values);
        String titleStr = title != null ? title.toString() : null;
        values.put("title", titleStr);
        String uri = intent != null ? intent.toUri(0) : null;
        values.put("intent", uri);
        // A custom icon is saved as iconType 1 together with its bitmap. Otherwise the bitmap is
        // saved unless it is the fallback icon, the iconType is 0, and the resource's package and
        // name are added when iconResource is set.
        if (customIcon) {
            values.put("iconType", 1);
            writeBitmap(values, mIcon);
        } else {
            if (!usingFallbackIcon) {
                writeBitmap(values, mIcon);
            }
            values.put("iconType", 0);
            if (iconResource != null) {
                values.put("iconPackage", iconResource.packageName);
                values.put("iconResource", iconResource.resourceName);
            }
        }
    }

    @Override
    public String toString() {
        // Used for logging: it lists the title, intent, id and type, then the container, screen,
        // cell and span.
        return "ShortcutInfo(title=" + title + " intent=" + intent + " id=" + id + " type="
                + itemType + " container=" + container + " screen=" + screenId + " cellX=" + cellX
                + " cellY=" + cellY + " spanX=" + spanX + " spanY=" + spanY + ")";
    }
}
