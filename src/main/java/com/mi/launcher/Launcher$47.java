/*
 * Runs a start-animation runnable on the first global layout and then removes itself. The runnable
 * must be a Launcher$46, or the cast throws. If the run or the removal throws, the exception is
 * swallowed and the listener stays registered, so it runs again on the next layout.
 */
package com.mi.launcher;

import android.view.ViewTreeObserver;

final class Launcher$47 implements ViewTreeObserver.OnGlobalLayoutListener {
    final Runnable startAnimRunnable;
    final AppsCustomizeTabHost toView;

    public Launcher$47(Runnable runnable, AppsCustomizeTabHost appsCustomizeTabHost) {
        startAnimRunnable = runnable;
        toView = appsCustomizeTabHost;
    }

    @Override
    public final void onGlobalLayout() {
        try {
            ((Launcher$46) startAnimRunnable).run();
            toView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } catch (Exception e) {
            try {
                e.getMessage();
            } catch (Exception ignored) {

            }
        }
    }
}
