/*
 * Logs each broadcast's action at verbose level, then asks the controller's trigger fetch to
 * schedule with argument 0L.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import measurement.AnalyticsController;

/** Hears that trigger URIs or batches are available and starts the trigger fetch. */
public final class AppReceiver extends BroadcastReceiver {
    final AnalyticsController controller;

    public AppReceiver(AnalyticsController controller) {
        this.controller = controller;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        controller.logger.verbose.log(intent.getAction(), "App receiver called");
        // When the event manager has no triggerFetch, nothing is scheduled, but the log line is
        // still written first.
        if (controller.eventManager.triggerFetch != null) {
            controller.eventManager.triggerFetch.schedule(0L);
        }
    }
}
