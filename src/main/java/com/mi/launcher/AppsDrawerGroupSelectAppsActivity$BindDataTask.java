/*
 * Loads the group's saved components and the candidate apps off the UI thread, then hands the
 * sorted list to the adapter on the UI thread. mSelectApps is set first because the filter step,
 * addLoseSelectApps and the comparator all read it.
 */
package com.mi.launcher;

import android.os.AsyncTask;

import com.mi.launcher.data.DrawerGroupsManager;

import java.util.ArrayList;
import java.util.Collections;

final class AppsDrawerGroupSelectAppsActivity$BindDataTask extends AsyncTask<Integer, Void, Integer> {

    final AppsDrawerGroupSelectAppsActivity activity;

    public AppsDrawerGroupSelectAppsActivity$BindDataTask(AppsDrawerGroupSelectAppsActivity act) {
        activity = act;
    }

    @Override
    public final Integer doInBackground(Integer... param) {
        activity.gInstance = DrawerGroupsManager.getInstance(activity);
        activity.mSelectApps = activity.gInstance.getGroupComponentNameListById(activity.getGroupId(activity));

        // This is a shallow clone, so filtering removes entries from the copy, not from the
        // model's list.
        ArrayList<AppInfo> realApps = (ArrayList<AppInfo>) activity.mModel.mBgAllAppsList.data.clone();
        activity.setApps(activity, realApps);
        activity.doFilterIfNeeds();

        // A second, unfiltered copy lets addLoseSelectApps re-add selected apps that the filters
        // removed.
        ArrayList<AppInfo> allApps = (ArrayList<AppInfo>) activity.mModel.mBgAllAppsList.data.clone();
        activity.addLoseSelectApps(allApps);

        Collections.sort(activity.getApps(activity), new AppsDrawerGroupSelectAppsActivity$BindDataTask$1(this));

        return null;
    }

    @Override
    public final void onPostExecute(Integer param) {
        super.onPostExecute(param);
        // Skipped if the views are missing; setApps copies the list into the adapter before the
        // refresh.
        if (activity.getAppAdapter(activity) != null && activity.getListView(activity) != null) {
            AppsDrawerGroupSelectAppsActivity$SelectorAdapter.setApps(activity.getAppAdapter(activity), activity.getApps(activity));
            activity.getAppAdapter(activity).notifyDataSetChanged();
        }
    }

}
