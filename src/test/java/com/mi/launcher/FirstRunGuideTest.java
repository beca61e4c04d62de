/*
 * Drives the launcher and its guide screens as Robolectric activities and checks which activities
 * each one starts. startedGuide drains the launcher's queue of started intents, so each call uses
 * up what it reads, and a later call sees only intents started after that. The walk-through test
 * hands the intent the launcher started straight to the guide activity, so the guide runs with
 * exactly what the launcher sent. It then brings the stopped launcher back to the front.
 */
package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mi.launcher.guide.GuideIconshapeImpl;
import com.mi.launcher.guide.LauncherGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PreferenceStore;

/**
 * The first-run guide: the launcher's first start after a new install opens it; its icon shape
 * page keeps the chosen shape and "next" closes it onto the home screen; a later start (also after
 * the process starts again) opens no guide.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunGuideTest {
    /**
     * The home intent; every Launcher built here gets it.
     */
    private static final Intent HOME = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);

    /** The guide the launcher started, or null when it started none. */
    private static Intent startedGuide(Launcher launcher) {
        Intent intent;
        // getNextStartedActivity removes each intent it returns. The loop therefore skips and
        // discards unrelated starts, and it ends on null once the queue is empty.
        while ((intent = shadowOf(launcher).getNextStartedActivity()) != null) {
            // Intents with no explicit component are skipped rather than dereferenced.
            if (intent.getComponent() != null
                    && LauncherGuideActivity.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        // Reached only when the whole queue was read without finding the guide.
        return null;
    }

    @Test
    public void theFirstStartWalksThroughTheGuideToTheHomeScreen() {
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class, HOME).setup();
        Intent guideIntent = startedGuide(home.get());
        assertNotNull(guideIntent);
        // The launcher is paused and stopped but not destroyed, so the same controller can restart
        // it after the guide finishes.
        home.pause().stop();

        ActivityController<LauncherGuideActivity> guideController =
                Robolectric.buildActivity(LauncherGuideActivity.class, guideIntent).setup();
        LauncherGuideActivity guide = guideController.get();
        GuideIconshapeImpl shapes = LauncherGuideActivity.getGuideIconshape(guide);
        shapes.iconShapeHeart.performClick();
        // Runs the click's posted main-looper work before the selection and the stored shape are
        // read.
        ShadowLooper.idleMainLooper();
        assertTrue(shapes.iconShapeHeart.isSelected());
        assertFalse(shapes.iconShapeCircle.isSelected());
        // The choice is stored under PreferenceStore's default key as the plain string "heart".
        assertEquals("heart", PreferenceStore.getInstance(guide).getString(PreferenceStore.getDefaultKey(guide)));

        shapes.iconShapeNext.performClick();
        assertTrue(guide.isFinishing());
        guideController.pause().stop().destroy();
        // The earlier startedGuide call already drained the queue up to the first guide. A guide
        // started again on this restart would show up in the next check.
        home.restart().resume();
        assertTrue(home.get().getWorkspace().isShown());
        assertEquals(null, startedGuide(home.get()));
    }

    @Test
    public void aLaterStartOpensNoGuide() {
        ActivityController<Launcher> first = Robolectric.buildActivity(Launcher.class, HOME).setup();
        assertNotNull(startedGuide(first.get()));
        first.pause().stop().destroy();

        // The process starts again: the application is created anew with the kept settings.
        RuntimeEnvironment.getApplication().onCreate();
        // The new launcher reads the settings kept by the first run, and its own fresh queue of
        // started intents must hold no guide.
        Launcher again = Robolectric.buildActivity(Launcher.class, HOME).setup().get();
        assertEquals(null, startedGuide(again));
    }

    @Test
    public void theSetDefaultGuideShowsItsHintAndOpensTheHomeSettings() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        com.midelor.launcherguide.GuideSetDefaultActivity guide = Robolectric.buildActivity(
                com.midelor.launcherguide.GuideSetDefaultActivity.class,
                new Intent(app, com.midelor.launcherguide.GuideSetDefaultActivity.class)).setup().get();
        // Runs posted main-looper work, so the container's alpha is read at its settled value.
        ShadowLooper.idleMainLooper();
        assertEquals(1f, guide.guideContainer.getAlpha(), 0f);
        assertNotNull(BuiltinWidgetsTest.findText(guide.guideContainer, app.getString(com.mi.launcher.cool.R.string.guide_set_default_hint)));
        // One tap on the OK text must both start the system home settings and finish the guide.
        BuiltinWidgetsTest.findText(guide.guideContainer, app.getString(android.R.string.ok)).performClick();
        assertEquals(android.provider.Settings.ACTION_HOME_SETTINGS, shadowOf(guide).getNextStartedActivity().getAction());
        assertTrue(guide.isFinishing());
    }
}
