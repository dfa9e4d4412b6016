/*
 * Holds a method name and its arguments, as decodeMethodCall produces them.
 */
package plugin;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    // The int argument is unused.
    public MethodCall(String method, int unused, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
