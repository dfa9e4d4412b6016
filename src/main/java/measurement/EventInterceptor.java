package measurement;

/** Marks a callback that may intercept logged events. */
public interface EventInterceptor {
}
