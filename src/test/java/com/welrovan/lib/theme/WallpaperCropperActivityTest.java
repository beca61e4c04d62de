/*
 * Tests the wallpaper cropper under Robolectric by handing it an image URI as the intent's data
 * and checking what reaches the shadow WallpaperManager. The success path writes a solid blue PNG
 * to the cache directory, opens the cropper on it, chooses the scroll type and presses set. It
 * then polls until the activity finishes and checks the result intent and the stored system
 * bitmap. The failure path points the cropper at a file that does not exist and expects it to
 * finish at once with a toast and no wallpaper.
 */
package com.welrovan.lib.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.widget.RadioGroup;

import com.mi.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The cropper from its own start: nothing in the program opens it yet (its openers, the pending
 * WallpaperViewPagerActivity and the older store's unnamed.WallpaperFragment, are started by
 * nothing), so the test gives it the picked image as they would.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperCropperActivityTest {
    /**
     * Robolectric's application context, which supplies the cache directory, the resources holding
     * the screen size and the WallpaperManager instance.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The bitmap is 400x300 and a single colour, so any crop window over it still has a blue
     * centre pixel. Each call overwrites the same picked.png.
     */
    private Uri picture() throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private WallpaperCropperActivity open(Uri uri) {
        // The cropper reads the picture from the intent's data URI, and setup() runs it through
        // create, start and resume, so its views exist before the test looks them up.
        Intent intent = new Intent(app, WallpaperCropperActivity.class).setData(uri);
        return Robolectric.buildActivity(WallpaperCropperActivity.class, intent).setup().get();
    }

    /**
     * Gives up without failing once SystemClock uptime passes 10000 ms past the start, or on
     * interrupt, so callers still assert isFinishing themselves.
     */
    private static void waitUntilFinishing(Activity activity) {
        long end = SystemClock.uptimeMillis() + 10_000;
        while (!activity.isFinishing()) {
            ShadowLooper.idleMainLooper();
            if (SystemClock.uptimeMillis() > end) {
                break;
            }
            try {
                // The sleep between main-looper idles lets work running on other threads progress
                // before the next check.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Test
    public void pickedImageIsCroppedToTheScreenAndSetAsWallpaper() throws IOException {
        WallpaperCropperActivity activity = open(picture());
        ((RadioGroup) activity.findViewById(R.id.type_group)).check(R.id.scroll_type);
        // The scroll type is checked before the click, so the crop is taken with that type
        // selected.
        activity.findViewById(R.id.set_wallpaper).performClick();
        waitUntilFinishing(activity);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("finish", shadowOf(activity).getResultIntent().getStringExtra("order"));
        WallpaperManager manager = WallpaperManager.getInstance(app);
        Bitmap wallpaper = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(wallpaper);
        int screenWidth = app.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = app.getResources().getDisplayMetrics().heightPixels;
        // The crop covers the screen, so it has the screen's shape, scaled to its height.
        assertEquals(screenHeight, wallpaper.getHeight());
        // The width is allowed to differ by two pixels, because scaling the crop to the screen
        // height can round the width.
        assertEquals(screenWidth, wallpaper.getWidth(), 2);
        assertEquals(Color.BLUE, wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2));
    }

    @Test
    public void unreadablePictureClosesTheCropperWithAMessage() {
        // No test ever writes missing.png, so the cropper cannot read this URI.
        WallpaperCropperActivity activity = open(Uri.fromFile(new File(app.getCacheDir(), "missing.png")));
        assertTrue(activity.isFinishing());
        assertEquals(app.getString(R.string.error_set_wallpaper_fail), ShadowToast.getTextOfLatestToast());
        // The failed load must leave the shadow WallpaperManager with no system bitmap at all.
        assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
