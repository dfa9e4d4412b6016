package rpc;

import com.google.protobuf.GeneratedMessageLite;

/** 1 field_path; the field is set to the request time. */
public final class ProtoFieldTransform extends GeneratedMessageLite {
    @Override
    protected String kinds() {
        return "s";
    }

    public String getFieldPath() {
        return s(1);
    }

    public static void setFieldPath(ProtoFieldTransform m, String value) {
        m.v[1] = value;
    }
}
