package com.welrovan.videowallpaper;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;

import com.welrovan.videowallpaper.service.VideoWallpaperService;

import java.io.File;
import java.util.Arrays;

/**
 * Sets and deletes the downloaded videos kept in "<external files dir>/VideoWallpaper/<name>.mp4".
 */
public final class VideoWallpaperHelper {
    private VideoWallpaperHelper() {
    }

    static File videoFolder(Context context) {
        return new File(context.getExternalFilesDir(null), "VideoWallpaper");
    }

    /**
     * Makes the named video the source of the video wallpaper. When this app's wallpaper is already
     * the live wallpaper it is told to switch videos; otherwise the system's live wallpaper
     * preview is opened on the video wallpaper service.
     */
    public static void setVideoWallpaper(Activity activity, String videoName) {
        File video = new File(videoFolder(activity), videoName + ".mp4");
        activity.getSharedPreferences("video_path_name", Context.MODE_MULTI_PROCESS).edit()
                .putString("video_path", video.getPath())
                .putString("video_name", videoName)
                .commit();
        WallpaperInfo info = WallpaperManager.getInstance(activity).getWallpaperInfo();
        if (info != null && info.getPackageName().equals(activity.getPackageName())) {
            Intent intent = new Intent("change_video");
            intent.setPackage(activity.getPackageName());
            activity.sendBroadcast(intent);
        } else {
            VideoWallpaperService.setToWallPaper(activity);
        }
    }

    /**
     * Deletes the downloaded video at the position of the local list (the folder's videos sorted
     * by name); a position outside the list deletes nothing.
     */
    public static void videoDelete(Activity activity, int position) {
        File[] videos = videoFolder(activity).listFiles((dir, name) -> name.endsWith(".mp4"));
        if (videos == null || position < 0 || position >= videos.length) {
            return;
        }
        Arrays.sort(videos);
        videos[position].delete();
    }
}
