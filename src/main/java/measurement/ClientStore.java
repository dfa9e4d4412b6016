/*
 * An UploadComponent with no behavior of its own, built around the given registry.
 */
package measurement;

public final class ClientStore extends UploadComponent {
    public ClientStore(ListenerRegistry registry) {
        super(registry);
    }
}
