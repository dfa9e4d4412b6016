/*
 * Comparison kinds a FieldFilter can use: equality and array containment.
 */
package query;

public enum FilterOperator {
    EQUAL, ARRAY_CONTAINS, ARRAY_CONTAINS_ANY
}
