package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.welrovan.videowallpaper.service.VideoWallpaperService;

/**
 * Engine of the video wallpaper: plays the stored video on the wallpaper surface in a loop, muted
 * unless "wallpaper_has_voice" is on (then at half volume), and only while visible.
 */
public final class VideoEngine extends WallpaperService.Engine {
    public final VideoWallpaperService service;
    public MediaPlayer mediaPlayer;

    public VideoEngine(VideoWallpaperService service) {
        service.super();
        this.service = service;
    }

    /** The path that the video wallpaper plays, or null when none has been set. */
    public static String getVideoPath(Context context) {
        return context.getSharedPreferences("video_path_name", Context.MODE_MULTI_PROCESS)
                .getString("video_path", null);
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        loadVideo();
    }

    /** Drops the current player and plays the stored video from the start. */
    public void loadVideo() {
        releasePlayer();
        String videoPath = getVideoPath(service.context != null ? service.context : service);
        if (videoPath == null) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        try {
            SurfaceHolder holder = getSurfaceHolder();
            if (holder != null) {
                mediaPlayer.setSurface(holder.getSurface());
            }
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.setLooping(true);
            boolean hasVoice = PreferenceManager.getDefaultSharedPreferences(service)
                    .getBoolean("wallpaper_has_voice", false);
            if (hasVoice) {
                mediaPlayer.setVolume(0.5f, 0.5f);
            } else {
                mediaPlayer.setVolume(0.0f, 0.0f);
            }
            mediaPlayer.prepare();
            if (isVisible()) {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            // The file is gone or unreadable: the wallpaper stays blank.
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (mediaPlayer == null) {
            return;
        }
        try {
            if (visible) {
                mediaPlayer.start();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (IllegalStateException e) {
            // The player failed to prepare.
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        releasePlayer();
        super.onSurfaceDestroyed(holder);
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
