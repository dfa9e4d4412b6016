// Stand-in for protobuf-javalite's GeneratedMessageLite.Builder (com.google.protobuf): does the plain work its callers need.
package com.google.protobuf;

public class j0_2 {
    // The message being built.
    public GeneratedMessageLite b;
    private boolean built;

    public j0_2(GeneratedMessageLite message) {
        b = message;
    }

    // Called before each write, so a built message is never changed.
    public final void d() {
        if (built) {
            b = b.copy();
            built = false;
        }
    }

    public final GeneratedMessageLite b() {
        built = true;
        return b;
    }
}
