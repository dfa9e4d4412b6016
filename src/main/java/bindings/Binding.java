/*
 * A marker interface with no methods.
 */
package bindings;

public interface Binding {
}
