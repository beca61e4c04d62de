// Stand-in for JobInfoSchedulerService of Google's datatransport runtime (served only on Google's
// Maven, not on Maven Central): the JobService that uploads queued analytics events. Nothing is
// queued here, so a job ends at once.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
