/*
 * A protobuf-lite document message whose field numbers follow the class comment. The getters pass
 * a field number to inherited methods, and the static setters store values into the inherited
 * array v at that number. sub returns a new q2_2 for every number it is given, and newBuilder
 * wraps a fresh message in a j0_2.
 */
package rpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.j0_2;
import com.google.protobuf.q2_2;
import java.util.Map;

/** 1 name, 2 fields, 3 create_time, 4 update_time. */
public final class ProtoDocument extends GeneratedMessageLite {
    @Override
    protected String kinds() {
        return "sfmm";
    }

    @Override
    protected GeneratedMessageLite sub(int n) {
        return new q2_2();
    }

    public static j0_2 newBuilder() {
        return new j0_2(new ProtoDocument());
    }

    public String getName() {
        return s(1);
    }

    public Map getFieldsMap() {
        return map(2);
    }

    public q2_2 getUpdateTime() {
        return (q2_2) m(4);
    }

    public static void setName(ProtoDocument m, String value) {
        m.v[1] = value;
    }

    public static Map mutableFields(ProtoDocument m) {
        return m.map(2);
    }

    public static void setUpdateTime(ProtoDocument m, q2_2 value) {
        m.v[4] = value;
    }
}
