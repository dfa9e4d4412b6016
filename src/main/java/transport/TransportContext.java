/*
 * Value key for transport work: equals and hashCode agree on the backend name, the priority and
 * the extras compared by content, so equal contexts share one WorkScheduler pending entry.
 */
package transport;

import java.util.Arrays;
import java.util.Objects;

public final class TransportContext {
    public final String backendName;
    public final int priority;
    public final byte[] extras;

    public TransportContext(String backendName, int priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TransportContext)) {
            return false;
        }
        TransportContext t = (TransportContext) o;
        return backendName.equals(t.backendName) && priority == t.priority && Arrays.equals(extras, t.extras);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode and Arrays.equals both treat a null extras array as one value, which
        // hashes to 0.
        return Objects.hash(backendName, priority) * 31 + Arrays.hashCode(extras);
    }
}
