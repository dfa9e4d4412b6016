/*
 * Stored target record: target id and sequence number in long slots, a resume token, two q2_2
 * versions, and a query or documents target that setQuery and setDocuments keep exclusive;
 * getTargetType reports which one is set.
 */
package storage;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.j0_2;
import com.google.protobuf.q2_2;
import rpc.ProtoDocumentsTarget;
import rpc.ProtoQueryTarget;

/**
 * A stored target: 1 target_id, 2 snapshot_version, 3 resume_token, 4 last_listen_sequence_number,
 * 5 query, 6 documents, 7 last_limbo_free_snapshot_version; query or documents is set.
 */
public final class ProtoTargetData extends GeneratedMessageLite {
    public enum TargetTypeCase {
        QUERY, DOCUMENTS, TARGETTYPE_NOT_SET
    }

    @Override
    protected String kinds() {
        return "lmylmmm";
    }

    @Override
    protected GeneratedMessageLite sub(int n) {
        // Fields 2 and 7, the two versions, fall through to q2_2.
        return n == 5 ? new ProtoQueryTarget() : n == 6 ? new ProtoDocumentsTarget() : new q2_2();
    }

    public static j0_2 newBuilder() {
        return new j0_2(new ProtoTargetData());
    }

    public int getTargetId() {
        // setTargetId widens the int before storing it, so this narrowing is exact: 7 is stored as
        // 7L and read back as 7.
        return (int) l(1);
    }

    public q2_2 getSnapshotVersion() {
        return (q2_2) m(2);
    }

    public ByteString getResumeToken() {
        // An unset or null token reads as ByteString.EMPTY, never as null.
        return v[3] == null ? ByteString.EMPTY : (ByteString) v[3];
    }

    public long getSequenceNumber() {
        return l(4);
    }

    public TargetTypeCase getTargetType() {
        // Query is checked first; setQuery(m, null) clears both slots and gives
        // TARGETTYPE_NOT_SET.
        return v[5] != null ? TargetTypeCase.QUERY : v[6] != null ? TargetTypeCase.DOCUMENTS : TargetTypeCase.TARGETTYPE_NOT_SET;
    }

    public ProtoQueryTarget getQuery() {
        return (ProtoQueryTarget) m(5);
    }

    public ProtoDocumentsTarget getDocuments() {
        return (ProtoDocumentsTarget) m(6);
    }

    public q2_2 getLastLimboFreeSnapshotVersion() {
        return (q2_2) m(7);
    }

    public static void setTargetId(ProtoTargetData m, int value) {
        m.v[1] = (long) value;
    }

    public static void setSnapshotVersion(ProtoTargetData m, q2_2 value) {
        m.v[2] = value;
    }

    public static void setResumeToken(ProtoTargetData m, ByteString value) {
        m.v[3] = value;
    }

    public static void setSequenceNumber(ProtoTargetData m, long value) {
        m.v[4] = value;
    }

    public static void setQuery(ProtoTargetData m, ProtoQueryTarget value) {
        // Clearing slot 6 first keeps the target kinds exclusive: after setDocuments and then
        // setQuery, getTargetType returns QUERY.
        m.v[6] = null;
        m.v[5] = value;
    }

    public static void setDocuments(ProtoTargetData m, ProtoDocumentsTarget value) {
        m.v[5] = null;
        m.v[6] = value;
    }

    public static void setLastLimboFreeSnapshotVersion(ProtoTargetData m, q2_2 value) {
        m.v[7] = value;
    }
}
