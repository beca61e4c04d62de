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

/**
 * Loads the video wallpaper list in the background and reports the outcome to callbackHandler on
 * the UI thread.
 */
public final class VideoWallpaperLoader extends AsyncTask {
    public ArrayList<VideoWallpaperItem> loadedVideos;
    public Handler callbackHandler;

    @Override
    public final Object doInBackground(Object[] params) {
        // Stays 0 on a JSON or IO failure and becomes 1 only after every entry has parsed.
        Integer result = 0;
        this.loadedVideos = new ArrayList();
        Bundle bundle = new Bundle();
        try {
            String dataSource = DialogThemeUtil.requestData(bundle);
            JSONObject jsonObject = new JSONObject(dataSource);

            JSONArray jSONArray = jsonObject.getJSONArray("video_wallpapers");
            int size = jSONArray.length();
            for (int i = 0; i < size; i++) {
                VideoWallpaperItem theme = new VideoWallpaperItem();
                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                // Name, views and prime tag are required, and getString or getInt throws if one is
                // missing. The URLs are optional and default to empty.
                theme.name = jSONObject2.getString("video_name");
                theme.views = jSONObject2.getInt("video_views");
                theme.primeTag = jSONObject2.getInt("prime_tag");
                theme.thumbnailUrl = jSONObject2.optString("thumbnail_url");
                theme.videoUrl = jSONObject2.optString("video_url");
                // Percent-encodes the URLs but keeps the listed characters, such as : / ? & =, so
                // the URL structure survives.
                theme.thumbnailUrl = Uri.encode(theme.thumbnailUrl, "-![.:/,%?&=]");
                theme.videoUrl = Uri.encode(theme.videoUrl, "-![.:/,%?&=]");
                this.loadedVideos.add(theme);
            }
            int loaded = 1;
            result = loaded;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public final void onPostExecute(Object integer) {
        Integer status = (Integer)integer;
        Handler handler1 = this.callbackHandler;

        // Status 0 sends the failure message; status 1 sends one message for an empty list and
        // another for a non-empty one.
        switch (status.intValue()) {
            case 0: {
                handler1.sendEmptyMessage(0x3E5);
                break;
            }
            case 1: {
                if (this.loadedVideos.isEmpty()) {
                    handler1.sendEmptyMessage(0x3E6);
                } else if (this.loadedVideos.size() > 0) {
                    handler1.sendEmptyMessage(0x3E7);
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
