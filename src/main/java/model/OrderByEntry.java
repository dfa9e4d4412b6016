package model;

/** One segment of a field index: a field and how it is ordered. */
public final class OrderByEntry {
    public final FieldPath fieldPath;
    public final OrderOperator direction;

    public OrderByEntry(FieldPath fieldPath, OrderOperator direction) {
        this.fieldPath = fieldPath;
        this.direction = direction;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OrderByEntry && ((OrderByEntry) o).fieldPath.equals(fieldPath) && ((OrderByEntry) o).direction == direction;
    }

    @Override
    public int hashCode() {
        return fieldPath.hashCode() * 31 + direction.hashCode();
    }
}
