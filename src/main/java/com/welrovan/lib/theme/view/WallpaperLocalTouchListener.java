/*
 * Turns a tap on a local wallpaper cell into setting that image file as the wallpaper in a
 * background task, then shows a toast with the result.
 */
package com.welrovan.lib.theme.view;

import android.content.Context;

import java.util.List;

import lib.util.task.TaskRunner;

/** A tap on a local wallpaper sets it as the wallpaper, off the main thread. */
final class WallpaperLocalTouchListener extends WallpaperTapListener {
    private final WallpaperLocalView view;

    WallpaperLocalTouchListener(WallpaperLocalView view) {
        super(view.getContext());
        this.view = view;
    }

    @Override
    void onTap(int position) {
        List<?> wallpapers = view.getWallpapers();
        // A missing list or a position past its end ignores the tap.
        if (wallpapers == null || position >= wallpapers.size()) {
            return;
        }
        String path = (String) wallpapers.get(position);
        Context context = view.getContext();
        TaskRunner.execute(() -> {
            try {
                setWallpaperFile(context, path);
            } catch (java.io.IOException e) {
                // The error is rethrown unchecked, and the callback shows the success toast only
                // when error is null.
                throw new RuntimeException(e);
            }
        }, (result, error) -> toast(context, error == null));
    }
}
