package com.mi.launcher;

import java.util.ArrayList;

/**
 * Runs once a widget page has been laid out: loads its previews at once (immediate) or queues
 * a background load for the page, then stops listening. The previews are sized by the page's
 * cells, so the cell size the caller passes is not needed here.
 */
final class EditModePagedView$7 implements Runnable {
    private final EditModePagedView view;
    private final PagedViewGridLayout layout;
    private final boolean immediate;
    private final int page;
    private final ArrayList<Object> widgets;
    private final ArrayList<Integer> previewIds;

    EditModePagedView$7(EditModePagedView view, int childWidth, int childHeight, PagedViewGridLayout layout,
            boolean immediate, int page, ArrayList<Object> widgets, ArrayList<Integer> previewIds) {
        this.view = view;
        this.layout = layout;
        this.immediate = immediate;
        this.page = page;
        this.widgets = widgets;
        this.previewIds = previewIds;
    }

    @Override
    public void run() {
        layout.setOnLayoutListener(null);
        if (immediate) {
            AsyncTaskPageData data = new AsyncTaskPageData();
            data.page = page;
            data.items = widgets;
            data.previewIds = previewIds;
            data.generatedImages = new ArrayList<>();
            data.postExecuteCallback = new Folder$4(view);
            AppsCustomizeAsyncTask task = new AppsCustomizeAsyncTask();
            task.page = page;
            task.threadPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
            EditModePagedView.loadWidgetPreviewsInBackground(view, task, data);
            EditModePagedView.onWidgetPreviewsLoaded(view, data);
        } else {
            EditModePagedView.prepareLoadWidgetPreviewsTask(view, page, widgets, previewIds);
        }
    }
}
