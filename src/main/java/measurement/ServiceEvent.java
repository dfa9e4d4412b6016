/*
 * Holds a ServiceController reference and defines no behavior of its own.
 */
package measurement;

public final class ServiceEvent {
    public final ServiceController controller;

    public ServiceEvent(ServiceController controller) {
        this.controller = controller;
    }
}
