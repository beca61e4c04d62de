/*
 * Decides whether a change to the blur-wallpaper checkbox is kept. Turning blur on while a live
 * wallpaper is set is refused: the box is unchecked, a tip is toasted and false is returned, so
 * the framework does not store the value. When the fragment's activity has a window and decor
 * view, accepted changes return true at once and the row enabling is left to $15$1, posted 500 ms
 * later on that view. Otherwise the same enabling is done inline before returning true.
 */
package com.mi.launcher.setting.fragment;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.preference.Preference;
import android.widget.Toast;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.pref.CheckBoxPreference;

final class DrawerPreFragment$15 implements Preference.OnPreferenceChangeListener {    
    final DrawerPreFragment owner;

    public DrawerPreFragment$15(DrawerPreFragment fragment) {
        owner = fragment;
    }

    @Override
    public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
        DrawerPreFragment drawerPreFragment = owner;
        Activity activity = owner.getActivity();
        // getActivity() is null while the fragment is detached, and the delayed path needs a live
        // activity window to post on.
        if (activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            if ((Boolean) newValue) {
                Context context = drawerPreFragment.mContext;
                if (WallpaperManager.getInstance(context).getWallpaperInfo() != null) {
                    boolean b = DrawerPreFragment.getPrefDrawerBackground(drawerPreFragment) != null;
                    if (b) {
                        // In this refused case the background rows are re-enabled, since blur
                        // stays off.
                        DrawerPreFragment.getPrefDrawerBackground(drawerPreFragment).setEnabled(true);
                    }
                    boolean b1 = DrawerPreFragment.getPrefIconBgTransparent(drawerPreFragment) != null;
                    if (b1) {
                        DrawerPreFragment.getPrefIconBgTransparent(drawerPreFragment).setEnabled(true);
                    }
                    CheckBoxPreference drawerBlurWallpaper = DrawerPreFragment.getPrefDrawerBlurWallpaper(drawerPreFragment);
                    drawerBlurWallpaper.setChecked(false);
                    Context context2 = drawerPreFragment.mContext;
                    Resources resources = context2.getResources();
                    String text = resources.getString(R.string.blur_wallpaper_bg_tip);
                    Toast.makeText(context2, text, Toast.LENGTH_LONG).show();
                    return false;
                }
            }
            // The runnable gets the same newValue, and because true is returned the framework
            // stores it before the runnable runs.
            activity.getWindow().getDecorView().postDelayed(new DrawerPreFragment$15$1(this, newValue), 500L);
            return true;
        }
        // Fallback with no window: the same decisions as the delayed runnable, applied
        // immediately.
        if ((Boolean) newValue) {
            Context context = owner.mContext;
            if (WallpaperManager.getInstance(context).getWallpaperInfo() != null) {
                CheckBoxPreference drawerBlurWallpaper = DrawerPreFragment.getPrefDrawerBlurWallpaper(drawerPreFragment);
                drawerBlurWallpaper.setChecked(false);
                Context context2 = drawerPreFragment.mContext;
                Resources resources = context2.getResources();
                String text = resources.getString(R.string.blur_wallpaper_bg_tip);
                Toast.makeText(context2, text, Toast.LENGTH_LONG).show();
                return false;
            }
            // Blur on with a static wallpaper: both background rows are disabled.
            if (DrawerPreFragment.getPrefDrawerBackground(owner) != null) {
                DrawerPreFragment.getPrefDrawerBackground(owner).setEnabled(false);
            }
            // A missing transparency row still counts as an accepted change.
            if (DrawerPreFragment.getPrefIconBgTransparent(owner) == null) return true;
            DrawerPreFragment.getPrefIconBgTransparent(owner).setEnabled(false);
            return true;
        }
        if (DrawerPreFragment.getPrefDrawerBackground(owner) != null) {
            DrawerPreFragment.getPrefDrawerBackground(owner).setEnabled(true);
        }
        if (DrawerPreFragment.getPrefIconBgTransparent(owner) == null) return true;
        DrawerPreFragment.getPrefIconBgTransparent(owner).setEnabled(true);
        return true;
    }
}
