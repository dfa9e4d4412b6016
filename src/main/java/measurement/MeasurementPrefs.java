package measurement;

/** LocalPrefs as the controller's prefs field names it: the same object. */
public final class MeasurementPrefs extends LocalPrefs {
    public MeasurementPrefs(AnalyticsController controller) {
        super(controller);
    }
}
