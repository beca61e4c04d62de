package unnamed;

import android.content.Context;

/**
 * The video wallpaper's settings: the video to play and its name, in the "video_path_name"
 * preferences that the wallpaper service reads (shared across processes).
 */
public final class VideoWallpaperPrefs {
    private VideoWallpaperPrefs() {
    }

    public static void setVideoPath(Context context, String path) {
        context.getSharedPreferences("video_path_name", 4).edit().putString("video_path", path).apply();
    }

    public static void setVideoName(Context context, String name) {
        context.getSharedPreferences("video_path_name", 4).edit().putString("video_name", name).apply();
    }
}
