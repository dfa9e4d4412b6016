// Stands in for the Firestore client instance (com.google.firebase.firestore): holds the client part its callers reach as b.
package com.google.firebase.firestore;

import core.RemoteStoreHandle;

public class t0_2 {
    public Object b;

    public t0_2(Object b) {
        this.b = b;
    }

    // Makes sure the client exists before it is used.
    public synchronized void K() {
        if (b == null) {
            b = new RemoteStoreHandle();
        }
    }
}
