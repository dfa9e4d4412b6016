package checks;

/** Checks under the name DispatchHandler calls it by. */
public final class ErrorReporter extends Checks {
    private ErrorReporter() {
    }
}
