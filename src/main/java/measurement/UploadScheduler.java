/*
 * A controller component tied to an upload registry; prepare() asserts the worker thread and then
 * checks readiness.
 */
package measurement;

public final class UploadScheduler extends Component {
    public final ListenerRegistry uploader;

    public UploadScheduler(AnalyticsController controller, ListenerRegistry uploader) {
        super(controller);
        this.uploader = uploader;
    }

    public void prepare() {
        checkThread();
        checkReady();
    }
}
