/*
 * Holds one service object, of any type, in a final field.
 */
package support;

public final class JobHelper {
    public final Object service;

    public JobHelper(Object service) {
        this.service = service;
    }
}
