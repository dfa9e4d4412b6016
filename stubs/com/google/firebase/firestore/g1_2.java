// Stand-in for Firestore's ServerTimestampBehavior (firebase-firestore): does the plain work its callers need.
package com.google.firebase.firestore;

public enum g1_2 {
    NONE, ESTIMATE, PREVIOUS, EXCLUDE
}
