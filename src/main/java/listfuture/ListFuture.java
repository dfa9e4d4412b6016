package listfuture;

import concurrent.Completer;

/** A future over a list of futures; its completer is attached once. */
public final class ListFuture {
    public Completer completer;
}
