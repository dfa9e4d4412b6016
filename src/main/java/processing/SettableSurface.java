package processing;

import async.ListenableFuture;
import concurrent.Completer;

/** A surface that its provider sets later. */
public final class SettableSurface {
    public final Completer provider = new Completer();

    public ListenableFuture surfaceFuture() {
        return provider.future;
    }
}
