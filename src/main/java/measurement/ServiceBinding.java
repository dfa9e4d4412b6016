/*
 * Wraps a ServiceController reference and has no other state or behavior.
 */
package measurement;

public final class ServiceBinding {
    public final ServiceController service;

    public ServiceBinding(ServiceController service) {
        this.service = service;
    }
}
