package futures;

/** Implementers override onSuccess and one of onFailure/onError; each name reaches the other. */
public interface ResultCallback {
    void onSuccess(Object result);

    default void onFailure(Throwable t) {
        onError(t);
    }

    default void onError(Throwable t) {
        onFailure(t);
    }
}
