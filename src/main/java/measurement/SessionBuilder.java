package measurement;

/**
 * An upload component with no initialization work; constructing it counts it in the registry.
 */
public final class SessionBuilder extends UploadComponent {
    public SessionBuilder(ListenerRegistry registry) {
        super(registry);
    }
}
