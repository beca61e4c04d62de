package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrovan.videowallpaper.VideoWallpaperActivity;
import com.welrovan.videowallpaper.WallpaperSetActivity;

import java.io.File;

import java.util.ArrayList;
import java.util.List;

/**
 * The "mine" tab of the video wallpapers: the videos the user has (videoList, shared with the
 * screen that loads them), refreshed by pulling the list down.
 */
public class MineFragment extends Fragment {
    /** Loads the user's videos in the background. */
    public static class VideoLoadTask {
        public final ArrayList videos = new ArrayList();
    }

    public static List videoList = new ArrayList();

    public Boolean refreshing = Boolean.FALSE;
    public SwipeRefreshLayout refreshLayout;
    public BaseAdapter adapter;
    public final VideoLoadTask dataTask = new VideoLoadTask();
    public TypedHolder progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A page restored by the system is not made by createFragment: it is the screen's loader too.
        ((VideoWallpaperActivity) requireActivity()).loader = this;
        refreshLayout = new SwipeRefreshLayout(inflater.getContext());
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter(inflater.getContext(), android.R.layout.simple_list_item_1, videoList);
        list.setAdapter(adapter);
        // A tap opens the set screen of that video (its path, name and place in the list).
        list.setOnItemClickListener((parent, view, position, id) -> {
            String path = String.valueOf(videoList.get(position));
            startActivity(new Intent(getContext(), WallpaperSetActivity.class).putExtra("video_url", path)
                    .putExtra("video_name", new File(path).getName().replace(".mp4", ""))
                    .putExtra("video_position", position));
        });
        refreshLayout.addView(list);
        // A pull reads the device's videos again; the list shows them and the spinner stops.
        refreshLayout.setOnRefreshListener(() -> {
            RefreshTask task = new RefreshTask(1);
            task.activity = (VideoWallpaperActivity) getActivity();
            task.callbackHandler = new Handler(Looper.getMainLooper(), message -> {
                videoList = task.videos;
                refreshList();
                refreshLayout.setRefreshing(false);
                return true;
            });
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        });
        return refreshLayout;
    }

    /** Shows videoList again after it was replaced, and ends the loading dialog. */
    public void refreshList() {
        if (getContext() != null) {
            adapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, videoList);
            // The layout's first child is its spinner; the list comes after it.
            for (int i = 0; refreshLayout != null && i < refreshLayout.getChildCount(); i++) {
                if (refreshLayout.getChildAt(i) instanceof ListView) {
                    ((ListView) refreshLayout.getChildAt(i)).setAdapter(adapter);
                }
            }
        }
        if (progressDialog != null) {
            progressDialog.dismissLoading();
        }
    }
}
