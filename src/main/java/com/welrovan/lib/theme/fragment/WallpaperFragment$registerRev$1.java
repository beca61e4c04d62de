/*
 * Broadcast receiver for a WallpaperFragment. On the online-wallpaper action it reloads the
 * fragment's online wallpaper tab from the current config, and it ignores every other action. Both
 * tab views must exist by the time this action arrives.
 */
package com.welrovan.lib.theme.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.welrovan.lib.theme.view.WallpaperOnlineView;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperFragment$registerRev$1 extends BroadcastReceiver {
    final WallpaperFragment fragment;

    WallpaperFragment$registerRev$1(WallpaperFragment wallpaperFragment) {
        this.fragment = wallpaperFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (TextUtils.equals(intent.getAction(), "com.welrovan.lib.theme_WALLPAPER_ONLINE_ACTION")) {
            WallpaperOnlineView onlineView = WallpaperFragment.getTabWallpaperOnlineView(this.fragment);
            if (onlineView != null) {
                // Reloads from the config and notifies the tab's adapter, if that adapter exists.
                onlineView.refreshWallpapers(false);
                // The local tab is only checked for presence; a missing online or local view ends
                // in an uninitialized-property exception instead of a silent return.
                if (WallpaperFragment.getTabWallpaperLocalView(this.fragment) != null) {
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tabWallpaperLocalView");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tabWallpaperOnlineView");
            throw null;
        }
    }
}
