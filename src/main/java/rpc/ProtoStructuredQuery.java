package rpc;

import com.google.protobuf.GeneratedMessageLite;

/** 2 from: the collection id queried under the parent. */
public final class ProtoStructuredQuery extends GeneratedMessageLite {
    @Override
    protected String kinds() {
        return " s";
    }

    public String getFrom() {
        return s(2);
    }

    public static void setFrom(ProtoStructuredQuery m, String value) {
        m.v[2] = value;
    }
}
