/*
 * Message carrying a document's field transforms: field 2 is a list of ProtoFieldTransform
 * entries, which getFieldTransforms reads and addFieldTransform appends to through the same
 * list(2).
 */
package rpc;

import com.google.protobuf.GeneratedMessageLite;
import java.util.List;

/** 1 document, 2 field_transforms. */
public final class ProtoDocumentTransform extends GeneratedMessageLite {
    @Override
    protected String kinds() {
        return "sM";
    }

    @Override
    protected GeneratedMessageLite sub(int n) {
        return new ProtoFieldTransform();
    }

    public List<ProtoFieldTransform> getFieldTransforms() {
        return list(2);
    }

    public static void addFieldTransform(ProtoDocumentTransform m, ProtoFieldTransform value) {
        m.list(2).add(value);
    }
}
