package com.welrovan.lib.theme.view;

import android.view.View;

import com.welrovan.lib.theme.ThemeAdapter;

/** Hands a tap in the installed-theme grid to the view's item click. */
final class ThemeClickListener implements ThemeAdapter.OnItemClickListener {
    private final ThemeInstalledView view;

    ThemeClickListener(ThemeInstalledView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        view.onItemClick(null, itemView, position, position);
    }
}
