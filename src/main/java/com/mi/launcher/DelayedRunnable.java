package com.mi.launcher;

import android.view.View;

/**
 * Runs on the UI thread once the wallpaper's lightness has set BubbleTextView.LIGHT_MODE_SHADOW:
 * the home screen's icon labels are drawn again with the shadow that flag picks. kind names the
 * task that set it and holds the launcher: 0 Folder$12 (a very light wallpaper), 1 Launcher$79
 * (the label colour mode).
 */
final class DelayedRunnable implements Runnable {
    private final Runnable source;
    private final int kind;

    DelayedRunnable(Runnable source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        Launcher launcher = kind == 0 ? ((Folder$12) source).launcher : ((Launcher$79) source).outer;
        Workspace workspace = launcher.mWorkspace;
        if (workspace == null) {
            return;
        }
        for (ShortcutAndWidgetContainer container : workspace.getAllShortcutAndWidgetContainers()) {
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (child instanceof BubbleTextView) {
                    ((BubbleTextView) child).setShadowsEnabled(true);
                }
            }
        }
    }
}
