/*
 * Background task that fetches a JSON list of video wallpapers and turns each entry into a
 * VideoWallpaperItem. It reports the outcome to callbackHandler on the UI thread as one of three
 * message codes: fetch or parse failure, an empty list, or a non-empty list.
 */
package unnamed;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VideoWallpaperLoader extends AsyncTask {
    public ArrayList<VideoWallpaperItem> loadedVideos;
    public Handler callbackHandler;

    @Override
    public final Object doInBackground(Object[] params) {
        // Result stays 0 unless the whole array parses; a JSON or IO error partway leaves earlier
        // items in loadedVideos but still reports failure.
        Integer result = 0;
        this.loadedVideos = new ArrayList();
        Bundle bundle = new Bundle();
        try {
            String dataSource = DialogThemeUtil.requestData(bundle);
            JSONObject jsonObject = new JSONObject(dataSource);

            JSONArray videos = jsonObject.getJSONArray("video_wallpapers");
            int size = videos.length();
            for (int i = 0; i < size; i++) {
                VideoWallpaperItem item = new VideoWallpaperItem();
                JSONObject entry = videos.getJSONObject(i);
                // Name, views and prime tag are required, since getString and getInt throw on a
                // missing key; the two URLs are optional via optString.
                item.name = entry.getString("video_name");
                item.views = entry.getInt("video_views");
                item.primeTag = entry.getInt("prime_tag");
                item.thumbnailUrl = entry.optString("thumbnail_url");
                item.videoUrl = entry.optString("video_url");
                // Encoding leaves the listed characters, including % and URL punctuation,
                // unchanged, so only other characters are escaped; for example, a space becomes
                // %20.
                item.thumbnailUrl = Uri.encode(item.thumbnailUrl, "-![.:/,%?&=]");
                item.videoUrl = Uri.encode(item.videoUrl, "-![.:/,%?&=]");
                this.loadedVideos.add(item);
            }
            result = 1;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public final void onPostExecute(Object result) {
        Integer status = (Integer)result;
        // callbackHandler is used without a null check, so it must be set before the task
        // executes.
        Handler handler = this.callbackHandler;

        switch (status.intValue()) {
            case 0: {
                handler.sendEmptyMessage(0x3E5);
                break;
            }
            case 1: {
                if (this.loadedVideos.isEmpty()) {
                    handler.sendEmptyMessage(0x3E6);
                } else if (this.loadedVideos.size() > 0) {
                    handler.sendEmptyMessage(0x3E7);
                } else {
                    break;
                }
            }
        }
        
        super.onPostExecute(status);
    }

    @Override
    public final void onProgressUpdate(Object[] values) {
        super.onProgressUpdate((Void[]) values);
    }
}
