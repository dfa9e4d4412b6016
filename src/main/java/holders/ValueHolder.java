/*
 * A mutable name and value node; next links nodes into a singly linked chain.
 */
package holders;

public final class ValueHolder {
    public String name;
    public Object value;
    public ValueHolder next;
}
