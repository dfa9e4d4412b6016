package model;

/** The kind of an index segment. */
public enum OrderOperator {
    ASCENDING, DESCENDING, CONTAINS
}
