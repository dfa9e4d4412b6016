/*
 * Immutable holder that pairs an app id and a name with a Value whose single method yields an
 * object.
 */
package measurement;

public final class PendingRegistration {
    public interface Value {
        Object zza();
    }

    public final String appId, name;
    public final Value value;

    public PendingRegistration(String appId, String name, Value value) {
        this.appId = appId;
        this.name = name;
        this.value = value;
    }
}
