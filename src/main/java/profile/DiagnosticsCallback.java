package profile;

/** Hears how a profile install went. */
public interface DiagnosticsCallback {
    void onResultReceived(int code, Object data);

    void onDiagnosticReceived();
}
