/*
 * Handles a broadcast by resolving an optional workspace XML resource name from an intent extra
 * and loading default favorites on a new background thread. Nothing happens while the launcher
 * provider is unavailable.
 */
package com.mi.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class PreloadReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {

        final LauncherProvider launcherProvider = LauncherAppState.getLauncherProvider();

        if (launcherProvider != null) {

            String EXTRA_WORKSPACE_NAME = "com.mi.launcher.action.EXTRA_WORKSPACE_NAME";
            String workspaceName = intent.getStringExtra(EXTRA_WORKSPACE_NAME);
            // A missing or empty name gives 0, and getIdentifier also returns 0 when no xml
            // resource matches, so both cases reach the provider as 0.
            int workspaceResId = !TextUtils.isEmpty(workspaceName) ? context.getResources().getIdentifier(workspaceName,
                    "xml", context.getPackageName()) : 0;
            // Copied into a final local so that the anonymous Runnable can capture it.
            final int workspaceResId2 = workspaceResId;
            // Loading runs on its own thread, and onReceive returns without waiting for it to
            // finish.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    launcherProvider.loadDefaultFavoritesIfNecessary(workspaceResId2, null);
                }
            }).start();
        }
    }
}
