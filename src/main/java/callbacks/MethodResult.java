/*
 * Receives a method call's outcome: a result, an error, or not implemented.
 */
package callbacks;

public interface MethodResult {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
