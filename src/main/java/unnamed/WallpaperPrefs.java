package unnamed;

import android.content.Context;

/** The video wallpaper's settings: the video shown and whether its sound is off. */
public final class WallpaperPrefs {
    public static final String NAME = "video_wallpaper";

    private WallpaperPrefs() {
    }

    public static void putVideoPath(Context context, String path) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString("video_path", path).apply();
    }

    public static void putMuted(Context context, boolean muted) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean("muted", muted).apply();
    }
}
