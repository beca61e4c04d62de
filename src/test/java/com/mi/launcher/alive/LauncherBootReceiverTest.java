package com.mi.launcher.alive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.mi.launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The boot receiver the manifest registers: on boot it notes the boot, and brings the launcher up
 * only while another app is the default home.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherBootReceiverTest {

    private static void boot(Application app) {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bootStartsTheLauncherOnlyWhenItIsNotTheDefaultHome() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(Launcher.class).setup();
        shadowOf(app).clearNextStartedActivities();

        // This launcher is the only home app, so the default: the boot is noted, nothing starts.
        boot(app);
        assertTrue(app.getSharedPreferences("launcher_extra_pre_name", Context.MODE_PRIVATE)
                .getBoolean("boot_flag", false));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Another app became the home app: the boot brings this launcher up.
        ComponentName other = new ComponentName("com.example.home", "com.example.home.Home");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(other);
        shadowOf(app.getPackageManager()).clearIntentFilterForActivity(new ComponentName(app, Launcher.class));
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(other, home);
        boot(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Launcher.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("extra_boot", 0));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
