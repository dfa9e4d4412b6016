/*
 * On initialize, builds a FirstOpenTracker over the controller's local prefs, named last_upload,
 * with a default of 0.
 */
package measurement;

public final class UploadPipeline extends UploadComponent {
    public FirstOpenTracker lastUpload;

    public UploadPipeline(ListenerRegistry registry) {
        super(registry);
    }

    @Override
    protected void onInitialize() {
        lastUpload = new FirstOpenTracker(registry.controller.localPrefs, "last_upload", 0L);
    }
}
