/*
 * Opens the icon-edit screen for an item dropped on the workspace, handing it the item's current
 * icon and a themed icon. invoke first looks for a themed bitmap in the workspace theme cache. If
 * that misses, it reads the item's iconResource name from the favorites provider and loads that
 * resource through the shared IconCache. If neither yields a bitmap, the themed icon falls back to
 * the original. Then requestCode picks which editor to start.
 */
package com.mi.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.teldarel.edit.lib.IconEditActivity;
import com.welrovan.editlib.EditInfoActivity;

import kotlin.jvm.functions.Function0;

public final class DropIconTask implements Function0 {
    /**
     * Supplies the Workspace, and through it the Launcher, used as context for all lookups and the
     * activity start.
     */
    public final WorkspaceActionListener workspaceTask;
    public final DropTarget$DragObject dragObject;
    /**
     * Only 116 is checked in invoke, to choose IconEditActivity; any other value goes to
     * EditInfoActivity.
     */
    public final int requestCode;

    public DropIconTask(WorkspaceActionListener workspaceDropCallback, DropTarget$DragObject dragObject, int requestCode) {
        this.workspaceTask = workspaceDropCallback;
        this.dragObject = dragObject;
        this.requestCode = requestCode;
    }

    @Override
    public final Object invoke() {
        Workspace workspace = this.workspaceTask.workspace;
        Launcher launcher = workspace.mLauncher;
        ComponentName componentName = null;
        // Assumes the drag payload is an ItemInfo; any other type makes this cast throw.
        ItemInfo itemInfo = (ItemInfo) this.dragObject.dragInfo;

        Bitmap themeIcon = null;
        Bitmap originalIcon = null;
        // Only shortcuts get icons here, so for any other ItemInfo both bitmaps stay null and
        // nothing is started below.
        if (itemInfo instanceof ShortcutInfo) {
            ShortcutInfo shortcutInfo = (ShortcutInfo) itemInfo;
            componentName = shortcutInfo.intent.getComponent();

            originalIcon = shortcutInfo.mIcon;
            Bitmap iconFromThemeCache = Workspace.getThemeIconCache(workspace)
                    .getThemeIconFromIconCache(componentName, false);
            if (iconFromThemeCache != null) {
                // A cached theme icon is passed through createIconBitmap so it comes out as a
                // launcher icon bitmap like the resource path below.
                iconFromThemeCache = Utilities.createIconBitmap(launcher, iconFromThemeCache);
            }

            Bitmap iconFromCache = iconFromThemeCache;
            if (iconFromThemeCache == null) {
                String iconResourceName = null;

                long id = itemInfo.id;
                HandlerThread handlerThread = LauncherModel.sWorkerThread;
                // Looks up this item's own favorites row by _id to get the iconResource column,
                // the fallback when the theme cache has no entry.
                Cursor query = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI,
                        null, "_id=?", new String[]{id + ""}, null);
                try {
                    if (query.moveToFirst()) {
                        iconResourceName = query.getString(query.getColumnIndexOrThrow("iconResource"));
                    }
                } catch (Exception ignored) {

                } finally {
                    query.close();
                }

                if (!TextUtils.isEmpty(iconResourceName)) {
                    // With null type and package, the name must be fully qualified as
                    // package:type/entry; getIdentifier returns 0 when nothing matches.
                    int identifier = launcher.getResources().getIdentifier(iconResourceName, null,
                            null);
                    IconCache iconCache = LauncherAppState.getInstance(workspace.getContext())
                            .getIconCache();
                    Resources resources = launcher.getResources();
                    Drawable fullResIcon = iconCache.getFullResIcon(resources, identifier);
                    // Only a BitmapDrawable can be unwrapped to a Bitmap; other drawable types
                    // leave iconFromCache null and the original icon is used.
                    if (fullResIcon != null && fullResIcon instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) fullResIcon).getBitmap();
                        iconFromCache = Utilities.createIconBitmap(launcher, bitmap);
                    }
                }
            }

            themeIcon = iconFromCache;
            if (iconFromCache == null) {
                themeIcon = originalIcon;
            }
        }


        // Non-null only for a ShortcutInfo whose mIcon is set, so this is the single gate for
        // opening either editor.
        if (originalIcon != null) {
            if (this.requestCode == 116) {
                int id = (int) itemInfo.id;

                Intent intent = new Intent();
                intent.setComponent(
                        new ComponentName(launcher, IconEditActivity.class));
                // The original bitmap is handed over through a static field that the edit activity
                // reads, while the themed icon travels as the origin extra.
                IconEditActivity.pendingIconBitmap = originalIcon;
                intent.putExtra("componentName", componentName)
                        .putExtra("origin", themeIcon).putExtra("id", id)
                        .putExtra("full_all_space", true);
                launcher.startActivity(intent);
            } else {
                // The last argument is true exactly when the shortcut intent had no component, so
                // the editor knows there is no app behind the item.
                EditInfoActivity.startActivity(workspace.mLauncher,
                        itemInfo.id, itemInfo.title.toString(), originalIcon, themeIcon, componentName,
                        true, null, componentName == null);
            }
        }

        return null;
    }
}
