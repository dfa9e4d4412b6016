/*
 * A controller component with no behavior beyond what Component provides.
 */
package measurement;

public final class PeriodicTask extends Component {
    public PeriodicTask(AnalyticsController controller) {
        super(controller);
    }
}
