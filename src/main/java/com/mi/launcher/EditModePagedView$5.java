package com.mi.launcher;

/** The background half of a widget preview load: waits its page's delay, then loads. */
final class EditModePagedView$5 {
    private final EditModePagedView view;
    private final int delay;

    EditModePagedView$5(EditModePagedView view, int delay) {
        this.view = view;
        this.delay = delay;
    }

    void run(AppsCustomizeAsyncTask task, AsyncTaskPageData data) {
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            return;
        }
        if (task.isCancelled()) {
            return;
        }
        EditModePagedView.loadWidgetPreviewsInBackground(view, task, data);
    }
}
