package com.mi.launcher.mode;

import android.graphics.Bitmap;

import com.mi.launcher.ItemInfo;

/** The app that offers widgets, as the widget list shows it in a row's title: package, label and icon. */
public class PackageItemInfo extends ItemInfo {
    public final String packageName;
    public Bitmap iconBitmap;

    public PackageItemInfo(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PackageItemInfo && ((PackageItemInfo) o).packageName.equals(packageName);
    }

    @Override
    public int hashCode() {
        return packageName.hashCode();
    }
}
