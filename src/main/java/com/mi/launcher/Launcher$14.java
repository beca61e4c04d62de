/*
 * Item-click handler for a ChooseAppsLayout list. The clicked position indexes subList to get an
 * AppInfo, that app is opened by package name, and the layout is removed from the drag layer. When
 * the layout's set-default flag is on, the anchor shortcut is first replaced in place by the
 * chosen app.
 */
package com.mi.launcher;

import android.view.View;
import android.widget.AdapterView;

import com.mi.launcher.compat.UserHandleCompat;
import com.mi.launcher.dialog.ChooseAppsLayout;
import com.mi.launcher.util.AppUtil;

import java.util.ArrayList;

final class Launcher$14 implements AdapterView.OnItemClickListener {
    final Launcher launcher;
    final ArrayList subList;
    final ChooseAppsLayout dialog;
    final View anchor;

    public Launcher$14(Launcher launcher, ArrayList list, ChooseAppsLayout layout, View view) {
        this.launcher = launcher;
        this.subList = list;
        this.dialog = layout;
        this.anchor = view;
    }

    @Override
    public final void onItemClick(AdapterView<?> view, View itemView, int i, long id) {
        AppInfo info = (AppInfo) subList.get(i);
        ChooseAppsLayout layout = dialog;
        boolean setDefault = layout.isSetDefault();
        Launcher launcher = this.launcher;
        if (setDefault) {
            View anchorView = anchor;
            // The anchor view's tag must be a ShortcutInfo, or the cast throws. Its cell, screen,
            // id and container are copied so the new shortcut keeps the same slot and database
            // row.
            ItemInfo tag = (ShortcutInfo) anchorView.getTag();
            ShortcutInfo shortcut = new ShortcutInfo(info);
            shortcut.cellX = tag.cellX;
            shortcut.cellY = tag.cellY;
            shortcut.screenId = tag.screenId;
            shortcut.id = tag.id;
            shortcut.container = tag.container;
            BubbleTextView iconView = (BubbleTextView) anchorView;
            // The cache entry for the new component is evicted first, so applyFromShortcutInfo
            // fetches its icon afresh from the icon cache. The database update then stores the
            // swap under the reused id.
            Launcher.getIconCache(launcher).remove(shortcut.intent.getComponent(), UserHandleCompat.myUserHandle());
            iconView.applyFromShortcutInfo(shortcut, Launcher.getIconCache(launcher));
            LauncherModel.updateItemInDatabase(launcher, shortcut);
        }
        AppUtil.openPackage(launcher, info.componentName.getPackageName());
        Launcher.getDragLayer(launcher).removeView(layout);
    }
}
