package app.bridge;

import java.util.function.Consumer;

/** Ignores the failure it is told of. */
public final class NoOpListener implements Consumer<Throwable> {
    @Override
    public void accept(Throwable t) {
    }
}
