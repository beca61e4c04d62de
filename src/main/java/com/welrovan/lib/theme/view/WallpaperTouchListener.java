/*
 * Turns a tap on an online wallpaper into a background job. The item is looked up in the list's
 * current adapter, downloaded to its local path unless the file is already there, and then set as
 * the wallpaper. A toast reports whether the job finished without error.
 */
package com.welrovan.lib.theme.view;

import android.content.Context;

import com.welrovan.lib.theme.WallpaperAdapter;
import com.welrovan.lib.theme.model.WallpaperItem;
import com.welrovan.lib.theme.util.ThemeRepository;

import java.io.File;

import lib.util.task.TaskRunner;

/**
 * A tap on an online wallpaper downloads it (once) into its local path and sets it as the
 * wallpaper, off the main thread; a toast tells how it went.
 */
final class WallpaperTouchListener extends WallpaperTapListener {
    private final WallpaperOnlineView view;

    WallpaperTouchListener(WallpaperOnlineView view) {
        super(view.getContext());
        this.view = view;
    }

    @Override
    void onTap(int position) {
        WallpaperAdapter adapter = (WallpaperAdapter) WallpaperOnlineView.getBinding(view).recyclerView.getAdapter();
        if (adapter == null || position >= adapter.getItemCount()) {
            return;
        }
        WallpaperItem item = adapter.getItem(position);
        Context context = view.getContext();
        TaskRunner.execute(() -> {
            File local = new File(item.getLocalPath());
            // An existing file is reused, so only the first tap on an item downloads it.
            if (!local.exists()) {
                try {
                    ThemeRepository.downloadTo(item.getUrl(), local);
                } catch (java.io.IOException e) {
                    // Wrapping the checked IOException lets it leave the lambda; the completion
                    // callback toasts success only when error is null.
                    throw new RuntimeException(e);
                }
            }
            try {
                setWallpaperFile(context, local.getPath());
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }, (result, error) -> toast(context, error == null));
    }
}
