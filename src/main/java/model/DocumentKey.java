/*
 * Wraps a QueryTarget path, and equality, hashing and text all come from that path, so keys with
 * the same segments act as the same map key.
 */
package model;

public final class DocumentKey {
    public static final DocumentKey EMPTY = new DocumentKey(QueryTarget.EMPTY);
    public final QueryTarget path;

    public DocumentKey(QueryTarget path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentKey && ((DocumentKey) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
