/*
 * Reports whether client upload is possible on this API level and schedules the upload job through
 * JobScheduler.
 */
package measurement;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.google.android.gms.internal.measurement.zzih;

/** Schedules the client upload job; start-up's onInitialize path counts it. */
public final class ComponentInitializer extends Component {
    public ComponentInitializer(AnalyticsController controller) {
        super(controller);
    }

    @Override
    public boolean doInitialize() {
        return true;
    }

    public zzih getUploadStatus() {
        // API 30 and up counts as eligible; anything lower answers SDK_TOO_OLD.
        return Build.VERSION.SDK_INT >= 30 ? zzih.CLIENT_UPLOAD_ELIGIBLE : zzih.SDK_TOO_OLD;
    }

    public void scheduleUpload(Long delayMillis) {
        Context c = controller().context;
        // The job id is the package name's hash code, so every call uses the same id for this app
        // and a later schedule replaces a pending one. delayMillis is unboxed, so a null delay
        // throws.
        c.getSystemService(JobScheduler.class).schedule(new JobInfo.Builder(c.getPackageName().hashCode(),
                new ComponentName(c, "com.google.android.gms.measurement.AppMeasurementJobService")).setMinimumLatency(delayMillis).build());
    }
}
