/*
 * Forwards every key event on a drawer tab view to FocusHelper.handleAppsCustomizeTabKeyEvent and
 * returns its result as the consumed flag.
 */
package com.mi.launcher;

import android.view.KeyEvent;
import android.view.View;

final class AppsCustomizeTabKeyEventListener implements View.OnKeyListener {
    public AppsCustomizeTabKeyEventListener() {
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        return FocusHelper.handleAppsCustomizeTabKeyEvent(view, keyCode, event);
    }
}
