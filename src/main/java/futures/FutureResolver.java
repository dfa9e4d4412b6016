package futures;

import concurrent.Completer;

public interface FutureResolver {
    /** Takes the completer of the future; returns a tag for it. */
    Object setFuture(Completer completer);
}
