/*
 * Holds one Consumer of Boolean values as its final receiver.
 */
package scheduling;

import java.util.function.Consumer;

public final class ToggleSource {
    public final Consumer<Boolean> receiver;

    public ToggleSource(Consumer<Boolean> receiver) {
        this.receiver = receiver;
    }
}
