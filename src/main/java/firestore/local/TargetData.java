/*
 * Immutable record of one query target's tracking state: id, sequence number, purpose, snapshot
 * versions, resume token and expected count.
 */
package firestore.local;

import com.google.protobuf.ByteString;
import core.Target;
import java.util.Objects;
import model.DocumentState;

public final class TargetData {
    public final Target target;
    public final int targetId;
    public final long sequenceNumber;
    public final QueryPurpose purpose;
    public final DocumentState snapshotVersion;
    public final DocumentState lastLimboFreeSnapshotVersion;
    public final ByteString resumeToken;
    public final Integer expectedCount;

    public TargetData(Target target, int targetId, long sequenceNumber, QueryPurpose purpose, DocumentState snapshotVersion,
            DocumentState lastLimboFreeSnapshotVersion, ByteString resumeToken, Integer expectedCount) {
        this.target = target;
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
        this.purpose = purpose;
        this.snapshotVersion = snapshotVersion;
        this.lastLimboFreeSnapshotVersion = lastLimboFreeSnapshotVersion;
        this.resumeToken = resumeToken;
        this.expectedCount = expectedCount;
    }

    @Override
    public boolean equals(Object o) {
        // A null or non-TargetData argument gives false.
        if (!(o instanceof TargetData)) {
            return false;
        }
        TargetData t = (TargetData) o;
        // Every field takes part; only expectedCount may be null here, and the other reference
        // fields must be non-null for equals to work.
        return target.equals(t.target) && targetId == t.targetId && sequenceNumber == t.sequenceNumber && purpose == t.purpose
                && snapshotVersion.equals(t.snapshotVersion) && lastLimboFreeSnapshotVersion.equals(t.lastLimboFreeSnapshotVersion)
                && resumeToken.equals(t.resumeToken) && Objects.equals(expectedCount, t.expectedCount);
    }

    @Override
    public int hashCode() {
        // Hashing on targetId alone stays consistent with equals, since equal records share the
        // id; two records with id 5 but different sequence numbers collide yet are unequal.
        return targetId;
    }
}
