package measurement;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scheduling.*;
import timing.Schedule;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    @Test
    public void c16_connectDefaultCollectionToggleStateAndTimer() {
        AnalyticsController c = new AnalyticsController(RuntimeEnvironment.getApplication());
        ServiceController sc = new ServiceController(c);
        new TaskRunnable(0, new ServiceBinding(sc), false).run();
        assertEquals(1, sc.connects);
        new TaskRunnable(1, new CollectionSettings(c), false).run();
        assertFalse(c.defaultCollectionEnabled || c.eventManager.collecting);
        List<Boolean> got = new ArrayList<>();
        new TaskRunnable(2, new ToggleSource(got::add), true).run();
        assertEquals(List.of(true), got);
        int[] ticks = {0};
        Schedule s = new Schedule(new Handler(Looper.getMainLooper()), () -> ticks[0]++, 10L);
        new TaskRunnable(3, new StateSource(s), true).run();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
        assertEquals(2, ticks[0]);
        s.stopped = true;
        RefreshTimer t = new RefreshTimer(s, 10L);
        t.pending = true;
        new TaskRunnable(9, new TimerOwner(t), true).run();
        assertTrue(t.started && !t.pending && !s.stopped);
    }
}
