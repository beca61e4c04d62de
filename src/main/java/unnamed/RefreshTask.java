package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.welrovan.videowallpaper.VideoWallpaperActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Finds the videos the user already downloaded (the .mp4 files of
 * "<external files dir>/VideoWallpaper") in the background; callbackHandler gets 1001 with
 * videos filled, or 1000 when there are none.
 */
public final class RefreshTask extends AsyncTask<Void, Void, Integer> {
    public final int kind;
    public VideoWallpaperActivity activity;
    public Handler callbackHandler;
    public final ArrayList videos = new ArrayList();

    public RefreshTask(int kind) {
        this.kind = kind;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        File base = activity == null ? null : activity.getExternalFilesDir(null);
        if (base == null) {
            return 0;
        }
        File[] files = new File(base, "VideoWallpaper").listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().endsWith(".mp4")) {
                    videos.add(file.getPath());
                }
            }
            // In name order, the order of the set screen's delete (VideoWallpaperHelper.videoDelete).
            java.util.Collections.sort(videos);
        }
        return videos.size();
    }

    @Override
    protected void onPostExecute(Integer count) {
        if (callbackHandler != null) {
            callbackHandler.sendEmptyMessage(count > 0 ? 1001 : 1000);
        }
    }
}
