/*
 * Pairs a field name with the FilterOperator applied to it; no operand value is stored.
 */
package query;

public final class FieldFilter {
    public final String field;
    public final FilterOperator operator;

    public FieldFilter(String field, FilterOperator operator) {
        this.field = field;
        this.operator = operator;
    }
}
