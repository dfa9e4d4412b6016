/*
 * An empty, non-final base type with no state or behaviour of its own.
 */
package host;

public class Request {
}
