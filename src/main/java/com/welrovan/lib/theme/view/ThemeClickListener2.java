package com.welrovan.lib.theme.view;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.mi.launcher.cool.R;
import com.welrovan.lib.theme.ThemeAdapter;
import com.welrovan.lib.theme.model.ThemeItem;

import java.util.ArrayList;

/**
 * A tap on an online theme asks whether to download it. The file takes the package name without
 * its fixed 19-character prefix, the name the online list checks for on disk.
 */
final class ThemeClickListener2 implements ThemeAdapter.OnItemClickListener {
    private final ThemeOnlineView view;

    ThemeClickListener2(ThemeOnlineView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        ArrayList<?> themes = ThemeOnlineView.getThemes(view);
        if (position >= themes.size()) {
            return;
        }
        ThemeItem item = (ThemeItem) themes.get(position);
        String url = item.getApkUrl();
        String fileName = item.getPackageName().substring(19);
        String name = item.getTitle();
        new MaterialAlertDialogBuilder(view.getContext())
                .setTitle(name)
                .setMessage(R.string.download_theme_dialog_message)
                .setPositiveButton(R.string.download, (dialog, which) ->
                        ThemeOnlineView.onDownloadConfirmed(view, url, fileName, name, dialog, which))
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
