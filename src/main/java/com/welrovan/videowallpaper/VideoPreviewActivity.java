/*
 * Previews one catalogue video and lets the user either download it or set it as the live
 * wallpaper. launch packs the thumbnail link, video link, position, name and tag into the Intent,
 * and onCreate reads them back. onCreate then derives the local file <external files
 * dir>/VideoWallpaper/<name>.mp4 and picks one of two states from whether that file exists. The
 * downloaded flag decides what the single button does: start the wallpaper service, or confirm and
 * run a VideoDownloadTask. A receiver registered in onCreate for the "download_video" action is
 * unregistered in onDestroy, which also cancels a running download and deletes its file.
 */
package com.welrovan.videowallpaper;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.videowallpaper.service.VideoWallpaperService;
import com.welrovan.videowallpaper.view.DownloadProgressButton;
import com.mi.launcher.cool.R;

import java.io.File;

import unnamed.ActionReceiver;
import unnamed.ReceiverUtils;
import androidx.appcompat.app.ActionBar;
import unnamed.ThemeHelper;
import unnamed.VideoDownloadTask;

public class VideoPreviewActivity extends AppCompatActivity {

    /**
     * Static entry point; the extra keys written here must match the ones onCreate reads, and
     * prime_tag travels as video_prime_tag until it is handed to the wallpaper service.
     */
    public static void launch(Context context, int position, String thumbnailLink, String videoLink, String videoName, int prime_tag) {
        context.startActivity(new Intent(context, VideoPreviewActivity.class)
                .putExtra("thumbnail_url", thumbnailLink)
                .putExtra("video_url", videoLink)
                .putExtra("video_position", position)
                .putExtra("video_name", videoName)
                .putExtra("video_prime_tag", prime_tag));
    }

    public final int placeholderRes = R.drawable.ic_video_default;
    /**
     * Registered for the "download_video" action in onCreate and unregistered in onDestroy, so
     * those two calls must stay paired.
     */
    public final ActionReceiver downloadReceiver = new ActionReceiver(15, this);
    /**
     * True once the local .mp4 exists; it switches the button between setting the wallpaper and
     * offering a download, and it gates replay in onResume.
     */
    public Boolean downloaded = false;
    public ImageView thumbnailView;
    public VideoView videoView;
    public DownloadProgressButton downloadButton;
    public VideoPreviewActivity activity;
    public VideoDownloadTask downloadTask;
    public VideoWallpaperService wallpaperService;
    public String thumbnailUrl;
    public String videoUrl;
    public String videoName;
    public int videoPrimeTag;
    public String videoPath;
    public View bottomBlank;

    /**
     * Rebuilds the same path onCreate derives, so name "sea" gives <files
     * dir>/VideoWallpaper/sea.mp4, and deletes it only if it is a regular file; a missing file
     * does nothing. It also overwrites videoPath with that path.
     */
    public final void deleteVideoFile() {
        String folderPath = getExternalFilesDir(null) + "/";
        String name = "VideoWallpaper" + File.separator + videoName + ".mp4";
        videoPath = folderPath.concat(name);
        File file = new File(videoPath);
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }

    public final void playVideo(String url) {
        // On a playback error the thumbnail is shown again; returning false leaves the error to
        // VideoView's own handling.
        videoView.setOnErrorListener((mp, what, extra) -> {
            thumbnailView.setVisibility(View.VISIBLE);
            return false;
        });
        videoView.setVideoPath(url);
        videoView.start();
        // Preparation is asynchronous, so these listeners are in place when it finishes even
        // though they are set after start(); the preview plays muted and restarts on completion,
        // looping.
        videoView.setOnPreparedListener(mp -> mp.setVolume(0L, 0L));
        videoView.setOnCompletionListener(mp -> videoView.start());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so it takes effect for the views inflated
        // below.
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_preview);
        wallpaperService = new VideoWallpaperService();
        activity = this;

        videoView = findViewById(R.id.video_view);
        downloadButton = findViewById(R.id.download);
        thumbnailView = findViewById(R.id.thumbnail);
        bottomBlank = findViewById(R.id.bottom_blank);

        Intent intent = getIntent();
        thumbnailUrl = intent.getStringExtra("thumbnail_url");
        videoUrl = intent.getStringExtra("video_url");
        int videoPos = intent.getIntExtra("video_position", defaultFlag);
        videoName = intent.getStringExtra("video_name");
        videoPrimeTag = intent.getIntExtra("video_prime_tag", 0);

        if (thumbnailUrl != null) {
            Glide.with(this)
                    .load(thumbnailUrl)
                    .placeholder(placeholderRes)
                    .into(thumbnailView);
        }

        // Both branches below depend on this path, and deleteVideoFile builds the same one, so the
        // two must stay in step.
        String vFolderPath = getExternalFilesDir(null).getPath() + "/";
        String vName = "VideoWallpaper" + File.separator + videoName + ".mp4";
        videoPath = vFolderPath.concat(vName);
        File file = new File(videoPath);
        // If the file exists, the thumbnail is hidden, the local copy loops and the button offers
        // setting the wallpaper; otherwise only the thumbnail shows and the button offers a
        // download.
        if (file.exists()) {
            thumbnailView.setVisibility(View.INVISIBLE);
            videoView.setVisibility(View.VISIBLE);
            downloadButton.setCurrentText(getString(R.string.set_to_wallpaper));
            playVideo(videoPath);
            downloaded = true;
        } else {
            thumbnailView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.INVISIBLE);
            downloadButton.setCurrentText(getString(R.string.click_to_download));
            downloaded = false;
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        downloadButton.setShowBorder(false);
        downloadButton.setOnClickListener(v -> {
            if (downloaded) {
                wallpaperService.startVideoWallpaperService(getApplicationContext(), videoPrimeTag);
            } else {
                new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialogStyle)
                        .setTitle(R.string.dialog_title)
                        .setIcon(R.drawable.ic_not_pop)
                        .setMessage(R.string.dialog_msg)
                        .setPositiveButton(R.string.dialog_confirm_btn, ((dialog, which) -> {
                            // A second confirm while a task is still pending or running is
                            // ignored; a new task is made only when none exists or the last one
                            // has finished.
                            if (downloadTask != null && downloadTask.getStatus() != AsyncTask.Status.FINISHED) {
                                return;
                            }
                            downloadTask = new VideoDownloadTask(videoUrl, videoName, activity);
                            // SERIAL_EXECUTOR runs these downloads one after another rather than
                            // in parallel.
                            downloadTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                        }))
                        .setNegativeButton(R.string.dialog_cancel_btn, null)
                        .show();
            }
        });
        IntentFilter intentFilter = new IntentFilter("download_video");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        ReceiverUtils.registerReceiver(this, downloadReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        getApplicationContext();
    }

    public final static int defaultFlag = 0;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only a task in the RUNNING state is cancelled (interrupting its thread) and has its file
        // deleted; a pending or finished task is left as is.
        if (downloadTask != null && downloadTask.getStatus() == AsyncTask.Status.RUNNING) {
            downloadTask.cancel(true);
            deleteVideoFile();
        }
        unregisterReceiver(downloadReceiver);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up navigation closes the preview, and the item is still passed on to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (videoView != null) {
            // stopPlayback releases the player, so onResume has to set the path again before
            // playing.
            videoView.stopPlayback();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Replays only when a local file was found; a preview that has not been downloaded shows
        // just its thumbnail.
        if (!TextUtils.isEmpty(videoPath) && downloaded) {
            playVideo(videoPath);
        }
    }
}
