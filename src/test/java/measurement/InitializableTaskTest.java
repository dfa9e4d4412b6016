/*
 * Checks the one-time initialization contract of a controller-owned task and its two counters.
 */
package measurement;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class InitializableTaskTest {
    @Test
    public void c14_initializeCountsOnControllerOnce() {
        AnalyticsController c = new AnalyticsController(RuntimeEnvironment.getApplication());
        int expected = c.expectedComponentCount, done = c.initializedComponentCount.get();
        PeriodicTask t = new PeriodicTask(c);
        // Checking before initialize throws, initialize raises both the expected and the done
        // counts by one, and a second initialize throws.
        assertThrows(IllegalStateException.class, t::checkInitialized);
        t.initialize();
        t.checkInitialized();
        assertEquals(expected + 1, c.expectedComponentCount);
        assertEquals(done + 1, c.initializedComponentCount.get());
        assertThrows(IllegalStateException.class, t::initialize);
    }
}
