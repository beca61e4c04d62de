/*
 * A runnable that carries out one launcher action chosen by its kind code. The actions are:
 * entering spring-loaded mode and closing the folder while a drag is running, showing the teaching
 * view, turning on text shadows for a very light wallpaper, resetting a shifted view's margins, or
 * finishing item binding.
 */
package com.mi.launcher;

import android.view.View;
import android.widget.FrameLayout;

import com.mi.launcher.util.AutoChangeColorUtil;

import unnamed.WallpaperPalette;

final class Folder$12 implements Runnable {
    public final int kind;
    final Launcher launcher;

    public Folder$12(Launcher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Launcher launcher = this.launcher;
        switch (kind) {
            case 0:
                // Acts only if a drag is still in progress when this runs; otherwise nothing
                // happens.
                if (launcher.mDragController.isDragging()) {
                    launcher.enterSpringLoadedDragMode();
                    launcher.closeFolder();
                    return;
                }
                return;
            case 1:
                launcher.showTeachingView();
                return;
            case 2:
                WallpaperPalette wallpaperColors =
                        AutoChangeColorUtil.getWallpaperPalette(launcher);
                // A null palette, or one that is not super light, leaves the shadow flag
                // unchanged.
                if (wallpaperColors != null && AutoChangeColorUtil
                        .isSuperLight(wallpaperColors)) {
                    // Static, so the setting is shared by every BubbleTextView instance.
                    BubbleTextView.LIGHT_MODE_SHADOW = true;
                    View view = launcher.mWorkspace;
                    if (view != null) {
                        // The follow-up is posted to the workspace's queue; without a workspace it
                        // is skipped.
                        view.post(new DelayedRunnable(this, 0));
                        return;
                    }
                    return;
                }
                return;
            case 3:
                Launcher.prepareShiftedView(launcher);
                FrameLayout.LayoutParams layoutParams =
                        (FrameLayout.LayoutParams) Launcher.getShiftedView(launcher).getLayoutParams();
                // Equal positive top and negative bottom margins shift the view by the offset; an
                // offset of 40 gives top 40 and bottom -40.
                layoutParams.topMargin = Launcher.getShiftOffset(launcher);
                layoutParams.bottomMargin = -Launcher.getShiftOffset(launcher);
                Launcher.getShiftedView(launcher).setLayoutParams(layoutParams);
                // Cancels any view animation still attached, so the new margins alone decide where
                // the view is drawn.
                Launcher.getShiftedView(launcher).clearAnimation();
                return;
            default:
                launcher.onFinishBindingItems();
                return;
        }
    }
}
