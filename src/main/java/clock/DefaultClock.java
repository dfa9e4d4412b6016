package clock;

/** The controller's clock; DefaultTimeSource is the same clock as other files see it. */
public final class DefaultClock extends DefaultTimeSource {
}
