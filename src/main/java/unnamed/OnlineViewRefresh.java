package unnamed;

import android.preference.PreferenceManager;

import com.welrovan.lib.theme.ThemeOnlineView;

/**
 * Runs off the main thread after the applied theme changed: reads the applied theme's package and
 * has the online themes tab mark it on its own thread.
 */
public final class OnlineViewRefresh implements Runnable {
    private final ThemeOnlineView view;

    public OnlineViewRefresh(ThemeOnlineView view) {
        this.view = view;
    }

    @Override
    public void run() {
        String pkg = PreferenceManager.getDefaultSharedPreferences(view.getContext())
                .getString("pref_theme_package_name", null);
        view.post(() -> {
            view.setApply(pkg);
            view.refresh();
        });
    }
}
