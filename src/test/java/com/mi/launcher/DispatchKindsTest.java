package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.mi.launcher.cool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Cases of the first commit's dispatch classes, joined to the screens they act on. */
@RunWith(RobolectricTestRunner.class)
public class DispatchKindsTest {
    private Launcher launcher;

    @Before
    public void start() {
        TestApps.install("Mail", "Maps");
        launcher = TestApps.startOnEmptyPage();
    }

    /** The edit mode's folder item opens the app chooser; its Cancel (ClickActionListener 6) gives up. */
    @Test
    public void cancelOfTheEditModesAppChooserClosesItWithoutAnswer() {
        TestApps.pinchIn(launcher);
        TestApps.settle(launcher);
        EditModeTabHost panel = launcher.findViewById(R.id.edit_mode_tabhost);
        ((ViewGroup) panel.findViewById(R.id.edit_mode_tabs_container)).getChildAt(1).performClick();
        TestApps.settle(launcher);
        View folder = BuiltinWidgetsTest.findText(panel.findViewById(R.id.edit_mode_pane_content),
                launcher.getString(R.string.pref_folder_title));
        folder.performClick();
        Intent pick = shadowOf(launcher).getNextStartedActivityForResult().intent;
        Activity chooser = Robolectric.buildActivity(
                com.welrovan.select.activities.ChoseAppsActivity.class, pick).setup().get();

        BuiltinWidgetsTest.findText(chooser.getWindow().getDecorView(), chooser.getString(R.string.cancel))
                .performClick();

        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(chooser).getResultCode());
    }

    /**
     * A placed free-style widget: a tap on an empty slot opens the app chooser (ClickDispatcher3
     * kind 2), the app picked there fills the slot, and a tap on it starts the app.
     */
    @Test
    public void aFreeStyleWidgetsEmptySlotTakesTheAppPickedForItAndThenStartsIt() {
        ViewGroup slots = placeFreeStyleWidget();
        shadowOf(launcher).clearNextStartedActivities();

        slots.getChildAt(0).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(com.welrovan.select.activities.ChoseAppsActivity.class.getName(),
                pick.intent.getComponent().getClassName());
        // The chooser's Done answers with the picked apps (the test's LauncherApps lists none).
        ComponentName mapsApp = new ComponentName("com.example.maps", "com.example.maps.MainActivity");
        answerPick(pick, mapsApp);

        slots = launcher.getWorkspace().findViewById(R.id.shape);
        View maps = slots.getChildAt(0);
        assertEquals(mapsApp, maps.getTag());
        assertEquals(null, slots.getChildAt(1).getTag());
        maps.performClick();
        assertEquals(maps.getTag(), shadowOf(launcher).getNextStartedActivity().getComponent());
    }

    /** A 4x3 free-style widget of slot pattern 2 placed on the current page; its slots. */
    private ViewGroup placeFreeStyleWidget() {
        TestApps.clearHomeScreen(launcher);
        LauncherAppWidgetInfo item = new LauncherAppWidgetInfo(8091, 5);
        item.spanX = 4;
        item.spanY = 3;
        LauncherModel.addItemToDatabase(launcher, item, -100,
                launcher.getWorkspace().getScreenIdForPageIndex(launcher.getWorkspace().getCurrentPage()), 0, 0);
        launcher.getSharedPreferences("free_style_share_pre", 0).edit()
                .putInt(item.id + "free_style_switch_pattern", 2).commit();
        launcher.getModel().startLoader(false, -1);
        TestApps.settle(launcher);
        return launcher.getWorkspace().findViewById(R.id.shape);
    }

    /** The chooser's Done, answering with app as the one picked. */
    private void answerPick(org.robolectric.shadows.ShadowActivity.IntentForResult pick, ComponentName app) {
        java.util.ArrayList<com.midelor.compat.ComponentKey> picked = new java.util.ArrayList<>();
        picked.add(new com.midelor.compat.ComponentKey(app, unnamed.IconQueryFlags.myUser()));
        shadowOf(launcher).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("intent_key_apps", picked));
    }

    /** A slot whose app is gone shows the add picture, and a tap on it opens the app chooser. */
    @Test
    public void aFreeStyleWidgetsSlotOfAGoneAppOpensTheAppChooser() {
        placeFreeStyleWidget().getChildAt(0).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(launcher).getNextStartedActivityForResult();
        answerPick(pick, new ComponentName("com.example.gone", "com.example.gone.Main"));

        ((ViewGroup) launcher.getWorkspace().findViewById(R.id.shape)).getChildAt(0).performClick();

        assertEquals(com.welrovan.select.activities.ChoseAppsActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** The emoji share screen (opened by ActionClickListener2 kind 0) shares its GIF as a content uri. */
    @Test
    public void theEmojiShareScreenSharesItsGifThroughTheFileProvider() throws Exception {
        TestApps.forgetFileProviderRoots();
        Activity screen = Robolectric.buildActivity(com.example.emoji2.activitys.EmojiShareActivity.class,
                new Intent().putExtra("ShowGifName", "wave.GIF")).setup().get();
        java.io.File gif = new java.io.File(screen.getExternalFilesDir(null) + "/.EmojiGif/", "wave.GIF");
        gif.getParentFile().mkdirs();
        java.nio.file.Files.write(gif.toPath(), new byte[]{'G', 'I', 'F'});

        BuiltinWidgetsTest.findText(screen.getWindow().getDecorView(), screen.getString(R.string.k_dispatch1_share))
                .performClick();

        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        android.net.Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (java.io.InputStream in = screen.getContentResolver().openInputStream(stream)) {
            assertEquals("GIF", new String(in.readAllBytes()));
        }
    }

    /** A tap on a weather clock's temperature (ClickHandler kind 7) opens the weather screen. */
    @Test
    public void aTapOnTheWeatherClocksTemperatureOpensTheWeatherScreen() {
        TestApps.clearHomeScreen(launcher);
        LauncherAppWidgetInfo item = new LauncherAppWidgetInfo(8094, 5);
        item.spanX = 4;
        item.spanY = 2;
        LauncherModel.addItemToDatabase(launcher, item, -100,
                launcher.getWorkspace().getScreenIdForPageIndex(launcher.getWorkspace().getCurrentPage()), 0, 0);
        launcher.getModel().startLoader(false, -1);
        TestApps.settle(launcher);
        shadowOf(launcher).clearNextStartedActivities();

        launcher.getWorkspace().findViewById(R.id.liu_clock_temperature).performClick();

        assertEquals(com.weather.widget.WidgetWeatherActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
