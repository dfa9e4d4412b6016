// Stand-in for Play services measurement's AppMeasurementJobService (play-services-measurement): does the plain work its callers need.
package com.google.android.gms.measurement;

import android.app.job.JobParameters;
import android.app.job.JobService;

import measurement.JobCallback;

public class AppMeasurementJobService extends JobService implements JobCallback {
    /** The upload job keeps running until onJobFinished reports it done. */
    @Override
    public boolean onStartJob(JobParameters params) {
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    /** The upload was processed, so the job is not rescheduled. */
    @Override
    public void onJobFinished(JobParameters params) {
        jobFinished(params, false);
    }
}
