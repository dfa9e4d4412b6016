// Stand-in for Firestore's ListenSource (firebase-firestore): does the plain work its callers need.
package com.google.firebase.firestore;

public enum x0_2 {
    DEFAULT, CACHE
}
