/*
 * Formats className{...} by walking a ValueHolder chain that starts after a fixed head; holderTail
 * starts at that head, the end of the still-empty chain.
 */
package strings;

import holders.ValueHolder;

/** className{name=value, value, ...} over a chain of holders. */
public final class ToStringHelper {
    final String className;
    final ValueHolder head = new ValueHolder();
    public ValueHolder holderTail = head;

    public ToStringHelper(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(className).append('{');
        // No separator goes before the first entry, and an empty chain prints as, for example,
        // Foo{}.
        String sep = "";
        for (ValueHolder h = head.next; h != null; h = h.next) {
            sb.append(sep);
            if (h.name != null) {
                sb.append(h.name).append('=');
            }
            sb.append(h.value);
            sep = ", ";
        }
        return sb.append('}').toString();
    }
}
