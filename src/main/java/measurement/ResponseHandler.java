package measurement;

/** A listener the upload and deep-link requests report to. */
public interface ResponseHandler extends NetworkResponseListener {
}
