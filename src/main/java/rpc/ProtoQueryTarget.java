/*
 * Query target with a parent path string in field 1 and a ProtoStructuredQuery in field 2; the
 * setters write the value slots directly, and sub supplies the structured query type for the one
 * message field.
 */
package rpc;

import com.google.protobuf.GeneratedMessageLite;

/** 1 parent, 2 structured_query. */
public final class ProtoQueryTarget extends GeneratedMessageLite {
    @Override
    protected String kinds() {
        return "sm";
    }

    @Override
    protected GeneratedMessageLite sub(int n) {
        return new ProtoStructuredQuery();
    }

    public String getParent() {
        return s(1);
    }

    public ProtoStructuredQuery getStructuredQuery() {
        return (ProtoStructuredQuery) m(2);
    }

    public static void setParent(ProtoQueryTarget m, String value) {
        m.v[1] = value;
    }

    public static void setStructuredQuery(ProtoQueryTarget m, ProtoStructuredQuery value) {
        m.v[2] = value;
    }
}
