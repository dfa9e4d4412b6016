/*
 * Write batch message: an int batch id kept in a long slot, two lists of ProtoWrite (writes and
 * base writes) read by position, and a q2_2 local write time.
 */
package storage;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.j0_2;
import com.google.protobuf.q2_2;
import rpc.ProtoWrite;

/** A write batch: 1 batch_id, 2 writes, 3 local_write_time, 4 base_writes. */
public final class ProtoBatch extends GeneratedMessageLite {
    @Override
    protected String kinds() {
        return "lMmM";
    }

    @Override
    protected GeneratedMessageLite sub(int n) {
        // Field 3 is the only single message; both write lists, fields 2 and 4, build ProtoWrite.
        return n == 3 ? new q2_2() : new ProtoWrite();
    }

    public static j0_2 newBuilder() {
        return new j0_2(new ProtoBatch());
    }

    public int getBatchId() {
        // setBatchId widens the int before storing it, so this narrowing is exact: 42 is kept as
        // 42L and read back as 42.
        return (int) l(1);
    }

    public int getWritesCount() {
        return list(2).size();
    }

    public ProtoWrite getWrite(int i) {
        return (ProtoWrite) list(2).get(i);
    }

    public q2_2 getLocalWriteTime() {
        return (q2_2) m(3);
    }

    public int getBaseWritesCount() {
        return list(4).size();
    }

    public ProtoWrite getBaseWrite(int i) {
        return (ProtoWrite) list(4).get(i);
    }

    public static void setBatchId(ProtoBatch m, int value) {
        m.v[1] = (long) value;
    }

    public static void addWrite(ProtoBatch m, ProtoWrite value) {
        m.list(2).add(value);
    }

    public static void setLocalWriteTime(ProtoBatch m, q2_2 value) {
        m.v[3] = value;
    }

    public static void addBaseWrite(ProtoBatch m, ProtoWrite value) {
        m.list(4).add(value);
    }
}
