/*
 * Runs as an AsyncTask. Before work starts, the cell's progress background is shown and its
 * download view hidden. The copy runs on a background thread and publishes whole percentages to
 * the bar. When it finishes, the cell swaps the progress view for the play view or the download
 * view. The caller must set url, file and the views on the fields before execute; any view left
 * null is skipped.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one GIF (url) into file, showing the progress in its cell; when done the cell shows
 * the play view instead of the download view. A failed download removes the partial file.
 */
public class GifDownloadTask extends AsyncTask<Void, Integer, Boolean> {
    public int progress;
    public URL url;
    public File file;
    public ProgressBar progressBar;
    public ImageView playView;
    public ImageView downloadView;
    public RelativeLayout progressBackground;

    @Override
    protected void onPreExecute() {
        if (progressBackground != null) {
            progressBackground.setVisibility(View.VISIBLE);
        }
        if (downloadView != null) {
            downloadView.setVisibility(View.GONE);
        }
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // With nothing to fetch or nowhere to write, the task returns false, so onPostExecute
        // shows the download view again.
        if (url == null || file == null) {
            return false;
        }
        HttpURLConnection connection = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            // getContentLength gives -1 when the server sends no length; progress is then never
            // published and the bar stays where it was.
            int total = connection.getContentLength();
            in = connection.getInputStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            long done = 0;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    // done is a long, so done * 100 does not overflow on large files; 4096 of 8192
                    // bytes gives 50.
                    publishProgress((int) (done * 100 / total));
                }
            }
            // Closing here lets a failed flush or close land in the catch and delete the file; the
            // quiet closes in finally then have nothing left to do.
            out.close();
            in.close();
            return true;
        } catch (Exception e) {
            // A partly written file is removed so it is not taken later for a finished GIF.
            file.delete();
            return false;
        } finally {
            TypeHelper.closeQuietly(out);
            TypeHelper.closeQuietly(in);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        progress = values[0];
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (progressBackground != null) {
            progressBackground.setVisibility(View.GONE);
        }
        if (playView != null) {
            // On success the play view shows and the download view hides; on failure the reverse,
            // so the user can retry.
            playView.setVisibility(ok ? View.VISIBLE : View.GONE);
        }
        if (downloadView != null) {
            downloadView.setVisibility(ok ? View.GONE : View.VISIBLE);
        }
    }
}
