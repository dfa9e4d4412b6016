package records;

// A stored query target: its canonical string and its id.
public final class TargetRecord {
    public final String target;
    public final int targetId;

    public TargetRecord(String target, int targetId) {
        this.target = target;
        this.targetId = targetId;
    }
}
