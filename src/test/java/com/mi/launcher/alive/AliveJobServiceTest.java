package com.mi.launcher.alive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.preference.PreferenceManager;

import com.mi.launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

/**
 * The periodic job the launcher schedules when it starts, and what the job does when it fires:
 * it brings the launcher up unless the launcher stopped less than two hours ago, is already in
 * front, or music is playing.
 */
@RunWith(RobolectricTestRunner.class)
public class AliveJobServiceTest {

    private Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void launcherSchedulesOneJobAndAFiredJobBringsTheLauncherBack() {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        // A second launcher start replaces the pending job instead of adding one.
        AliveJobService.startUploadService(controller.get());
        JobScheduler scheduler = (JobScheduler) app().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        assertEquals(1, jobs.size());
        JobInfo job = jobs.get(0);
        assertEquals(1010, job.getId());
        assertEquals(AliveJobService.class.getName(), job.getService().getClassName());
        assertTrue(job.isPeriodic());
        assertEquals(7200000L, job.getIntervalMillis());
        assertTrue(job.isPersisted());

        // Later the launcher's process runs in the background, and the job fires.
        ActivityManager am = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo behind = new ActivityManager.RunningAppProcessInfo();
        behind.processName = "com.mi.launcher.cool";
        behind.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(am).setProcesses(Collections.singletonList(behind));
        shadowOf(app()).clearNextStartedActivities();
        AliveJobService service = Robolectric.setupService(AliveJobService.class);
        assertFalse(service.onStartJob(null));
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Launcher.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("extra_jbo_start", false));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void noStartWhenStoppedRecentlyInFrontOrPlayingMusic() {
        // The launcher writes its stop time when it stops; a job within two hours does nothing.
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        controller.pause().stop();
        long stopped = PreferenceManager.getDefaultSharedPreferences(app())
                .getLong(Launcher.PREF_LAUNCHER_STOP_TIMES, -1);
        assertTrue(stopped > 0);
        shadowOf(app()).clearNextStartedActivities();
        AliveJobService service = Robolectric.setupService(AliveJobService.class);
        service.onStartJob(null);
        assertNull(shadowOf(app()).getNextStartedActivity());

        // Stopped long ago, but the process is in front: still nothing.
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putLong(Launcher.PREF_LAUNCHER_STOP_TIMES, stopped - 7200001L).commit();
        ActivityManager am = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo front = new ActivityManager.RunningAppProcessInfo();
        front.processName = "com.mi.launcher.cool";
        front.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf(am).setProcesses(Collections.singletonList(front));
        service.onStartJob(null);
        assertNull(shadowOf(app()).getNextStartedActivity());

        // In the background, but music plays: nothing either.
        front.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(am).setProcesses(Collections.singletonList(front));
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        shadowOf(audio).setIsMusicActive(true);
        service.onStartJob(null);
        assertNull(shadowOf(app()).getNextStartedActivity());

        shadowOf(audio).setIsMusicActive(false);
        service.onStartJob(null);
        assertNotNull(shadowOf(app()).getNextStartedActivity());
    }
}
