/*
 * A controller component that exposes its host and offers two worker-thread checks, both of which
 * just call checkThread().
 */
package measurement;

public final class SessionTracker extends Component {
    public SessionTracker(AnalyticsController controller) {
        super(controller);
    }

    public Object getRuntime() {
        return host;
    }

    public void checkOnWorkerThread() {
        checkThread();
    }

    public void checkWorkerThread() {
        checkThread();
    }
}
