package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.mi.slidingmenu.FavoriteAppContainerView;

import java.util.ArrayList;

/**
 * Loads the sidebar's favourite apps (the "pref_side_bar_favorite_app_pkg" setting: components
 * joined by ";") and shows their names in the favourites page's grid. Apps no longer installed
 * are left out.
 */
public final class LoadFavoriteAppsTask extends AsyncTask<Void, Void, ArrayList<String>> {
    private final FavoriteAppContainerView mContainer;
    private final Context mContext;

    public LoadFavoriteAppsTask(FavoriteAppContainerView container) {
        mContainer = container;
        mContext = container.getContext();
    }

    @Override
    protected ArrayList<String> doInBackground(Void... voids) {
        ArrayList<String> labels = new ArrayList<>();
        String stored = PreferenceStore.getInstance(mContext).getString(PreferenceStore.getStoreName(mContext),
                "pref_side_bar_favorite_app_pkg", "");
        if (TextUtils.isEmpty(stored)) {
            return labels;
        }
        PackageManager pm = mContext.getPackageManager();
        for (String entry : stored.split(";")) {
            int user = entry.indexOf('#');
            ComponentName component = ComponentName.unflattenFromString(user >= 0 ? entry.substring(0, user) : entry);
            if (component == null) {
                continue;
            }
            try {
                labels.add(pm.getActivityInfo(component, 0).loadLabel(pm).toString());
            } catch (PackageManager.NameNotFoundException e) {
                // uninstalled since it was pinned
            }
        }
        return labels;
    }

    @Override
    protected void onPostExecute(ArrayList<String> labels) {
        if (mContainer.loadTask == this) {
            mContainer.grid.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, labels));
            mContainer.loadTask = null;
        }
    }
}
