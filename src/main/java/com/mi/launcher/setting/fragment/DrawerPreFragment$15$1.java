/*
 * Finishes a blur-wallpaper change after the 500 ms delay posted by the change listener, working
 * on the fragment reached through owner.owner. If blur was turned on but a live wallpaper is now
 * active, it backs the change out: the background-colour and icon-transparency rows are
 * re-enabled, a tip is shown, the checkbox is unchecked and false is committed under the same key.
 * Otherwise blur on disables those two rows and blur off enables them.
 */
package com.mi.launcher.setting.fragment;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.android.colorpicker.ColorPickerPreference;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.pref.CheckBoxPreference;

final class DrawerPreFragment$15$1 implements Runnable {    
    final DrawerPreFragment$15 owner;
    /**
     * The Boolean reported by the checkbox; unboxing it throws if the change carried another type.
     */
    final Object newValue;

    public DrawerPreFragment$15$1(DrawerPreFragment$15 o, Object o1) {
        owner = o;
        newValue = o1;
    }

    @Override
    public final void run() {
        Object object = newValue;
        boolean checked = (Boolean) object;
        DrawerPreFragment drawerPreFragment = owner.owner;
        if (checked) {
            Context context = drawerPreFragment.mContext;
            // A non-null WallpaperInfo means a live wallpaper is set, and the check is repeated
            // here at run time rather than relying on the one made before posting.
            if (WallpaperManager.getInstance(context).getWallpaperInfo() != null) {
                // Each row may be absent from the XML, so the getters can return null and every
                // use is guarded.
                boolean b = DrawerPreFragment.getPrefDrawerBackground(drawerPreFragment) != null;
                if (b) {
                    ColorPickerPreference preference1 = DrawerPreFragment.getPrefDrawerBackground(drawerPreFragment);
                    preference1.setEnabled(true);
                }
                boolean b1 = DrawerPreFragment.getPrefIconBgTransparent(drawerPreFragment) != null;
                if (b1) {
                    Preference preference2 = DrawerPreFragment.getPrefIconBgTransparent(drawerPreFragment);
                    preference2.setEnabled(true);
                }
                Context context3 = drawerPreFragment.mContext;
                Resources resources = context3.getResources();
                String text = resources.getString(R.string.blur_wallpaper_bg_tip);
                Toast toast = Toast.makeText(context3, text, Toast.LENGTH_LONG);
                toast.show();
                CheckBoxPreference preference5 = DrawerPreFragment.getPrefDrawerBlurWallpaper(drawerPreFragment);
                preference5.setChecked(false);
                // The listener returned true, so the framework has already stored true; this
                // commit overwrites it so the stored value matches the unchecked box.
                Context context5 = drawerPreFragment.getContext();
                SharedPreferences preferenceManager = PreferenceManager.getDefaultSharedPreferences(context5);
                preferenceManager.edit().putBoolean("pref_drawer_blur_wallpaper", false).commit();
                // Returning here skips the disabling below, leaving both rows enabled.
                return;
            }
            boolean b7 = DrawerPreFragment.getPrefDrawerBackground(drawerPreFragment) != null;
            if (b7) {
                ColorPickerPreference preference7 = DrawerPreFragment.getPrefDrawerBackground(drawerPreFragment);
                preference7.setEnabled(false);
            }
            boolean b8 = DrawerPreFragment.getPrefIconBgTransparent(drawerPreFragment) != null;
            if (b8) {
                Preference preference9 = DrawerPreFragment.getPrefIconBgTransparent(drawerPreFragment);
                preference9.setEnabled(false);
            }
        } else {
            boolean b13 = DrawerPreFragment.getPrefDrawerBackground(drawerPreFragment) != null;
            if (b13) {
                ColorPickerPreference preference13 = DrawerPreFragment.getPrefDrawerBackground(drawerPreFragment);
                preference13.setEnabled(true);
            }
            boolean b14 = DrawerPreFragment.getPrefIconBgTransparent(drawerPreFragment) != null;
            if (b14) {
                Preference preference15 = DrawerPreFragment.getPrefIconBgTransparent(drawerPreFragment);
                preference15.setEnabled(true);
            }
        }
    }
}
