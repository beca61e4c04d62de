/*
 * Builds a video picker screen in code, loads the device's videos on a background thread and, once
 * the results reach the main thread, fills the grid from a chosen folder. Folders hold only paths,
 * so selectFolder looks them up in a private path-to-video map and gives the adapter a fresh list.
 * The folder list slides up from the bottom over a dimming mask. Tapping the mask, picking a
 * folder while the list is open, or pressing back slides it down again through hideFolderList. The
 * message handler gets message 0 during setup and is cleared in onDestroy.
 */
package com.gallery.imageselector;

import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallery.imageselector.entry.Image;
import com.mi.launcher.cool.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import unnamed.ActivityMessageHandler;
import unnamed.DispatchRunnable;
import unnamed.VideoFolder;
import unnamed.VideoFolderCallback;
import unnamed.VideoSelectorAdapter;
import unnamed.ViewClickDispatcher;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Picks up to {@link #maxCount} videos (extra "max_count", default 1) from the device's videos,
 * grouped by folder. The title opens the folder list (ViewClickDispatcher kind 26); loading the
 * videos fills {@link #folders} and selects the first folder (DispatchRunnable kind 28).
 */
public class VideoSelectorActivity extends AppCompatActivity {
    public static final String EXTRA_MAX_COUNT = "max_count";

    /** The device's video folders, filled once loading ends. */
    public ArrayList<VideoFolder> folders;
    /** The videos the user picked so far. */
    public ArrayList<Image> selectedVideos = new ArrayList<>();
    public int maxCount;
    /** Set once the videos are loaded; clicks on the title before that are ignored. */
    public boolean dataLoaded;
    public boolean folderListShown;
    public boolean controlsVisible;

    public RecyclerView folderList;
    public View folderMask;
    public TextView titleText;
    public TextView selectCountText;
    public View scrollContainer;
    public View controlsView;
    public View bottomBar;
    public RecyclerView videoGrid;
    public VideoSelectorAdapter adapter;
    public ActivityMessageHandler handler;

    /** Every loaded video, by path. */
    private final LinkedHashMap<String, Image> videos = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_COUNT, 1));
        handler = new ActivityMessageHandler(this, 3);

        FrameLayout root = new FrameLayout(this);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        root.addView(column, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));

        titleText = new TextView(this);
        titleText.setGravity(Gravity.CENTER);
        titleText.setPadding(24, 24, 24, 24);
        titleText.setOnClickListener(new ViewClickDispatcher(26, this));
        column.addView(titleText, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));

        videoGrid = new RecyclerView(this);
        // Three columns, matching the adapter's columnCount set below.
        videoGrid.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new VideoSelectorAdapter();
        adapter.activity = this;
        adapter.inflater = LayoutInflater.from(this);
        adapter.images = new ArrayList<>();
        // The adapter gets the activity's own selectedVideos list, not a copy, so picks made
        // through it show up in that field.
        adapter.selectedImages = selectedVideos;
        adapter.selectedItems = new ArrayList<>();
        adapter.recyclerView = videoGrid;
        adapter.columnCount = 3;
        videoGrid.setAdapter(adapter);
        // Height 0 with weight 1 gives the grid the space left between the title and the bottom
        // bar.
        column.addView(videoGrid, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.VERTICAL);
        selectCountText = new TextView(this);
        selectCountText.setPadding(24, 12, 24, 12);
        bar.addView(selectCountText);
        HorizontalScrollView scroll = new HorizontalScrollView(this);
        scrollContainer = scroll;
        bar.addView(scroll, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        bottomBar = bar;
        bottomBar.setVisibility(View.GONE);
        column.addView(bar, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));

        // The title doubles as the controls view, marked visible from the start.
        controlsView = titleText;
        controlsVisible = true;

        folderMask = new View(this);
        // Semi-transparent black dims the screen behind the folder list; the mask starts hidden.
        folderMask.setBackgroundColor(0x80000000);
        folderMask.setVisibility(View.GONE);
        // Tapping outside the list, on the mask, closes it.
        folderMask.setOnClickListener(v -> hideFolderList());
        root.addView(folderMask, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));

        folderList = new RecyclerView(this);
        folderList.setBackgroundColor(Color.WHITE);
        FrameLayout.LayoutParams listParams = new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM);
        // Added after the mask, so the list draws above it.
        root.addView(folderList, listParams);
        // Starts below the screen; the title click slides it up.
        folderList.post(() -> {
            // The height is known only after layout, hence post; the check leaves a list that is
            // already open in place.
            if (!folderListShown) folderList.setTranslationY(folderList.getHeight());
        });

        setContentView(root);
        handler.sendEmptyMessage(0);
        // The media query runs off the main thread; results come back through runOnUiThread.
        new Thread(this::loadVideos, "VideoSelectorLoad").start();
    }

    /** Reads the device's videos and groups them by their folder, then shows the first folder. */
    private void loadVideos() {
        // Both maps keep insertion order, and the query sorts newest first, so folders come out in
        // the order of their newest video.
        LinkedHashMap<String, VideoFolder> byPath = new LinkedHashMap<>();
        LinkedHashMap<String, Image> found = new LinkedHashMap<>();
        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION};
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            // A null cursor skips the loop and leaves both maps empty.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                // Rows without a file path are skipped, since the path keys both maps.
                if (path == null) continue;
                Uri uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        String.valueOf(cursor.getLong(0)));
                Image image = new Image(path, uri, cursor.getLong(2), cursor.getString(3), cursor.getLong(4));
                // Column indexes follow the projection array, so index 5 is DURATION; reordering
                // that array means changing these reads too.
                image.duration = cursor.getLong(5);
                found.put(path, image);
                File parent = new File(path).getParentFile();
                // A path with no parent goes into a folder keyed and named "/"; otherwise, e.g.
                // /sdcard/Movies/clip.mp4 goes to key /sdcard/Movies, named Movies.
                String folderPath = parent == null ? "/" : parent.getAbsolutePath();
                VideoFolder folder = byPath.get(folderPath);
                if (folder == null) {
                    folder = new VideoFolder(parent == null ? folderPath : parent.getName(), folderPath);
                    byPath.put(folderPath, folder);
                }
                folder.images.add(path);
            }
        } catch (RuntimeException ignored) {
            // No permission or no media provider: the picker stays empty.
        }
        runOnUiThread(() -> {
            // If the screen is closing by then, the results are dropped.
            if (isFinishing()) return;
            videos.clear();
            videos.putAll(found);
            folders = new ArrayList<>(byPath.values());
            // Set on the main thread together with the maps, before the first folder is selected.
            dataLoaded = true;
            new DispatchRunnable(28, new VideoFolderCallback(this)).run();
        });
    }

    /** Shows the videos of the given folder in the grid and closes the folder list. */
    public void selectFolder(VideoFolder folder) {
        // A new list is built and swapped in rather than changing the adapter's own, and paths
        // missing from the map are skipped.
        ArrayList<Image> shown = new ArrayList<>();
        for (String path : folder.images) {
            Image image = videos.get(path);
            if (image != null) shown.add(image);
        }
        adapter.images = shown;
        adapter.notifyDataSetChanged();
        titleText.setText(folder.name);
        // The list slides away only when it is open, so choosing a folder while it is hidden
        // starts no animation.
        if (folderListShown) {
            hideFolderList();
        }
    }

    /** Slides the folder list down out of sight and hides the mask behind it. */
    public void hideFolderList() {
        // The flag and the mask change at once, while the list slides down by its own height over
        // 300 ms, ending just below the bottom edge.
        folderListShown = false;
        folderMask.setVisibility(View.GONE);
        folderList.animate().translationY(folderList.getHeight()).setDuration(300L).start();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open folder list and leaves the screen only when the list is
        // already closed.
        if (folderListShown) {
            hideFolderList();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Pending messages and callbacks are dropped so none run against the destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
