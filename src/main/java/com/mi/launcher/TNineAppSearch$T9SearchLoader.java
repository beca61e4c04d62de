/*
 * Runs the app search for one query string on a background thread and returns the matching apps.
 * The owner must set mContext and mQuery before the load starts, as onCreateLoader does. A null or
 * empty query skips the search and yields an empty list. An exception during the search is printed
 * and the list is returned as it stands.
 */
package com.mi.launcher;

import android.content.AsyncTaskLoader;
import android.content.Context;

import java.util.ArrayList;

import unnamed.AppSearchHelper;

final class TNineAppSearch$T9SearchLoader extends AsyncTaskLoader<ArrayList<AppInfo>>{

    Context mContext;
    String mQuery;
    
    public TNineAppSearch$T9SearchLoader(Context context) {
        super(context);
    }

    @Override
    public final ArrayList<AppInfo> loadInBackground() {
        ArrayList<AppInfo> result = new ArrayList<AppInfo>();
        result.clear();
        // The empty list returned here clears the grid when the field is emptied.
        if(mQuery != null && !"".equals(mQuery)){
            try {
                AppSearchHelper.getInstance(mContext).search(mQuery, result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public final ArrayList<AppInfo> onLoadInBackground() {
        return super.onLoadInBackground();
    }

    @Override
    public final boolean onCancelLoad() {
        return super.onCancelLoad();
    }

    @Override
    public final void deliverResult(ArrayList<AppInfo> data) {
        super.deliverResult(data);
    }

    @Override
    public final void onReset() {
        super.onReset();
    }

    @Override
    public final void onStartLoading() {
        // onCreateLoader marks the content as changed, so the first start runs a load; a later
        // start with no change keeps the last result.
        if(takeContentChanged()){
            forceLoad();
        }
       super.onStartLoading();
    }

    @Override
    public final void onStopLoading() {
        super.onStopLoading();
        // Stopping also cancels a search still in progress.
        cancelLoad();
    }
    
}
