// Stands in for protobuf-javalite's GeneratedMessageLite.Builder: edits a message, copying it first once it was built.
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
