/*
 * A single-method callback that takes an untyped value.
 */
package consumers;

public interface LayoutCallback {
    void accept(Object value);
}
