/*
 * Pairs a field name with the Direction to sort that field by.
 */
package query;

public final class OrderByFilter {
    public final String field;
    public final Direction direction;

    public OrderByFilter(String field, Direction direction) {
        this.field = field;
        this.direction = direction;
    }
}
