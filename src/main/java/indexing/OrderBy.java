/*
 * An immutable index field: its path, whether it is ordered or an array config, and its direction,
 * all fixed at construction and read back through plain accessors.
 */
package indexing;

/** One field of an index definition: ordered, or an array config. */
public final class OrderBy {
    private final String fieldPath;
    private final OrderByKind kind;
    private final OrderDirection direction;

    /**
     * No argument is checked, so a null is stored and returned as given.
     */
    public OrderBy(String fieldPath, OrderByKind kind, OrderDirection direction) {
        this.fieldPath = fieldPath;
        this.kind = kind;
        this.direction = direction;
    }

    public String fieldPath() {
        return fieldPath;
    }

    public OrderByKind kind() {
        return kind;
    }

    public OrderDirection direction() {
        return direction;
    }
}
