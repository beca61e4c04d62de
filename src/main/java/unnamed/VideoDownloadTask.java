/*
 * Follows AsyncTask's order. onPreExecute locks the activity's download button on the main thread.
 * doInBackground then streams the HTTP body into target and publishes percentages, which
 * onProgressUpdate paints on the button. onPostExecute or onCancelled finishes on the main thread.
 * target is resolved once in the constructor, so the background write and the main-thread cleanup
 * always act on the same file.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.mi.launcher.cool.R;
import com.welrovan.videowallpaper.VideoPreviewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a store video to "<external files dir>/VideoWallpaper/<name>.mp4", the button
 * showing the progress. When the whole file is there a "download_video" broadcast (this package
 * only) tells the preview; a failed or cancelled download leaves no file.
 */
public final class VideoDownloadTask extends AsyncTask<Void, Integer, Boolean> {
    public final String url;
    public final String name;
    public final VideoPreviewActivity activity;
    public final File target;

    public VideoDownloadTask(String url, String name, VideoPreviewActivity activity) {
        this.url = url;
        this.name = name;
        this.activity = activity;
        this.target = new File(activity.getExternalFilesDir(null), "VideoWallpaper" + File.separator + name + ".mp4");
    }

    @Override
    protected void onPreExecute() {
        // The button is made clickable again in onPostExecute, so while the download runs a tap
        // cannot start a second write into the same file.
        activity.downloadButton.setClickable(false);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        File parent = target.getParentFile();
        // The VideoWallpaper folder is made only when missing; if it cannot be made, the task
        // returns false and onPostExecute shows the error toast.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Any status other than 200 counts as a failure before a byte is written.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // This is -1 when the server sends no length; then no progress is published, and the
            // button keeps its text until the end.
            long length = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Checked once per chunk of up to 8192 bytes; the partly written file is
                    // removed by onCancelled.
                    if (isCancelled()) {
                        return false;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    if (length > 0) {
                        // Multiplying by 100 in long before dividing keeps the percentage exact,
                        // e.g. 4,096,000 of 8,192,000 bytes gives 409,600,000 / 8,192,000 = 50.
                        publishProgress((int) (done * 100 / length));
                    }
                }
            }
            return true;
        } catch (IOException e) {
            // Network and file errors become false, so onPostExecute deletes the partial file and
            // resets the button.
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        activity.downloadButton.setProgress(values[0]);
        activity.downloadButton.setCurrentText(values[0] + "%");
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        activity.downloadButton.setClickable(true);
        if (ok) {
            // setPackage limits delivery to receivers inside this app.
            activity.sendBroadcast(new Intent("download_video").setPackage(activity.getPackageName()));
        } else {
            // Removes a partial or empty file so it is not taken for a finished video.
            target.delete();
            activity.downloadButton.setProgress(0);
            activity.downloadButton.setCurrentText(activity.getString(R.string.click_to_download));
            Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCancelled() {
        // After a cancel, onCancelled runs in place of onPostExecute, so the partial file is
        // deleted here.
        target.delete();
    }
}
