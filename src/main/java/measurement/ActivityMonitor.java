package measurement;

/** Activity timing: the last recorded time and the foreground flag it came with. */
public final class ActivityMonitor {
    public final MonitorService owner;
    public long lastTime;
    public boolean foreground;

    public ActivityMonitor(MonitorService owner) {
        this.owner = owner;
    }

    public void record(boolean foreground, boolean force, long elapsed) {
        if (force || elapsed >= lastTime) {
            this.foreground = foreground;
            lastTime = elapsed;
        }
    }
}
