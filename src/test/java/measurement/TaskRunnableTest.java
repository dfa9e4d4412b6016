/*
 * Checks that TaskRunnable's id selects which action it runs on the object it is given: binding,
 * collection settings, a toggle, stopping a schedule, and starting a timer.
 */
package measurement;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import scheduling.*;
import timing.Schedule;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    @Test
    public void c16_connectDefaultCollectionToggleStateAndTimer() {
        AnalyticsController c = new AnalyticsController(RuntimeEnvironment.getApplication());
        ServiceController sc = new ServiceController(c);
        new TaskRunnable(0, new ServiceBinding(sc), false).run();
        assertTrue(sc.service instanceof com.google.android.gms.measurement.AppMeasurementService);
        c.eventManager.collecting = true;
        new TaskRunnable(1, new CollectionSettings(c), false).run();
        // Id 1 turns default collection off and also stops the event manager's collecting.
        assertFalse(c.defaultCollectionEnabled || c.eventManager.collecting);
        int[] ticks = {0};
        // Id 2 passes true to the toggle here, which adds 5 ticks.
        new TaskRunnable(2, new ToggleSource(v -> ticks[0] += v ? 5 : 0), true).run();
        Schedule s = new Schedule(new Handler(Looper.getMainLooper()), () -> ticks[0]++, 10L);
        new TaskRunnable(3, new StateSource(s), false).run();
        assertTrue(s.stopped);
        RefreshTimer t = new RefreshTimer(s, 10L);
        t.pending = true;
        new TaskRunnable(9, new TimerOwner(t), true).run();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
        // Idling 25 ms lets the restarted schedule's task run twice, so the 5 ticks from the
        // toggle become 7.
        assertTrue(t.started && !t.pending && ticks[0] == 7);
    }
}
