package quirk;

/** A quirk that carries a value to use instead of the device's own. */
public class ValueQuirk {
    public final Object value;

    public ValueQuirk(Object value) {
        this.value = value;
    }
}
