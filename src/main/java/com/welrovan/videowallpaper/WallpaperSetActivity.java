/*
 * Shows a downloaded video full screen, with buttons to set it as the wallpaper, delete it or go
 * back. onCreate makes the status and navigation bars translucent. When a navigation bar is judged
 * present, it sizes a bottom spacer to that bar's height. The name and position from the Intent
 * drive the two actions: setting goes through VideoWallpaperHelper by name, and deletion goes by
 * position after a confirm dialog and then closes the screen. The video plays muted and looping
 * from onResume and stops in onPause.
 */
package com.welrovan.videowallpaper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.videowallpaper.service.VideoWallpaperService;
import com.mi.launcher.cool.R;

import java.lang.reflect.Method;

import unnamed.DecorInsetsListener;
import unnamed.ScreenUtils;
import unnamed.ThemeHelper;

public class WallpaperSetActivity extends AppCompatActivity {
    public ImageView deleteButton;
    public VideoView videoView;
    public Button setButton;
    public ImageView backButton;
    public VideoWallpaperService wallpaperService;
    public String videoUrl;
    public String videoName;
    public int videoPosition;
    public View bottomBlank;
    /** The video's file (videoName + ".mp4" in the downloaded videos' folder) and whether it plays without sound. */
    public String videoPath;
    public boolean muted;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_set);
        wallpaperService = new VideoWallpaperService();

        videoView = findViewById(R.id.video_view);
        setButton = findViewById(R.id.set_button);
        deleteButton = findViewById(R.id.iv_delete);
        backButton = findViewById(R.id.iv_back);
        bottomBlank = findViewById(R.id.bottom_blank);

        Window window = getWindow();
        // Translucent bars let the video draw behind them; the bottom spacer and the top margins
        // on the icons keep the controls clear of the bars.
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        Resources resources = this.getResources();
        // Starts from the platform's own config_showNavigationBar bool; an id of zero means the
        // resource is absent and counts as no bar.
        @SuppressLint("DiscouragedApi") int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavigationBar = id > 0 && resources.getBoolean(id);
        // The brand checked here is always treated as having no bar; for every other brand the
        // system property read below may override the config.
        if (TextUtils.equals("Meizu", Build.BRAND)) {
            hasNavigationBar = false;
        } else {
            // qemu.hw.mainkeys overrides the navigation bar config when set
            try {
                @SuppressLint("PrivateApi") Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
                Method m = systemPropertiesClass.getMethod("get", String.class);
                // Read through reflection because SystemProperties is not public API: "1" forces
                // no bar, "0" forces a bar, and any other value or a failed lookup keeps the
                // config result.
                String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
                if ("1".equals(navBarOverride)) {
                    hasNavigationBar = false;
                } else if ("0".equals(navBarOverride)) {
                    hasNavigationBar = true;
                }
            } catch (Exception ignored) {
            }
        }
        if (hasNavigationBar) {
            // For this brand the spacer is sized only while the global setting force_fsg_nav_bar
            // reads 0, which is also the default when it is unset; all other brands with a bar get
            // the spacer.
            if (TextUtils.equals("Xiaomi", Build.BRAND)) {
                if (Settings.Global.getInt(getContentResolver(), "force_fsg_nav_bar", 0) == 0) {
                    int navigationBarHeight = ScreenUtils.getNavigationBarHeight(this);
                    ViewGroup.LayoutParams param = bottomBlank.getLayoutParams();
                    param.height = navigationBarHeight;
                    bottomBlank.setLayoutParams(param);
                }
            } else {
                int navigationBarHeight = ScreenUtils.getNavigationBarHeight(this);
                ViewGroup.LayoutParams param1 = bottomBlank.getLayoutParams();
                param1.height = navigationBarHeight;
                bottomBlank.setLayoutParams(param1);
            }
        }

        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("video_url");
        videoName = intent.getStringExtra("video_name");
        videoPath = new java.io.File(VideoWallpaperHelper.videoFolder(this), videoName + ".mp4").getPath();
        videoPosition = intent.getIntExtra("video_position", defaultFlag);

        setTopMargin(deleteButton);
        setTopMargin(backButton);
        // Setting the wallpaper uses the video name, while deletion uses the list position rather
        // than the file path and closes the screen whatever the result.
        setButton.setOnClickListener(v -> VideoWallpaperHelper.setVideoWallpaper(this, videoName));
        deleteButton.setOnClickListener(v -> new MaterialAlertDialogBuilder(WallpaperSetActivity.this, R.style.MaterialAlertDialogStyle)
                .setTitle(R.string.delete)
                .setMessage(R.string.del_confirm)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    VideoWallpaperHelper.videoDelete(WallpaperSetActivity.this, videoPosition);
                    finish();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show());

        backButton.setOnClickListener(v -> finish());
        View rootView = getWindow().getDecorView();
        DecorInsetsListener defaultListener = new DecorInsetsListener(this);
        // Window insets delivered to the decor view are handled by DecorInsetsListener.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, defaultListener);
    }

    public final static int defaultFlag = 0;

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Unlike the preview screen, this consumes the up event, so it never reaches super.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (videoView != null) {
            // stopPlayback releases the player, so onResume sets the path again to rebuild it.
            videoView.stopPlayback();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(videoUrl)) {
            // Plays the Intent's video_url, and an empty or missing value leaves the view idle.
            // The listeners set after start() still catch the asynchronous prepare, giving volume
            // 0 on both channels and a restart on each completion.
            videoView.setVideoPath(videoUrl);
            videoView.start();
            videoView.setOnPreparedListener(mp -> mp.setVolume(0, 0));
            videoView.setOnCompletionListener(mp -> videoView.start());
        }
    }

    public void setTopMargin(View view) {
        // The cast requires the view's parent to be a RelativeLayout, and the margin is 24 raw
        // pixels, not scaled by screen density.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = 3 * 8;
        view.setLayoutParams(layoutParams);
    }
}
