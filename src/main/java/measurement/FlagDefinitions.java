/*
 * Shared static experiment flags with their default values, so every reader sees the same volatile
 * value.
 */
package measurement;

public final class FlagDefinitions {
    /**
     * Units follow the names: CLIENT_UPLOAD_DELAY is 5000 ms, TRIGGER_FETCH_BOOT_DELAY is an
     * Integer 30 seconds, and TRIGGER_URI_MAX_AGE is 2592000000 ms, which is 30 days.
     * ConfigReader.isEnabled answers false for these numeric flags.
     */
    public static final ExperimentFlag CLIENT_UPLOAD = new ExperimentFlag("client_upload", false),
            CLIENT_UPLOAD_DELAY = new ExperimentFlag("client_upload_delay", 5000L),
            TRIGGER_URIS = new ExperimentFlag("trigger_uris", true),
            TRIGGER_FETCH_BOOT_DELAY = new ExperimentFlag("trigger_fetch_boot_delay_seconds", 30),
            TRIGGER_URI_MAX_AGE = new ExperimentFlag("trigger_uri_max_age_millis", 2592000000L),
            IGNORE_ADMOB_APP_ID = new ExperimentFlag("ignore_admob_app_id", false),
            SERVICE_DMA = new ExperimentFlag("service_dma", false),
            SERVICE_RECONNECT = new ExperimentFlag("service_reconnect", false),
            SERVICE_RECONNECT_DELAY = new ExperimentFlag("service_reconnect_delay_millis", 60000L);
}
