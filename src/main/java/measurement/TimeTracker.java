/*
 * update() adds the gap since the last mark to the total, and reset() restarts the mark from now
 * with a zero total.
 */
package measurement;

import android.os.SystemClock;

/** Engagement time: elapsed realtime summed between updates. */
public final class TimeTracker extends Component {
    public long last = SystemClock.elapsedRealtime(), total;

    public TimeTracker(AnalyticsController controller) {
        super(controller);
    }

    public void update(long now) {
        // Example: with last at 1000 and now at 1600, the total grows by 600 and last becomes
        // 1600. A now earlier than last would reduce the total.
        total += now - last;
        last = now;
    }

    public void reset() {
        last = SystemClock.elapsedRealtime();
        total = 0;
    }
}
