/*
 * Wraps a Timestamp, with equality and hashing taken from it.
 */
package model;

import time.Timestamp;

/** A snapshot version or read time. */
public final class DocumentState {
    /**
     * Built from Timestamp(0, 0); MutableDocument uses it as the default version and read time.
     */
    public static final DocumentState NONE = new DocumentState(new Timestamp(0, 0));
    public final Timestamp timestamp;

    public DocumentState(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentState && ((DocumentState) o).timestamp.equals(timestamp);
    }

    @Override
    public int hashCode() {
        return timestamp.hashCode();
    }
}
