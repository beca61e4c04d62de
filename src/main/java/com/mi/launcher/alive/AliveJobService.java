/*
 * Relaunches the launcher from a periodic background job. startUploadService replaces any pending
 * job with id 1010 by a persisted two-hour periodic job. On each run, onStartJob returns early if
 * the last stop recorded in default preferences is within two hours. It also returns if the
 * com.mi.launcher.cool process is in the foreground. Otherwise, when no music is playing, it
 * starts the Launcher activity in a new task. Both callbacks return false, so each run is treated
 * as finished at once.
 */
package com.mi.launcher.alive;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;

import com.mi.launcher.Launcher;

import java.util.List;

public class AliveJobService extends JobService {
    public AliveJobService() {
    }

    @SuppressLint("MissingPermission")
    public static void startUploadService(Launcher launcher) {
        JobScheduler jobScheduler = (JobScheduler) launcher.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler == null) {
            return;
        }
        // An existing job with the same id is cancelled first, so calling this repeatedly leaves
        // exactly one scheduled job.
        List<JobInfo> allPendingJobs = jobScheduler.getAllPendingJobs();
        int uploadServiceJobId = 1010;
        for (JobInfo pendingJob : allPendingJobs) {
            if (pendingJob.getId() == uploadServiceJobId) {
                jobScheduler.cancel(uploadServiceJobId);
                break;
            }
        }
        JobInfo.Builder builder = new JobInfo.Builder(uploadServiceJobId, new ComponentName(launcher, AliveJobService.class));
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        // Persisting keeps the job across reboots; the MissingPermission lint is suppressed for
        // the boot permission this needs.
        builder.setPersisted(true);
        builder.setRequiresCharging(false);
        // from Android 7.0 on, periodMillis must be at least 900000
        builder.setPeriodic(7200000L);
        JobInfo jobInfo = builder.build();
        try {
            // A failed schedule is only printed, so the caller never learns whether the job was
            // registered.
            jobScheduler.schedule(jobInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onStartJob(JobParameters params) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Default of -1 means no stop was ever recorded, which makes the elapsed time huge and
        // lets the relaunch check proceed.
        long lastKillTime = sharedPreferences.getLong(Launcher.PREF_LAUNCHER_STOP_TIMES, -1);
        AudioManager audio = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (System.currentTimeMillis() - lastKillTime > 7200000L) {
            ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            if (mActivityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> appProcessList = mActivityManager.getRunningAppProcesses();
                if (appProcessList != null) {
                    for (int i = 0; i < appProcessList.size(); i++) {
                        ActivityManager.RunningAppProcessInfo appProcess = appProcessList.get(i);
                        String processName = appProcess.processName;
                        if ("com.mi.launcher.cool".equals(processName)) {
                            int importance = appProcess.importance;
                            // 100 and 125 are ActivityManager's IMPORTANCE_FOREGROUND and
                            // IMPORTANCE_FOREGROUND_SERVICE; the launcher is not restarted while
                            // it is already in front.
                            if (importance == 100 || importance == 125) {
                                return false;
                            }
                        }

                    }
                }
            }
            //播放音乐时不启动
            if (audio != null && !audio.isMusicActive()) {
                Intent launchIntent = new Intent(getApplicationContext(), Launcher.class);
                // NEW_TASK is required because a service is not an activity context.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launchIntent.putExtra("extra_jbo_start", true);
                try {
                    startActivity(launchIntent);
                } catch (Exception ignored) {

                }

            }
        }
        // False tells JobScheduler no work is still running, so the job ends right after this
        // method.
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        // False asks JobScheduler not to reschedule this run if it is stopped early.
        return false;
    }

}
