/*
 * Handles a click in one of several ways, picked by the action code given to the constructor. The
 * owner must match the cast that action uses: a Launcher for 0, an AppsCustomizeTabHost for 1, a
 * HideAppsShowActivity for 2, and a LauncherLoadingTermsView for any other value. Action 0 opens
 * all apps and action 1 starts voice input. Action 2 shows a hide-apps notice dialog. Any other
 * action dismisses the loading-terms view, clears the first-run welcome flag and may enable the
 * sliding menu.
 */
package com.mi.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;

import unnamed.DialogBuilder;
import unnamed.RecommendWallpaperTask;
import unnamed.BackgroundExecutor;
import unnamed.DialogThemeUtil;

final class Launcher$59 implements View.OnClickListener {
    /**
     * Fixed at construction and read on every click to choose the branch; any value other than 0,
     * 1 or 2 takes the default branch.
     */
    public final int action;
    /**
     * Held as KeyEvent.Callback and cast inside each branch, so an owner of the wrong type for the
     * chosen action throws ClassCastException on click.
     */
    final KeyEvent.Callback owner;

    public Launcher$59(KeyEvent.Callback mcontext, int i) {
        action = i;
        owner = mcontext;
    }

    public final void onClick(View v) {
        switch (action) {
            case 0: {
                ((Launcher) owner).showAllApps(true, true);
                break;
            }
            case 1: {
                // Voice starts only when the tab host's context is a Launcher; with any other
                // context the click does nothing.
                if (AppsCustomizeTabHost.contextOf((AppsCustomizeTabHost) owner) instanceof Launcher)
                    ((Launcher) AppsCustomizeTabHost.contextOf((AppsCustomizeTabHost) owner)).startVoice();
                break;
            }
            case 2: {
                // The dialog is built on the activity itself and themed from that same activity.
                DialogBuilder hideAppsNotify = new DialogBuilder
                        ((HideAppsShowActivity) owner, DialogThemeUtil.themeFor((HideAppsShowActivity) owner));
                hideAppsNotify.setTitle(R.string.hide_apps_notify_dialog_title);
                hideAppsNotify.setMessage(R.string.hide_apps_notify_dialog_content);
                // Passing this listener gives the confirm handler a reference to this object and
                // its owner field.
                hideAppsNotify.setPositiveButton(R.string.confirm, new HideAppsConfirmListener(this));
                hideAppsNotify.setNegativeButton(R.string.cancel, null);
                hideAppsNotify.show();
                break;
            }
            default: {
                LauncherLoadingTermsView loadingTermsView = (LauncherLoadingTermsView) owner;

                // The recommended-wallpaper task is queued on BackgroundExecutor only when
                // Utilities.IS_MI is set.
                if (Utilities.IS_MI) {
                    Context context = loadingTermsView.getContext();
                    Resources resources = loadingTermsView.getResources();
                    Runnable runnable = new RecommendWallpaperTask(R.drawable.android_r_recom_wallpaper, context, resources);
                    BackgroundExecutor.execute(runnable);
                }

                Context context;
                // The terms view is hidden first; the loading view is shown only when the lookup
                // returns one, so a missing view is skipped.
                loadingTermsView.setVisibility(View.GONE);
                if (LauncherLoadingTermsView.checkLauncherLoadingViewOf(loadingTermsView) != null) {
                    LauncherLoadingTermsView.checkLauncherLoadingViewOf(loadingTermsView).setVisibility(View.VISIBLE);
                }
                context = loadingTermsView.getContext();
                String string = SettingData.THEME_FILE_PATH;
                // Mode 0 is MODE_PRIVATE, and commit() writes synchronously, so the false flag is
                // stored before the side-bar step runs.
                context.getSharedPreferences("AppStartFirstActions", 0)
                        .edit()
                        .putBoolean("IsFirstRunWelcome", false)
                        .commit();

                // The side-bar preference defaults to true, so a missing key still enables
                // sliding; only a Launcher context has a sliding menu to enable.
                if (LauncherLoadingTermsView.contextOf(loadingTermsView) instanceof Launcher &&
                        PreferenceManager.getDefaultSharedPreferences(LauncherLoadingTermsView.contextOf(loadingTermsView)).getBoolean("pref_desktop_enable_side_bar", true)) {
                    ((Launcher) LauncherLoadingTermsView.contextOf(loadingTermsView)).getSlidingMenu().setSlidingEnabled(true);
                }
                break;
            }
        }
    }
}
