/*
 * One write operation: the update document (1), delete name (2) and document transform (6) are set
 * through the shared operation helper, so at most one holds a value, while update transforms (7)
 * form an independent list.
 */
package rpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.j0_2;
import java.util.List;

/** 1 update, 2 delete, 6 transform (one of the three), 7 update_transforms. */
public final class ProtoWrite extends GeneratedMessageLite {
    @Override
    protected String kinds() {
        return "ms   mM";
    }

    @Override
    protected GeneratedMessageLite sub(int n) {
        // Field 1 builds a ProtoDocument and field 6 a ProtoDocumentTransform; every other number,
        // field 7 among them, builds a ProtoFieldTransform.
        return n == 1 ? new ProtoDocument() : n == 6 ? new ProtoDocumentTransform() : new ProtoFieldTransform();
    }

    public static j0_2 newBuilder(ProtoWrite from) {
        return new j0_2(from.copy());
    }

    public boolean hasUpdate() {
        return v[1] != null;
    }

    public ProtoDocument getUpdate() {
        return (ProtoDocument) m(1);
    }

    public String getDelete() {
        return s(2);
    }

    public boolean hasTransform() {
        return v[6] != null;
    }

    public ProtoDocumentTransform getTransform() {
        return (ProtoDocumentTransform) m(6);
    }

    public List<ProtoFieldTransform> getUpdateTransformsList() {
        return list(7);
    }

    private static void operation(ProtoWrite m, int n, Object value) {
        // Clearing all three slots first keeps them exclusive: setUpdate then setDelete leaves
        // v[1] null, so hasUpdate turns false; slot 7 is left alone.
        m.v[1] = m.v[2] = m.v[6] = null;
        m.v[n] = value;
    }

    public static void setUpdate(ProtoWrite m, ProtoDocument value) {
        operation(m, 1, value);
    }

    public static void setDelete(ProtoWrite m, String value) {
        operation(m, 2, value);
    }

    public static void setTransform(ProtoWrite m, ProtoDocumentTransform value) {
        operation(m, 6, value);
    }

    public static void addUpdateTransform(ProtoWrite m, ProtoFieldTransform value) {
        m.list(7).add(value);
    }
}
