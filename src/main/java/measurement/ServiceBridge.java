package measurement;

/**
 * A controller component that captures the controller's TimeTracker when it is constructed.
 */
public final class ServiceBridge extends Component {
    public final TimeTracker tracker;

    public ServiceBridge(AnalyticsController controller) {
        super(controller);
        tracker = controller.timeTracker;
    }
}
