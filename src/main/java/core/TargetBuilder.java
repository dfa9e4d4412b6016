/*
 * Builds a Target from a path; the collection group argument is not kept.
 */
package core;

import model.QueryTarget;

public final class TargetBuilder {
    public final QueryTarget path;

    public TargetBuilder(QueryTarget path, String collectionGroup) {
        this.path = path;
    }

    public Target toTarget() {
        return new Target(path);
    }
}
