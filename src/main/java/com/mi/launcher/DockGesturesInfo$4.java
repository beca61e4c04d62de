/*
 * Confirm-button handler for the dock gestures dialog that rewrites the
 * "pref_dock_app_up_and_down" preference. onClick drops this item's old up and down records from
 * the previously split preference value and copies the remaining records back. saveSetPrf then
 * appends the two current records and commits. Finally the launcher's dockGesturesInfo reference
 * is cleared. Each record is five "::"-joined fields: item id, direction (3 up, 4 down), gesture,
 * app string and shortcut intent URI.
 */
package com.mi.launcher;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;

import com.mi.launcher.setting.data.SettingData;

import java.util.ArrayList;

final class DockGesturesInfo$4 implements DialogInterface.OnClickListener {
    final DockGesturesInfo owner;
    /**
     * The stored preference split on "::", or null when nothing was saved; it is read in strides
     * of five, so it must hold whole records.
     */
    final String[] parts;

    public DockGesturesInfo$4(DockGesturesInfo info, String[] ss) {
        owner = info;
        parts = ss;
    }

    /**
     * Appends this item's up record and down record after whatever the buffer already holds, so
     * the item's entries end up last. Sets the enable flag to true on every confirm, whatever
     * gestures were chosen.
     */
    private void saveSetPrf(StringBuffer stringBuffer) {
        DockGesturesInfo info = owner;
        if (info.upSpinnerSwitch != 0 || info.downSpinnerSwitch != 0) {
            BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
        }
        BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
        Launcher launcher = DockGesturesInfo.getLauncher(info);
        String themeFilePath = SettingData.THEME_FILE_PATH;
        PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putBoolean("pref_dock_app_up_and_down_enable", true).commit();

        // Every field is followed by "::", the last one included; split("::") drops the resulting
        // trailing empty string when the value is read back.
        stringBuffer.append(DockGesturesInfo.getItemInfo(info).id);
        stringBuffer.append("::");
        stringBuffer.append(3);
        stringBuffer.append("::");
        stringBuffer.append(info.upSpinnerSwitch);
        stringBuffer.append("::");
        stringBuffer.append(info.upLauncherApp);
        stringBuffer.append("::");
        stringBuffer.append(info.upShortcutIntent);
        stringBuffer.append("::");

        stringBuffer.append(DockGesturesInfo.getItemInfo(info).id);
        stringBuffer.append("::");
        stringBuffer.append(4);
        stringBuffer.append("::");
        stringBuffer.append(info.downSpinnerSwitch);
        stringBuffer.append("::");
        stringBuffer.append(info.downLauncherApp);
        stringBuffer.append("::");
        stringBuffer.append(info.downShortcutIntent);
        stringBuffer.append("::");
        String upAndDownValue = stringBuffer.toString();
        PreferenceManager.getDefaultSharedPreferences(DockGesturesInfo.getLauncher(info)).edit()
                .putString("pref_dock_app_up_and_down", upAndDownValue).commit();
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DockGesturesInfo info = owner;
        ItemInfo mInfo = DockGesturesInfo.getItemInfo(info);
        if (parts != null) {
            ArrayList<String> indexList = new ArrayList<>();
            String ID = "" + mInfo.id;
            // First pass collects, as decimal strings, the start index of each record that belongs
            // to this item and has direction 3 or 4.
            for (int j = 0; j < parts.length; j = j + 5) {
                if (parts[j].equals(ID)) {
                    if (parts[j + 1].equals("3")) {
                        indexList.add("" + j);
                    } else if (parts[j + 1].equals("4")) {
                        indexList.add("" + j);
                    }
                }
            }
            StringBuffer gESString = new StringBuffer();
            BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
            // Second pass copies each record whose start index was not collected. Example:
            // "7::3::1::a::b::9::4::2::c::d::" split for item 7 collects "0" and keeps the record
            // at 5 for item 9. saveSetPrf then adds fresh 7::3 and 7::4 records.
            for (int k = 0; k < parts.length; k = k + 5) {
                Boolean isSkip = Boolean.valueOf(false);
                for (int j = 0; j < indexList.size(); j++) {
                    if (indexList.get(j).equals("" + k)) {
                        isSkip = Boolean.valueOf(true);
                    }
                }
                if (!isSkip && parts.length >= 5) {
                    if (!parts[k + 2].equals("0")) {
                        BitmapDrawable sBackgroundIconBelow1 = Launcher.sBackgroundIconBelow;
                    }
                    gESString.append(parts[k]);
                    gESString.append("::");
                    gESString.append(parts[k + 1]);
                    gESString.append("::");
                    gESString.append(parts[k + 2]);
                    gESString.append("::");
                    gESString.append(parts[k + 3]);
                    gESString.append("::");
                    gESString.append(parts[k + 4]);
                    gESString.append("::");
                }
            }
            saveSetPrf(gESString);
        } else {
            // With no stored value, only this item's two records are written.
            saveSetPrf(new StringBuffer());
        }
        Launcher launcher = DockGesturesInfo.getLauncher(info);
        if (launcher.dockGesturesInfo != null) {
            launcher.dockGesturesInfo = null;
        }
    }
}
