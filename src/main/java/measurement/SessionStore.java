package measurement;

/**
 * An upload component with no initialization work; constructing it counts it in the registry.
 */
public final class SessionStore extends UploadComponent {
    public SessionStore(ListenerRegistry registry) {
        super(registry);
    }
}
