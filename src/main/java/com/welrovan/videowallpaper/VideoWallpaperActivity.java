/*
 * Hosts the video wallpaper browser: a ViewPager2 whose pages come from VideoPagerAdapter, with
 * tab titles supplied through a TabLayoutMediator. onCreate first checks that external storage is
 * mounted. If it is not, a dialog appears that back and outside touches cannot dismiss, and its OK
 * closes the activity; otherwise a progress dialog with a spinning ring is shown. It then stores
 * the catalogue address in a static field and starts two background tasks, a VideoWallpaperLoader
 * and a RefreshTask, which share one handler created on the main looper.
 */
package com.welrovan.videowallpaper;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.welrovan.videowallpaper.view.CircleRing;
import com.mi.launcher.cool.R;

import unnamed.ActivityMessageHandler;
import unnamed.DialogBuilder;
import unnamed.DialogThemeUtil;
import unnamed.RefreshTask;
import unnamed.TabTitleProvider;
import unnamed.ThemeHelper;
import unnamed.TypedHolder;
import unnamed.MineFragment;
import unnamed.VideoPagerAdapter;
import unnamed.VideoWallpaperLoader;

public class VideoWallpaperActivity extends AppCompatActivity {
    public final String storeKey = "store";
    public final String localKey = "local";
    /**
     * Created on the main looper; both background tasks receive this same instance as their
     * callbackHandler.
     */
    public final ActivityMessageHandler handler = new ActivityMessageHandler(this, Looper.getMainLooper());
    public static boolean isLoading;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public TypedHolder progressDialog;
    public VideoWallpaperActivity activity;
    public VideoPagerAdapter controller;
    public RefreshTask refreshTask;
    public MineFragment loader;
    public VideoWallpaperLoader loadTask;
    public boolean dataLoaded = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_wallpaper);

        // Any state other than MEDIA_MOUNTED, including read-only, takes this branch.
        if (!TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
            Dialog customDialog = new DialogBuilder(this)
                    .setMessage(R.string.external_storage_no_ready)
                    .setPositiveButton(android.R.string.ok, (dialogInterface, which) -> finish())
                    .show();
            customDialog.setCancelable(false);
            customDialog.setCanceledOnTouchOutside(false);
        } else {
            // The holder's extra is shown as the dialog and its payload animated as the ring; both
            // casts assume the types this holder was built with.
            progressDialog = new TypedHolder(this, 19);
            ((Dialog) progressDialog.extra).show();
            ((CircleRing) progressDialog.payload).startAnim();
        }

        activity = this;
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        VideoPagerAdapter adapter = new VideoPagerAdapter(this, this);
        viewPager.setAdapter(adapter);
        controller = adapter;
        TabTitleProvider tabConfigStrategy = new TabTitleProvider(29);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, tabConfigStrategy);
        tabLayoutMediator.attach();

        // The catalogue's address: the setting pref_video_wallpaper_config_url (default: string
        // video_wallpaper_config_url, empty: no catalogue).
        DialogThemeUtil.videoWallpaperConfigUrl = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("pref_video_wallpaper_config_url", getString(R.string.video_wallpaper_config_url));
        // The URL is assigned before either task starts. Both tasks run on the thread pool, so
        // they may proceed in parallel and finish in any order.
        loadTask = new VideoWallpaperLoader();
        loadTask.callbackHandler = handler;
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        refreshTask = new RefreshTask(1);
        // The activity and handler are assigned before execution starts so the background work
        // never sees them unset.
        refreshTask.activity = this.activity;
        refreshTask.callbackHandler = handler;
        refreshTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        getApplicationContext();
    }

}
