/*
 * One object serves four callback roles, each reading the stored object as a different type. A
 * theme event restores the default icon or starts ChangeIconSelectActivity, an item filter matches
 * an exact component, a ripple completion opens a calendar view, and a drop-down handler runs a
 * folder's action menu. The drop-down handler adds apps, sorts the folder or toggles its cover
 * mode, and acts only when the folder's launcher is a Launcher.
 */
package com.mi.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.example.search.view.RippleView;
import com.mi.launcher.desktop.ChangeIconSelectActivity;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.pref.SettingsActivity;
import com.mi.launcher.theme.ITheme;
import com.mi.launcher.util.UIUtil;
import com.mi.launcher.widget.SimpleDropDownAdapter$DropDownItem;
import com.mi.launcher.widget.SimpleSpinner$OnDropDownListener;

import java.util.Set;

import unnamed.OnRippleCompleteListener;
import unnamed.AdLifecycleHelper;

final class Folder$4 implements ITheme.EventListener
, SimpleSpinner$OnDropDownListener,
OnRippleCompleteListener, LauncherModel$ItemInfoFilter {
    final Object switching_field;

    public Folder$4(Object obj) {
        this.switching_field = obj;
    }

    @Override
    public void event(Object obj) {
        EditItemInfo editItemInfo =
                ((EditItemInfo$3) this.switching_field).owner;
        ITheme.ThemeData themeData = (ITheme.ThemeData) obj;
        // Choosing the launcher's own package restores the default icon; any other package starts
        // ChangeIconSelectActivity for result with request code 16, passing the package and app
        // name.
        if (themeData.getPackageName().equals("com.mi.launcher")) {
            EditItemInfo.restoreDefaultIcon(editItemInfo);
            return;
        }
        Intent intent = new Intent(EditItemInfo.getLauncher
                (editItemInfo),
                ChangeIconSelectActivity.class);
        intent.putExtra("package_name", themeData.getPackageName());
        intent.putExtra("app_name", themeData.getAppName());
        EditItemInfo.getLauncher(editItemInfo)
                .startActivityForResult(intent, 16);
    }

    @Override
    public boolean filterItem(FolderInfo folderInfo, ItemInfo itemInfo,
                              ComponentName componentName) {
        // Exact ComponentName equality: both package and class must match.
        return componentName.equals((ComponentName) this
                .switching_field);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        try {
            // Views the calendar content URI with the "time/epoch" type in a new task; any failure
            // only prints the stack trace.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("content://com.android.calendar/"), "time/epoch");
            ((Launcher) this.switching_field).startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDropDownItemClick
            (SimpleDropDownAdapter$DropDownItem dropDownItem) {
        Folder folder = (Folder) this.switching_field;
        ActivityContext activityContext = folder.mLauncher;
        if (activityContext instanceof Launcher) {
            Launcher launcher = (Launcher) activityContext;
            int i = dropDownItem.id;
            // Item 0 adds apps to the folder unless the feature is locked. When the desktop lock
            // is on and not unlocked, the lock dialog is shown instead.
            if (i == 0) {
                if (!AdLifecycleHelper.isFeatureLocked(launcher)) {
                    if (SettingData.getDesktopLockDesktop(folder
                            .getContext())) {
                        folder.getContext();
                        if (!SettingData.getDesktopUnLockDesktop
                                ()) {
                            UIUtil.showDesktopLockDialog
                                    (folder.getContext(),
                                            launcher.isAlreadyOpenLockDialog);
                            folder.getContext();
                            int defaultIndex = SettingsActivity
                                    .DEFAULT_INDEX;
                            return;
                        }
                    }
                    folder.getContext();
                    int defaultIndex2 = SettingsActivity
                            .DEFAULT_INDEX;
                    launcher.requestAddAppsToFolder(folder.mInfo);
                }
            } else if (i == 1) {
                // Item 1 records the folder id in the sort set, writing it back only when the id
                // is new. It then places the items in reading order, marks the grid dirty and
                // saves the locations.
                Set<String> folderSortSet =
                        SettingData.getFolderSortSet(folder
                                .getContext());
                String folderIdString = "" +
                        folder.mInfo.id;
                if (!folderSortSet
                        .contains(folderIdString)) {
                    folderSortSet.add(folderIdString);
                    SettingData
                            .setFolderSortSet(folder.getContext(), folderSortSet);
                }
                Folder.placeItemsInReadingOrder(folder,
                        folder.mInfo.contents);
                CellLayout content = folder.mContent;
                // Without a content grid, the items are still reordered and saved; only the grid
                // refresh is skipped.
                if (content != null) {
                    content.setItemPlacementDirty(true);
                    folder.mContent.revertState();
                    folder.mItemsInvalidated = true;
                }
                Folder.saveItemLocations(folder);
            } else if (i == 2) {
                FolderInfo folderInfo = folder.mInfo;
                // Item 2 toggles cover mode. If the flag is set and the feature is locked, the
                // menu just closes. Otherwise the flag is cleared and an entry is appended. If the
                // flag is not set, it is set, the id's key is removed and the background is reset.
                if (folderInfo.isMakefolder) {
                    if (AdLifecycleHelper.isFeatureLocked(launcher)) {
                        Folder.getActionMenu(folder).closeDropDownList();
                        return;
                    }
                    folder.getContext();
                    int defaultIndex = SettingsActivity
                            .DEFAULT_INDEX;
                    folder.mInfo.isMakefolder = false;
                    Context context = folder.getContext();
                    long folderId = folder.mInfo.id;
                    String str = SettingData.THEME_FILE_PATH;
                    // Appends one ":id;" entry to the stored string, so folder id 12 adds ":12;".
                    SettingData.setFolderMakeCoverKey(context,
                            PreferenceManager.getDefaultSharedPreferences(context)
                                    .getString("pref_folder_make_cover_key", "") + ":" + folderId + ";");
                } else {
                    folderInfo.isMakefolder = true;
                    FolderInfo.removeMakeCoverKey(folder.getContext(), folder.mInfo.id);
                    Folder.getFolderIcon(folder).setPreviewBackground(folder.mInfo);
                }
                // Runs after either branch that does not return, so the preview is rebuilt under
                // the new flag.
                Folder.getFolderIcon(folder).resetPreviewProvider();
            }
        }
    }
}
