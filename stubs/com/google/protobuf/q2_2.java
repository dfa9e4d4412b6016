// Stand-in for protobuf's well-known Timestamp message (com.google.protobuf): does the plain work its callers need.
package com.google.protobuf;

public final class q2_2 extends GeneratedMessageLite {
    @Override
    protected String kinds() {
        return "ll";
    }

    public static q2_2 of(long seconds, int nanos) {
        q2_2 t = new q2_2();
        t.v[1] = seconds;
        t.v[2] = (long) nanos;
        return t;
    }

    public long z() {
        return l(1);
    }

    public int y() {
        return (int) l(2);
    }
}
