// Stand-in for the Firestore client instance (com.google.firebase.firestore): does the plain work its callers need.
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
