/*
 * A callback type whose single method receives a job's JobParameters.
 */
package measurement;

import android.app.job.JobParameters;

public interface JobCallback {
    void onJobFinished(JobParameters params);
}
