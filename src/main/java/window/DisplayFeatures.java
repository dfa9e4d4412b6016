/*
 * Wraps a list of display features with value semantics: two instances are equal when their
 * classes match exactly and their lists are equal. hashCode is the list's own hashCode, and
 * toString joins the elements with ", " inside a fixed prefix and suffix.
 */
package window;

import java.util.List;

import base.Equality;
import collections.Joining;

public final class DisplayFeatures {

    public final List features;

    public DisplayFeatures(List features) {
        this.features = features;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !Equality.areEqual(DisplayFeatures.class, obj.getClass())) {
            return false;
        }
        return Equality.areEqual(this.features, ((DisplayFeatures) obj).features);
    }

    @Override
    public final int hashCode() {
        return this.features.hashCode();
    }

    @Override
    public final String toString() {
        return Joining.joinToString(this.features, ", ", "WindowLayoutInfo{ DisplayFeatures[", "] }", null, 56);
    }
}
