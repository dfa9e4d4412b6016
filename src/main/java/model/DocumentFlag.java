/*
 * Two document flags; MutableDocument starts with SYNCED and convertToFound resets it to SYNCED.
 */
package model;

public enum DocumentFlag {
    SYNCED, HAS_COMMITTED_MUTATIONS
}
