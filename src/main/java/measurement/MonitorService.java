/*
 * A controller component that makes Component's thread check public under another name.
 */
package measurement;

public final class MonitorService extends Component {
    public MonitorService(AnalyticsController controller) {
        super(controller);
    }

    public void verifyWorkerThread() {
        checkThread();
    }
}
