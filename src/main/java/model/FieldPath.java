/*
 * A field path split into segments, with equality and hashing taken from the segment list.
 */
package model;

import java.util.Arrays;
import java.util.List;

/** A dot-separated field path. */
public final class FieldPath {
    public final List<String> segments;

    private FieldPath(List<String> segments) {
        this.segments = segments;
    }

    public static FieldPath of(String path) {
        // The dot is escaped because split takes a regex; for example a.b.c gives [a, b, c].
        // String.split drops trailing empty parts, and Arrays.asList returns a fixed-size list.
        return new FieldPath(Arrays.asList(path.split("\\.")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FieldPath && ((FieldPath) o).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
