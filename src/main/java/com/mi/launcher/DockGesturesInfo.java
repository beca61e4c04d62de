/*
 * Holds the swipe-up and swipe-down gesture settings of one dock item, a shortcut or a folder, and
 * shows the dialog that edits them. showDockGesturesDialog finds this item's records in the
 * "pref_dock_app_up_and_down" preference, fills the public fields and labels both buttons through
 * the two setters. Confirm passes the split preference to DockGesturesInfo$4, which writes the
 * fields back; cancel uses DockGesturesInfo$3. Calling setRestartDockUporDonw before a show keeps
 * the current fields instead of reloading them.
 */
package com.mi.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.util.UIUtil;

import java.net.URISyntaxException;

import unnamed.AppDialog;
import unnamed.DialogBuilder;
import unnamed.DialogParams;
import unnamed.DialogThemeUtil;

public final class DockGesturesInfo {
    private final Launcher mLauncher;
    private final ItemInfo mInfo;
    public Button dockSwipeUpSpinner;
    public Button dockSwipeDownSpinner;
    /**
     * Index of the chosen action in the pref_guesture_action_entries array, 0 by default.
     */
    public int upSpinnerSwitch = 0;
    public int downSpinnerSwitch = 0;
    /**
     * App strings are split on ';' and carry the label in their third field; shortcut strings are
     * intent URIs whose "shortcut_extra_name" extra is the label.
     */
    public String upLauncherApp = null;
    public String downLauncherApp = null;
    public String upShortcutIntent = null;
    public String downShortcutIntent = null;
    /**
     * When true, the next showDockGesturesDialog keeps the current fields instead of reloading
     * them; that show resets it.
     */
    private boolean isRestartDockUporDonw = false;

    public DockGesturesInfo(Launcher launcher, ItemInfo item) {
        mLauncher = launcher;
        mInfo = item;

        LayoutInflater inflater = (LayoutInflater) launcher.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public static ItemInfo getItemInfo(DockGesturesInfo info) {
        return info.mInfo;
    }

    public static Launcher getLauncher(DockGesturesInfo info) {
        return info.mLauncher;
    }

    /**
     * Get the ComponentName of this item's intent, if the item is a shortcut.
     *
     */
    public final ComponentName getComponentName() {
        if (mInfo instanceof ShortcutInfo) {
            Intent intent = ((ShortcutInfo) mInfo).intent;
            return intent.getComponent();
        }
        return null;
    }

    AppDialog mAlertDialog;
    /**
     * Null until showDockGesturesDialog builds it, so both setters do nothing before the first
     * show.
     */
    private ArrayAdapter<CharSequence> adapter;

    /**
     * 设置下滑内容
     *
     * @param upOn index of the selected gesture action
     */
    public final void setDockSwipeDownSpinner(int upOn) {
        if (adapter != null) {
            CharSequence value = getUpOrDownText(upOn, false);
            dockSwipeDownSpinner.setText(value);
        }
    }

    /**
     * 设置上滑内容
     *
     * @param upOn index of the selected gesture action
     */
    public final void setDockSwipeUpSpinner(int upOn) {
        if (adapter != null) {
            CharSequence value = getUpOrDownText(upOn, true);
            // A null label falls back to action 0, whose label comes straight from the adapter, so
            // the recursion goes only one level deep.
            if (value != null)
                dockSwipeUpSpinner.setText(value);
            else
                setDockSwipeUpSpinner(0);
        }
    }

    /**
     * Picks the up or down app and shortcut fields, then resolves the label: the stored app or
     * shortcut name for actions 6 and 7, the adapter entry otherwise.
     */
    private CharSequence getUpOrDownText(int upOn, boolean isUp) {
        String[] strValue = null;
        CharSequence value = null;
        String LauncherApp;
        String ShortcutIntent;
        if (isUp) {
            LauncherApp = upLauncherApp;
            ShortcutIntent = upShortcutIntent;
        } else {
            LauncherApp = downLauncherApp;
            ShortcutIntent = downShortcutIntent;
        }
        // 6: open an app, 7: open a shortcut
        if (upOn == 6) {
            if (LauncherApp != null)
                strValue = LauncherApp.split(";");
            if (strValue != null)
                value = strValue[2];
            else
                value = adapter.getItem(upOn);
        } else if (upOn == 7) {
            try {
                Intent shortcutIntent = Intent.parseUri(ShortcutIntent, 0);
                value = shortcutIntent.getStringExtra("shortcut_extra_name");
                if (value == null)
                    value = adapter.getItem(upOn);
            } catch (URISyntaxException e1) {
                // If the URI cannot be parsed, the generic entry is used; an out-of-range index
                // yields null for the caller to handle.
                try {
                    value = adapter.getItem(upOn);
                } catch (IndexOutOfBoundsException e2) {
                    value = null;
                }
            }
        } else {
            value = adapter.getItem(upOn);
        }
        return value;
    }

    /**
     * Set if DockGestures need restart dock up or down item.
     *
     */
    public final void setRestartDockUporDonw() {
        isRestartDockUporDonw = true;
    }

    public final void showDockGesturesDialog() {
        DialogBuilder builder = new DialogBuilder(mLauncher, DialogThemeUtil.getDialogTheme(mLauncher));
        DialogParams params = builder.params;
        LayoutInflater inflater = LayoutInflater.from(params.context);
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.dialog_guestures_dock, null);
        builder.setView(viewGroup);

        // Title is the item's own title when non-empty, otherwise a folder or dock gestures string
        // depending on whether the item is a FolderInfo.
        if (mInfo instanceof FolderInfo) {
            if (mInfo.title != null && !mInfo.title.equals("")) {
                params.title = mInfo.title;
            } else {
                builder.setTitle(R.string.folder_gestures);
            }
        } else {
            if (mInfo.title != null && !mInfo.title.equals("")) {
                params.title = mInfo.title;
            } else {
                builder.setTitle(R.string.dock_gestures);
            }
        }

        dockSwipeUpSpinner = (Button) viewGroup.findViewById(R.id.dockSwipeUpSpinner);
        dockSwipeDownSpinner = (Button) viewGroup.findViewById(R.id.dockSwipeDownSpinner);
        // The adapter must exist before any setter call below, since the setters skip everything
        // while it is null.
        adapter = ArrayAdapter.createFromResource(mLauncher, R.array.pref_guesture_action_entries,
                android.R.layout.simple_spinner_item);

        String[] strValue = null;
        String themeFilePath = SettingData.THEME_FILE_PATH;
        String upAndDownValue = PreferenceManager.getDefaultSharedPreferences(mLauncher)
                .getString("pref_dock_app_up_and_down", null);
        // An absent preference leaves strValue null, which also tells the confirm handler to write
        // only this item's records.
        if (upAndDownValue != null)
            strValue = upAndDownValue.split("::");
        if (!isRestartDockUporDonw) {
            // Fresh load: defaults are gesture 0, the "null_string" app marker and a URI for the
            // Launcher activity, overwritten below by any matching record.
            upSpinnerSwitch = 0;
            downSpinnerSwitch = 0;
            upLauncherApp = "null_string";
            downLauncherApp = "null_string";
            upShortcutIntent = new Intent(mLauncher, Launcher.class).toURI();
            downShortcutIntent = new Intent(mLauncher, Launcher.class).toURI();
            if (strValue != null) {
                String ID = "" + mInfo.id;
                setDockSwipeUpSpinner(0);
                setDockSwipeDownSpinner(0);
                // Example: "5::4::2::x::y" for item 5 sets downSpinnerSwitch to the converted
                // gesture, downLauncherApp to "x" and downShortcutIntent to "y"; a -1 conversion
                // becomes 0.
                for (int i = 0; i < strValue.length; i = i + 5) {
                    if (strValue[i].equals(ID)) {
                        int gestures = UIUtil.switchGuestureStringToInt(strValue[i + 2]);
                        if (gestures == -1) {
                            gestures = 0;
                        }
                        if (strValue[i + 1].equals("3")) {
                            upSpinnerSwitch = gestures;
                            upLauncherApp = strValue[i + 3];
                            upShortcutIntent = strValue[i + 4];
                            setDockSwipeUpSpinner(gestures);
                        } else if (strValue[i + 1].equals("4")) {
                            downSpinnerSwitch = gestures;
                            downLauncherApp = strValue[i + 3];
                            downShortcutIntent = strValue[i + 4];
                            setDockSwipeDownSpinner(gestures);
                        }
                    }
                }
            } else {
                setDockSwipeUpSpinner(0);
                setDockSwipeDownSpinner(0);
            }
        } else {
            // The restart path relabels the buttons from the retained fields without reading
            // preferences.
            setDockSwipeUpSpinner(upSpinnerSwitch);
            setDockSwipeDownSpinner(downSpinnerSwitch);
        }
        isRestartDockUporDonw = false;

        dockSwipeUpSpinner.setOnClickListener(new Folder$2(4, this));

        dockSwipeDownSpinner.setOnClickListener(new ChoseAppsActivity$initTopLayout$1(3, this));
        builder.setNegativeButton(R.string.cancel, new DockGesturesInfo$3(this));

        // strValue is the preference as read at show time, even on the restart path, so the
        // confirm handler keeps other items' records from it.
        builder.setPositiveButton(R.string.confirm, new DockGesturesInfo$4(this, strValue));
        mAlertDialog = builder.create();
        mAlertDialog.show();
    }
}
