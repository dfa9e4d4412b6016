/*
 * applySettings copies the controller's current collection-enabled answer into the event manager's
 * collecting flag.
 */
package measurement;

public final class CollectionSettings extends Component {
    public CollectionSettings(AnalyticsController controller) {
        super(controller);
    }

    public void applySettings() {
        controller().eventManager.collecting = controller().isCollectionEnabled();
    }
}
