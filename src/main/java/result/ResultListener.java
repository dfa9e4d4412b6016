package result;

/** Receives an activity result. */
public interface ResultListener {
    void onResult(Object result);
}
