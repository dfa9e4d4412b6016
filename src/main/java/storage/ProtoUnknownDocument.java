/*
 * Document entry made of a name string in field 1 and a q2_2 version in field 2, the only message
 * field, so sub always builds a q2_2; newBuilder starts from a fresh empty instance.
 */
package storage;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.j0_2;
import com.google.protobuf.q2_2;

/** 1 name, 2 version. */
public final class ProtoUnknownDocument extends GeneratedMessageLite {
    @Override
    protected String kinds() {
        return "sm";
    }

    @Override
    protected GeneratedMessageLite sub(int n) {
        return new q2_2();
    }

    public static j0_2 newBuilder() {
        return new j0_2(new ProtoUnknownDocument());
    }

    public String getName() {
        return s(1);
    }

    public q2_2 getVersion() {
        return (q2_2) m(2);
    }

    public static void setName(ProtoUnknownDocument m, String value) {
        m.v[1] = value;
    }

    public static void setVersion(ProtoUnknownDocument m, q2_2 value) {
        m.v[2] = value;
    }
}
