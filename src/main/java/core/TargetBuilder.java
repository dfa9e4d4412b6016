package core;

import model.QueryTarget;

public final class TargetBuilder {
    public final QueryTarget path;
    public final String collectionGroup;

    public TargetBuilder(QueryTarget path, String collectionGroup) {
        this.path = path;
        this.collectionGroup = collectionGroup;
    }

    public Target toTarget() {
        return new Target(path);
    }
}
