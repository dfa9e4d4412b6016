/*
 * A state cell updated by compare-and-set on the expected value.
 */
package flow;

public interface MutableStateHolder {
    boolean compareAndSet(Object expect, Object update);
}
