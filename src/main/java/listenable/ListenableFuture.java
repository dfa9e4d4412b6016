package listenable;

/** The same future as async.ListenableFuture. */
public interface ListenableFuture<V> extends async.ListenableFuture<V> {
}
