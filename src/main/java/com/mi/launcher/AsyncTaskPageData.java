package com.mi.launcher;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * The work of loading one edit-mode widget page's previews: the page, its widgets and their
 * preview ids, the previews made, and what runs in the background and afterwards.
 */
final class AsyncTaskPageData {
    int page;
    ArrayList<Object> items;
    ArrayList<Integer> previewIds;
    ArrayList<Bitmap> generatedImages;
    /** Loads the previews, on the task's thread. */
    EditModePagedView$5 doInBackgroundCallback;
    /** Holds the edit mode view that shows the previews once loaded. */
    Folder$4 postExecuteCallback;

    AsyncTaskPageData() {
    }

    /** Drops the lists; a cancelled load also recycles the previews nobody will show. */
    void cleanup(boolean cancelled) {
        if (cancelled && generatedImages != null) {
            for (Bitmap b : generatedImages) {
                if (b != null && !b.isRecycled()) {
                    b.recycle();
                }
            }
        }
        items = null;
        previewIds = null;
        generatedImages = null;
    }
}
