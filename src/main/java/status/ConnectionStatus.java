/*
 * Immutable holder for a connection's integer error code.
 */
package status;

public final class ConnectionStatus {
    public final int errorCode;

    public ConnectionStatus(int errorCode) {
        this.errorCode = errorCode;
    }
}
