package com.mi.launcher;

import android.content.DialogInterface;
import android.preference.PreferenceManager;

/**
 * The remove button of the search bar's remove prompt (Launcher$23): the desktop setting "Search
 * bar on the desktop" goes off and the search box leaves the home screen.
 */
final class SearchBarRemoveListener implements DialogInterface.OnClickListener {
    private final Launcher$23 prompt;

    SearchBarRemoveListener(Launcher$23 prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Launcher launcher = prompt.launcher;
        PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putBoolean("pref_persistent_search_bar", false).commit();
        Launcher.searchDropTargetBarOf(launcher).hideSearchBar();
    }
}
