package methods;

/** Receives a request's result (kind 24). */
public interface ResultSink {
}
