/*
 * Whether an index field is sorted (ORDER) or indexed as an array config.
 */
package indexing;

public enum OrderByKind {
    ORDER, ARRAY_CONFIG
}
