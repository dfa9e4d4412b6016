/*
 * A controller component that exposes Component's initialize() through initializeBase().
 */
package measurement;

public final class PrefetchTask extends Component {
    public PrefetchTask(AnalyticsController controller) {
        super(controller);
    }

    public void initializeBase() {
        initialize();
    }
}
