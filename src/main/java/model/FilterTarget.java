package model;

/** One segment of a field index: a field and how it is indexed. */
public final class FilterTarget {
    public final String field;
    public final OrderOperator operator;

    public FilterTarget(String field, OrderOperator operator) {
        this.field = field;
        this.operator = operator;
    }
}
