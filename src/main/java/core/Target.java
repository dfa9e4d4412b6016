package core;

import model.QueryTarget;

/** What a listen watches: one document, or the documents of a collection. */
public final class Target {
    public final QueryTarget path;

    public Target(QueryTarget path) {
        this.path = path;
    }

    // A path of even length names a document.
    public boolean isDocumentQuery() {
        return path.segments.size() % 2 == 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Target && ((Target) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
