/*
 * Sort order for an OrderByFilter: ascending or descending.
 */
package query;

public enum Direction {
    ASCENDING, DESCENDING
}
