// Stand-in for the Android transport runtime's job service (transport-runtime): does the plain work its callers need.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    public static int a;

    /** Each started job is counted in a; it finishes through jobFinished. */
    @Override
    public boolean onStartJob(JobParameters params) {
        a++;
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
