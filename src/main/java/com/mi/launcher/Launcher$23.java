/*
 * Long-click listener that opens a confirmation dialog about removing the search bar, themed
 * through DialogThemeUtil. Its positive button delegates to SearchBarRemoveListener, and the
 * cancel button has no listener.
 */
package com.mi.launcher;

import android.view.View;

import com.mi.launcher.cool.R;

import unnamed.DialogBuilder;
import unnamed.DialogThemeUtil;

final class Launcher$23 implements View.OnLongClickListener {
    final Launcher launcher;

    public Launcher$23(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final boolean onLongClick(View view) {
        DialogBuilder dt = new DialogBuilder(launcher, DialogThemeUtil.getDialogTheme(launcher));
        dt.setTitle(R.string.search_bar_close_notice_title);
        dt.setMessage(R.string.search_bar_close_notice_message);
        dt.setPositiveButton(R.string.search_bar_close_notice_remove, new SearchBarRemoveListener(this));
        dt.setNegativeButton(R.string.cancel, null);
        dt.create().show();
        // Returning false reports the long click as not consumed, so the view's other long-click
        // handling may still run.
        return false;
    }
}
