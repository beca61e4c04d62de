/*
 * Runs the sidebar favourites lookup off the main thread, resolving each stored component against
 * the installed activities. The result goes to the container's favoriteApps on the main thread,
 * but only from the task the container still records as its loadTask.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.mi.launcher.compat.LauncherActivityInfoCompat;
import com.mi.launcher.compat.LauncherAppsCompat;
import com.mi.slidingmenu.FavoriteAppContainerView;

import java.util.ArrayList;

/**
 * Loads the sidebar's favourite apps (the "pref_side_bar_favorite_app_pkg" setting: components
 * joined by ";") and shows them in the favourites page's slots. Apps no longer installed are left
 * out.
 */
public final class LoadFavoriteAppsTask extends AsyncTask<Void, Void, ArrayList<LauncherActivityInfoCompat>> {
    private final FavoriteAppContainerView mContainer;
    private final Context mContext;

    public LoadFavoriteAppsTask(FavoriteAppContainerView container) {
        mContainer = container;
        mContext = container.getContext();
    }

    @Override
    protected ArrayList<LauncherActivityInfoCompat> doInBackground(Void... voids) {
        ArrayList<LauncherActivityInfoCompat> apps = new ArrayList<>();
        // The empty default means an unset setting gives an empty list, which onPostExecute still
        // applies, emptying the slots.
        String stored = PreferenceStore.getInstance(mContext).getString(PreferenceStore.getStoreName(mContext),
                "pref_side_bar_favorite_app_pkg", "");
        if (TextUtils.isEmpty(stored)) {
            return apps;
        }
        LauncherAppsCompat launcherApps = LauncherAppsCompat.getInstance(mContext);
        for (String entry : stored.split(";")) {
            int user = entry.indexOf('#');
            // Any "#" suffix is dropped before parsing: "com.a/.Main#10" becomes "com.a/.Main".
            // The lookup below then passes a null user, so the suffix plays no part.
            ComponentName component = ComponentName.unflattenFromString(user >= 0 ? entry.substring(0, user) : entry);
            // Entries that do not parse as a component are skipped.
            if (component == null) {
                continue;
            }
            LauncherActivityInfoCompat app = launcherApps.resolveActivity(new Intent().setComponent(component), null);
            // null: uninstalled since it was pinned
            if (app != null) {
                apps.add(app);
            }
        }
        return apps;
    }

    @Override
    protected void onPostExecute(ArrayList<LauncherActivityInfoCompat> apps) {
        // A task superseded by a newer one finishes without touching the views. Clearing loadTask
        // afterwards marks that no load is pending.
        if (mContainer.loadTask == this) {
            mContainer.favoriteApps.apps = apps;
            mContainer.favoriteApps.refreshViews();
            mContainer.loadTask = null;
        }
    }
}
