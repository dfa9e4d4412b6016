/*
 * The sort direction of an ordered index field, ascending or descending.
 */
package indexing;

public enum OrderDirection {
    ASCENDING, DESCENDING
}
