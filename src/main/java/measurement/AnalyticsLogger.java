/*
 * Groups the controller's log channels, one LogWriter per android.util.Log priority, as fields, so
 * callers choose a level by field name. The warn and info methods forward to the matching
 * channels.
 */
package measurement;

import android.util.Log;

public final class AnalyticsLogger extends Component {
    /**
     * notice writes at INFO like info. The monitored and not-monitored warn and error variants use
     * the same priority as their plain channel.
     */
    public final LogWriter verbose = new LogWriter(Log.VERBOSE), debug = new LogWriter(Log.DEBUG),
            info = new LogWriter(Log.INFO), notice = new LogWriter(Log.INFO), warn = new LogWriter(Log.WARN),
            warnMonitored = new LogWriter(Log.WARN), warnNotMonitored = new LogWriter(Log.WARN),
            error = new LogWriter(Log.ERROR), errorMonitored = new LogWriter(Log.ERROR),
            errorNotMonitored = new LogWriter(Log.ERROR);
    // The warning channel under the name DispatchHandler uses.
    public final LogWriter warning = warn;

    // DynamicHolder logs through logger.warn(value, message) and logger.info(message).
    public final AnalyticsLogger logger = this;

    public AnalyticsLogger(AnalyticsController controller) {
        super(controller);
    }

    public void warn(Object value, String message) {
        warn.log(value, message);
    }

    public void info(String message) {
        info.log(message);
    }
}
