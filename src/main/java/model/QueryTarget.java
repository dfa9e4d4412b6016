/*
 * Path segments with value equality: fromString splits on slashes and drops empty parts, and
 * toString joins the segments back with slashes.
 */
package model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A slash-separated resource path. */
public final class QueryTarget {
    public static final QueryTarget EMPTY = new QueryTarget(Collections.emptyList());
    public final List<String> segments;

    public QueryTarget(List<String> segments) {
        this.segments = segments;
    }

    /**
     * Example: /rooms//a/ gives [rooms, a], which prints as rooms/a, so leading, trailing and
     * doubled slashes are lost on a round trip. A path made only of slashes gives a list equal to
     * EMPTY's.
     */
    public static QueryTarget fromString(String path) {
        List<String> s = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                s.add(part);
            }
        }
        return new QueryTarget(s);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QueryTarget && ((QueryTarget) o).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return String.join("/", segments);
    }
}
