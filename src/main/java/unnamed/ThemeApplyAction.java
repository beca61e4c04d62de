/*
 * Runs the apply steps for one installed theme against its ThemeInstalledView in a single pass. It
 * updates the list's apply flags and the view's stored applied package, sends the broadcast, sets
 * the wallpaper lock and saves the preferences, all on whatever thread runs it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.welrovan.lib.theme.ThemeInstalledView;
import com.welrovan.lib.theme.beans.ThemeDataBeans;

import java.util.ArrayList;

/**
 * Applies a theme app (mode 9) after the progress dialog is up: marks it applied, tells the
 * launcher (ACTION_APPLY_THEME with the package), sets the theme's wallpaper unless lockWallpaper,
 * stores the choice and refreshes the list.
 */
public final class ThemeApplyAction implements Runnable {
    public final int mode;
    private final ThemeInstalledView view;
    private final ThemeDataBeans beans;
    private final boolean lockWallpaper;

    public ThemeApplyAction(int mode, ThemeInstalledView view, ThemeDataBeans beans, boolean lockWallpaper) {
        this.mode = mode;
        this.view = view;
        this.beans = beans;
        this.lockWallpaper = lockWallpaper;
    }

    @Override
    public void run() {
        Context context = ThemeInstalledView.getViewContext(view);
        ArrayList list = view.mThemeDataList;
        // Read before setApplyThemePkg overwrites it, so the loop can clear the flag on the entry
        // that was applied until now.
        String previous = ThemeInstalledView.getApplyThemePkg(view);
        for (Object item : list) {
            ThemeDataBeans other = (ThemeDataBeans) item;
            // TextUtils.equals treats two nulls as equal, so when there is no previous package,
            // entries with no package name are cleared as well.
            if (TextUtils.equals(previous, other.mThemePackageName)) {
                other.mIsApply = false;
            }
        }
        beans.mIsApply = true;
        ThemeInstalledView.setApplyThemePkg(view, beans.mThemePackageName);
        // The setPackage call below keeps this broadcast inside this app's own package.
        Intent intent = new Intent("ACTION_APPLY_THEME");
        intent.putExtra("EXTRA_THEME_PKG", beans.mThemePackageName);
        intent.putExtra("EXTRA_THEME_NAME", beans.mThemeName);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        ThemeInstalledView.setWallpaperLock(view, lockWallpaper);
        view.needApplyWallpaper(beans.mThemePackageName);
        view.saveThemePrefs(beans, beans.mThemePackageName);
        ThemeInstalledView.onThemeApplied(view);
    }
}
