/*
 * Robolectric tests that open the edit mode's wallpaper entry and check which activity it starts.
 * They then run the launcher's picker and crop screens on generated images and read the result
 * back from the shadow WallpaperManager. openPickerFromTheEditMode stores the picker preference
 * before it settles and pinches, so the edit mode sees the chosen value. Each test builds the next
 * screen from the intent its shadow recorded, in the order the screens open. Solid-colour bitmaps
 * let one pixel show which image became the wallpaper.
 */
package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.mi.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The edit mode's Wallpaper entry opens the picker that the desktop setting "Wallpaper picker"
 * names: the system's, or the launcher's own, where a picked image is set as the wallpaper.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperPickerTest {
    /**
     * Starts a home launcher, stores the picker style and pinches into the edit mode. It then
     * clicks the panel's wallpaper entry and returns the intent that click started, or null when
     * nothing was started. The panel must already be visible when the entry is clicked.
     */
    private Intent openPickerFromTheEditMode(String style) {
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        // commit writes the value synchronously, so it is stored before the pinch opens the edit
        // mode.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putString("pref_desktop_style_to_select_wallpaper", style).commit();
        TestApps.settle(launcher);
        TestApps.pinchIn(launcher);
        TestApps.settle(launcher);
        View panel = launcher.getOverviewDelePanel();
        assertEquals(View.VISIBLE, panel.getVisibility());
        panel.findViewById(R.id.overview_wallpaper).performClick();
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void theSystemSettingOpensTheSystemsPicker() {
        // "0" selects the system's picker, which is a chooser wrapping an ACTION_SET_WALLPAPER
        // intent, so the inner intent is read from EXTRA_INTENT.
        Intent chooser = openPickerFromTheEditMode("0");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SET_WALLPAPER,
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void theLauncherSettingOpensItsPickerWhereAPickedImageBecomesTheWallpaper() throws Exception {
        Intent started = openPickerFromTheEditMode("1");
        assertEquals(WallpaperPickerActivity.class.getName(), started.getComponent().getClassName());
        // The picker is built from the exact intent the launcher started; with no image chosen
        // yet, its apply button starts disabled.
        WallpaperPickerActivity picker = Robolectric.buildActivity(WallpaperPickerActivity.class, started).setup().get();
        assertFalse(picker.applyButton.isEnabled());

        // Picking an image starts ACTION_GET_CONTENT for a result; the test answers that request
        // itself with a file it writes into the cache directory.
        picker.findViewById(R.id.wallpaper_pick_image).performClick();
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A 40 x 30 solid green PNG, so any pixel shows whether this image became the wallpaper;
        // the check reads the centre, (20, 15).
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        File file = new File(picker.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivering RESULT_OK with the file's URI as data is what turns the apply button on.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertTrue(picker.applyButton.isEnabled());

        // Applying finishes the picker and sets the system (FLAG_SYSTEM) wallpaper, which is read
        // back through the shadow.
        picker.applyButton.performClick();
        assertTrue(picker.isFinishing());
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(picker)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(Color.GREEN, wallpaper.getPixel(20, 15));
    }

    @Test
    public void aDownloadedWallpaperTappedInThePickersListIsSetThroughTheCropScreen() throws Exception {
        // A red image is written into the folder the saved-wallpapers list reads, before the
        // picker starts, so the list can find it.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File folder = new File(unnamed.StoragePaths.wallpaperDir);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "red.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        WallpaperPickerActivity picker = Robolectric.buildActivity(WallpaperPickerActivity.class).setup().get();
        // The saved entry starts the list activity; its first row must be the file's name, and
        // clicking row 0 starts the crop screen.
        picker.findViewById(R.id.wallpaper_pick_saved).performClick();
        com.welrovan.lib.theme.WallpaperSelectActivity list = Robolectric.buildActivity(
                com.welrovan.lib.theme.WallpaperSelectActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        // The ListView is the first child of the list activity's content view.
        android.widget.ListView rows = (android.widget.ListView) ((android.view.ViewGroup)
                list.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("red.png", rows.getAdapter().getItem(0));
        rows.performItemClick(null, 0, 0);

        com.android.wallpaperpicker.WallpaperCropActivity crop = Robolectric.buildActivity(
                com.android.wallpaperpicker.WallpaperCropActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The crop screen applies the listed file, finishes, and the system wallpaper's centre
        // pixel turns red.
        crop.applyButton.performClick();
        assertTrue(crop.isFinishing());
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(crop)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(Color.RED, wallpaper.getPixel(20, 15));

        // A picture that can't be read leaves the set button off.
        com.android.wallpaperpicker.WallpaperCropActivity missing = Robolectric.buildActivity(
                com.android.wallpaperpicker.WallpaperCropActivity.class,
                new Intent().setData(Uri.fromFile(new File(folder, "gone.png")))).setup().get();
        assertFalse(missing.applyButton.isEnabled());
    }
}
