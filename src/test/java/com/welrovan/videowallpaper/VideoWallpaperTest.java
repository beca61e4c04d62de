/*
 * Tests the video wallpaper screens and VideoWallpaperService's engine under Robolectric, using
 * fake device videos and local HTTP servers for the store. Each fake video is a four-byte file in
 * the VideoWallpaper folder under external files, registered with ShadowMediaPlayer so the shadow
 * players can open it. The tests start at the set screen, the launcher's picker or the video list,
 * then follow the path to a stored video path, a live wallpaper chooser intent or a running
 * engine. Loading happens off the main thread, so several tests alternate short sleeps with
 * main-looper idles until a condition holds. The static VideoPagerAdapter.items list and the
 * default preference holding the store config URL are shared state between the screens and the
 * tests.
 */
package com.welrovan.videowallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.VideoView;

import org.robolectric.RuntimeEnvironment;

import com.mi.launcher.cool.R;
import com.mi.wallpaper.TestSurfaceHolder;
import com.welrovan.videowallpaper.service.VideoWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.VideoEngine;

/**
 * The video wallpaper screens: the launcher's wallpaper picker opens the list
 * (VideoWallpaperActivity), whose Mine tab opens the set screen of a device video and whose Store
 * tab a store video's preview; the set screen is also given a device video as the Mine tab does.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoWallpaperTest {
    /**
     * Application context used for the external files folder, preferences, permissions and the
     * WallpaperManager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private File video(String name) throws IOException {
        // The folder may already exist from an earlier call, so the result of mkdirs is not
        // checked.
        File folder = new File(app.getExternalFilesDir(null), "VideoWallpaper");
        folder.mkdirs();
        File file = new File(folder, name + ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24});
        }
        // Registers a 1000 ms duration with no preparation delay for this exact path, so shadow
        // players given the path can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        return file;
    }

    private ActivityController<WallpaperSetActivity> openSetScreen(File file, String name, int position) {
        Intent intent = new Intent(app, WallpaperSetActivity.class)
                .putExtra("video_url", file.getPath())
                .putExtra("video_name", name)
                .putExtra("video_position", position);
        // The set screen reads the file path, display name and list position from these three
        // extras, and setup() brings it to the resumed state.
        return Robolectric.buildActivity(WallpaperSetActivity.class, intent).setup();
    }

    @Test
    public void videoFromTheDeviceIsPreviewedAndBecomesTheWallpaperSource() throws IOException {
        File sea = video("sea");
        WallpaperSetActivity activity = openSetScreen(sea, "sea", 0).get();
        VideoView preview = activity.findViewById(R.id.video_view);
        assertEquals(sea.getPath(), shadowOf(preview).getVideoPath());
        // Opening the set screen starts the preview on its own, with no click needed.
        assertTrue(preview.isPlaying());

        activity.findViewById(R.id.set_button).performClick();

        // Pressing set stores the path where VideoEngine.getVideoPath reads it back, and then asks
        // the system to switch to the service.
        assertEquals(sea.getPath(), VideoEngine.getVideoPath(app));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(app, VideoWallpaperService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        // The wallpaper service plays the stored video, looped, muted, while visible.
        ServiceController<VideoWallpaperService> service =
                Robolectric.buildService(VideoWallpaperService.class).create();
        // The engine is created straight from the service, and onSurfaceCreated then opens a
        // MediaPlayer on the stored path.
        VideoEngine engine = (VideoEngine) service.get().onCreateEngine();
        engine.onSurfaceCreated(new TestSurfaceHolder());
        ShadowMediaPlayer player = shadowOf(engine.mediaPlayer);
        assertEquals(DataSource.toDataSource(sea.getPath()), player.getDataSource());
        assertTrue(engine.mediaPlayer.isLooping());
        // A left volume of 0 shows the player is muted.
        assertEquals(0f, player.getLeftVolume(), 0f);
        engine.onVisibilityChanged(true);
        assertTrue(engine.mediaPlayer.isPlaying());
        engine.onVisibilityChanged(false);
        assertFalse(engine.mediaPlayer.isPlaying());

        // Setting another video while ours is the live wallpaper switches the running engine.
        File forest = video("forest");
        // The permission lets the shadow WallpaperManager accept setWallpaperComponent, which
        // makes this service the current live wallpaper.
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(app).setWallpaperComponent(
                new ComponentName(app, VideoWallpaperService.class));
        WallpaperSetActivity second = openSetScreen(forest, "forest", 0).get();
        second.findViewById(R.id.set_button).performClick();
        // Because the service is already the live wallpaper, pressing set starts no chooser this
        // time.
        assertNull(shadowOf(second).getNextStartedActivity());
        // Idling the main looper runs the posted switch. engine.mediaPlayer is read again
        // afterwards, so a replaced player is also checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(DataSource.toDataSource(forest.getPath()), shadowOf(engine.mediaPlayer).getDataSource());
    }

    @Test
    public void theLaunchersPickerOpensTheVideoListWhoseMineTabOpensTheSetScreenOfAVideo() throws Exception {
        // b is written before a. Item 0 being a therefore shows the order does not simply follow
        // writing order.
        video("b");
        File a = video("a");
        com.android.wallpaperpicker.WallpaperPickerActivity picker =
                Robolectric.buildActivity(com.android.wallpaperpicker.WallpaperPickerActivity.class).setup().get();
        // The picker's video button starts an intent, which is then used to build the list
        // activity as the system would.
        picker.findViewById(R.id.wallpaper_pick_video).performClick();
        Intent started = shadowOf(picker).getNextStartedActivity();
        VideoWallpaperActivity list = Robolectric.buildActivity(VideoWallpaperActivity.class, started).setup().get();
        // Waits for the device scan for up to 100 rounds of 20 ms.
        for (int i = 0; i < 100 && !list.dataLoaded; i++) {
            Thread.sleep(20);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        assertTrue("the device's videos are found", list.dataLoaded);
        android.widget.ListView mine = openMineTab(list);
        assertEquals(2, mine.getCount());
        // The click passes the view for row 0, position 0 and id 0, so the intent asserted below
        // must name the first listed file.
        mine.performItemClick(mine.getAdapter().getView(0, null, mine), 0, 0);

        Intent set = shadowOf(list).getNextStartedActivity();
        assertEquals(WallpaperSetActivity.class.getName(), set.getComponent().getClassName());
        assertEquals(a.getPath(), set.getStringExtra("video_url"));
        assertEquals("a", set.getStringExtra("video_name"));
        assertEquals(0, set.getIntExtra("video_position", -1));
    }

    /** Opens the Mine tab of the video list, laid out on a 480x800 screen, and gives its list of videos. */
    private static android.widget.ListView openMineTab(VideoWallpaperActivity list) {
        list.tabLayout.getTabAt(1).view.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Tab index 1 is the Mine tab. The decor view is measured and laid out at 480x800 so views
        // have sizes before clicks and touches reach them.
        android.view.View root = list.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        android.widget.ListView mine = null;
        // Keeps the last ListView child of the loader's refresh layout and returns null if there
        // is none.
        for (int i = 0; i < list.loader.refreshLayout.getChildCount(); i++) {
            if (list.loader.refreshLayout.getChildAt(i) instanceof android.widget.ListView) {
                mine = (android.widget.ListView) list.loader.refreshLayout.getChildAt(i);
            }
        }
        return mine;
    }

    /**
     * Polls for up to 250 rounds of 20 ms. It returns quietly on timeout, so each caller asserts
     * the condition itself.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aStoreVideoIsDownloadedFromItsPreviewAndBecomesTheWallpaperSource() throws Exception {
        com.welrovan.lib.theme.config.ThemeStoreServer server = new com.welrovan.lib.theme.config.ThemeStoreServer();
        server.start();
        try {
            // The config lists one video whose video_url points back to this server, which serves
            // five bytes for it.
            server.serve("/video_cfg", 200, "{\"video_wallpapers\":[{\"video_name\":\"waves\",\"video_views\":3,"
                    + "\"prime_tag\":0,\"video_url\":\"" + server.url("/waves.mp4") + "\"}]}");
            server.serve("/waves.mp4", 200, new byte[]{0, 0, 0, 24, 7});
            // The config URL is stored before the list is built, so the list fetches this server's
            // config.
            android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("pref_video_wallpaper_config_url", server.url("/video_cfg")).commit();
            VideoWallpaperActivity list = Robolectric.buildActivity(VideoWallpaperActivity.class).setup().get();
            // The store's items land in the static VideoPagerAdapter.items list, so a non-empty
            // list shows the config was parsed.
            waitFor(() -> !unnamed.VideoPagerAdapter.items.isEmpty());
            android.view.View root = list.getWindow().getDecorView();
            root.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            androidx.recyclerview.widget.RecyclerView store =
                    findStore(root);
            // Clicking the first grid cell opens the preview of the only listed video.
            store.getChildAt(0).performClick();

            Intent started = shadowOf(list).getNextStartedActivity();
            assertEquals(VideoPreviewActivity.class.getName(), started.getComponent().getClassName());
            VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, started).setup().get();
            preview.downloadButton.performClick();
            ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(preview::isFinishing);

            File downloaded = new File(app.getExternalFilesDir(null), "VideoWallpaper/waves.mp4");
            // Five bytes is the size of the served body, so the whole file was written as
            // VideoWallpaper/waves.mp4.
            assertEquals(5, downloaded.length());
            assertTrue(preview.isFinishing());
            assertEquals(downloaded.getPath(), VideoEngine.getVideoPath(app));
            // The preview then stores the downloaded path and starts the live wallpaper chooser.
            assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(preview).getNextStartedActivity().getAction());
        } finally {
            // Stopping in finally frees the server even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void storeVideosLoadedAfterTheScreenIsRecreatedAreShown() throws Exception {
        // The server thread blocks on this latch until the test counts it down after recreating
        // the screen.
        java.util.concurrent.CountDownLatch answer = new java.util.concurrent.CountDownLatch(1);
        // The store answers only once let, so the screen is recreated while its list loads.
        var server = new loopback.LoopbackServer("video-store") {
            @Override
            protected void answer(String target, java.io.OutputStream out) throws IOException {
                try {
                    // An interrupt while waiting surfaces as an IOException from answer.
                    answer.await();
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
                // The reply lists one video and has no video_url field.
                respond(out, 200, "", "{\"video_wallpapers\":[{\"video_name\":\"waves\",\"video_views\":3,\"prime_tag\":0}]}"
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }

            String url() {
                return baseUrl() + "/video_cfg";
            }
        };
        server.start();
        try {
            // VideoPagerAdapter.items is static and can still hold videos from an earlier test,
            // which would hide whether this load reaches the screen.
            unnamed.VideoPagerAdapter.items.clear();
            android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("pref_video_wallpaper_config_url", server.url()).commit();
            ActivityController<VideoWallpaperActivity> screen = Robolectric.buildActivity(VideoWallpaperActivity.class).setup();
            // The recreate happens while the config request is still blocked, so the answer
            // arrives after the first activity instance is gone.
            screen.recreate();
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            // The grid is taken from the recreated activity's window, so the assertion concerns
            // the screen that is now showing.
            androidx.recyclerview.widget.RecyclerView store = findStore(screen.get().getWindow().getDecorView());
            answer.countDown();
            waitFor(() -> store.getChildCount() == 1);
            assertEquals("the loaded video is shown", 1, store.getChildCount());
        } finally {
            server.stop();
        }
    }

    /**
     * Depth-first search for the first RecyclerView that has an adapter and a GridLayoutManager.
     * It returns null when no view matches.
     */
    private static androidx.recyclerview.widget.RecyclerView findStore(android.view.View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) view)
                .getAdapter() != null && ((androidx.recyclerview.widget.RecyclerView) view).getLayoutManager()
                instanceof androidx.recyclerview.widget.GridLayoutManager) {
            return (androidx.recyclerview.widget.RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = findStore(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pullingTheMineTabDownListsAVideoAddedSinceAndStopsTheSpinner() throws Exception {
        video("a");
        VideoWallpaperActivity list = Robolectric.buildActivity(VideoWallpaperActivity.class).setup().get();
        // The video list has to finish its first scan before the Mine tab is opened.
        waitFor(() -> list.dataLoaded);
        android.widget.ListView mine = openMineTab(list);
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = list.loader.refreshLayout;
        assertEquals(1, mine.getCount());

        // The second video is written after the first scan, so only a refresh can list it.
        video("b");
        long down = android.os.SystemClock.uptimeMillis();
        // A touch down at (240, 20), moves in 20-pixel steps to y 700, then an up there: a long
        // downward drag on the refresh layout.
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 240, 20, 0));
        for (int y = 40; y <= 700; y += 20) {
            pull.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + y, android.view.MotionEvent.ACTION_MOVE, 240, y, 0));
        }
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 720, android.view.MotionEvent.ACTION_UP, 240, 700, 0));
        assertTrue("the pull starts a refresh", pull.isRefreshing());
        // The layout tells its listener once the spinner's view animation ends (View.onAnimationEnd),
        // which Robolectric does not call: the listener is told here, as the layout would.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        assertNotNull("the pull has a refresh to run", listener.get(pull));
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // Loops until the spinner stops and both videos are listed, or 250 rounds pass. Each idle
        // also advances the looper by 50 ms so delayed posts run.
        for (int i = 0; i < 250 && (pull.isRefreshing() || mine.getCount() != 2); i++) {
            Thread.sleep(20);
            org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertFalse("the spinner stops", pull.isRefreshing());
        assertEquals("the new video is listed", 2, mine.getCount());
    }

    @Test
    public void deleteRemovesOnlyTheVideoAtThePositionOfTheLocalList() throws IOException {
        File a = video("a");
        File b = video("b");
        // b is item 1 of the two-video local list, and the set screen is opened with that
        // position.
        WallpaperSetActivity activity = openSetScreen(b, "b", 1).get();
        // Position 5 is past the end of the two-item list, so neither file is removed.
        VideoWallpaperHelper.videoDelete(activity, 5);
        assertTrue(a.exists() && b.exists());
        // Position 1 indexes the local list, where b sits, so only b's file is deleted.
        VideoWallpaperHelper.videoDelete(activity, 1);
        assertTrue(a.exists());
        assertFalse(b.exists());
    }

    @Test
    public void missingStoredVideoLeavesTheWallpaperBlank() {
        // No video path is stored in this test, so onSurfaceCreated leaves mediaPlayer null.
        ServiceController<VideoWallpaperService> service =
                Robolectric.buildService(VideoWallpaperService.class).create();
        VideoEngine engine = (VideoEngine) service.get().onCreateEngine();
        engine.onSurfaceCreated(new TestSurfaceHolder());
        assertNull(engine.mediaPlayer);
        // With no player, becoming visible must return without throwing.
        engine.onVisibilityChanged(true);
    }
}
