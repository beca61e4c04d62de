package com.welrovan.videowallpaper.service;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.service.wallpaper.WallpaperService;

import unnamed.BroadcastDispatchReceiver;
import unnamed.VideoEngine;

/**
 * Live wallpaper that loops the video whose path is stored in the preferences file
 * "video_path_name" under "video_path". A "change_video" broadcast from this package makes the
 * running engine load the newly stored video (BroadcastDispatchReceiver kind 21).
 */
public class VideoWallpaperService extends WallpaperService {
    public Context context;
    public VideoEngine engine;
    private final BroadcastReceiver changeVideoReceiver = new BroadcastDispatchReceiver(21, this);

    /**
     * Opens the system's live wallpaper preview on this service, where the user confirms it as the
     * wallpaper. A non-activity context needs a new task for it.
     */
    public static void setToWallPaper(Context context) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(context, VideoWallpaperService.class));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Makes the downloaded video the live wallpaper. A prime-only video (primeTag 1) needs prime:
     * without it the prime screen opens instead and nothing is set.
     */
    public void startVideoWallpaperService(Context context, int primeTag) {
        if (primeTag == 1 && !com.mi.launcher.util.AppUtil.isPrimeUser(context)) {
            Intent prime = new Intent(context, com.mi.prime.PrimeActivity.class);
            prime.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(prime);
            return;
        }
        context.sendBroadcast(new Intent("change_video").setPackage(context.getPackageName()));
        setToWallPaper(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        IntentFilter filter = new IntentFilter("change_video");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(changeVideoReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(changeVideoReceiver, filter);
        }
    }

    @Override
    public Engine onCreateEngine() {
        engine = new VideoEngine(this);
        return engine;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(changeVideoReceiver);
        super.onDestroy();
    }
}
