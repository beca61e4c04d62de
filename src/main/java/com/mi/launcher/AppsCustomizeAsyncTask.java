package com.mi.launcher;

import android.os.AsyncTask;

/**
 * Loads one page's widget previews off the main thread at the priority it is given (closer pages
 * first), then puts them on the page in the edit mode.
 */
final class AppsCustomizeAsyncTask extends AsyncTask<AsyncTaskPageData, Void, AsyncTaskPageData> {
    int page;
    int threadPriority;

    AppsCustomizeAsyncTask() {
    }

    @Override
    protected AsyncTaskPageData doInBackground(AsyncTaskPageData... params) {
        if (params.length != 1) {
            return null;
        }
        params[0].doInBackgroundCallback.run(this, params[0]);
        return params[0];
    }

    @Override
    protected void onPostExecute(AsyncTaskPageData result) {
        if (result == null) {
            return;
        }
        EditModePagedView view = (EditModePagedView) result.postExecuteCallback.switching_field;
        view.mRunningTasks.remove(this);
        EditModePagedView.onWidgetPreviewsLoaded(view, result);
    }

    @Override
    protected void onCancelled(AsyncTaskPageData result) {
        if (result != null) {
            result.cleanup(true);
        }
    }
}
