/*
 * Runs scheduled analytics tasks on the controller's worker and checks the timestamps they record
 * and the trigger broadcast they send.
 */
package measurement;

import static app.dispatch2.DispatchTaskTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ScheduledTaskTest {
    @Test
    public void c15_timingUploadAndTriggerNotification() {
        // started and onWorker come from the static import of DispatchTaskTest.
        AnalyticsController c = started();
        ActivityMonitor m = new ActivityMonitor(AnalyticsController.init(new MonitorService(c)));
        ListenerRegistry r = new ListenerRegistry(c);
        UploadScheduler u = AnalyticsController.init(new UploadScheduler(c, r));
        TriggerNotifier n = new TriggerNotifier(c);
        n.pendingPackages.add("a.b");
        n.pendingPackages.add("c.d");
        onWorker(c, () -> {
            // ScheduledTask ids 0 and 1 run the activity monitor and the upload scheduler, which
            // set the monitor's last time and the registry's last upload time.
            new ScheduledTask(m, c, 0).execute();
            new ScheduledTask(u, c, 1).execute();
            n.task.execute();
        });
        assertTrue(m.lastTime > 0 && r.lastUploadTime > 0 && n.lastNotifyTime > 0);
        Intent sent = shadowOf((android.app.Application) c.context).getBroadcastIntents().get(0);
        assertEquals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE", sent.getAction());
        // The notifier broadcasts to the first pending package only, removes it, and schedules its
        // task again while one package is still pending.
        assertTrue("a.b".equals(sent.getPackage()) && n.pendingPackages.size() == 1 && n.task.scheduledTime > 0);
    }
}
