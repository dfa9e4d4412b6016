package measurement;

/** The measurement service's side of the controller; it logs through the controller's logger. */
public final class MeasurementServiceBridge {
    public final AnalyticsController runtime;

    public MeasurementServiceBridge(AnalyticsController runtime) {
        this.runtime = runtime;
    }
}
