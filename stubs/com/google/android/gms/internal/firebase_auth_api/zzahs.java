// Stand-in for Firebase Auth's internal backend response type (firebase_auth_api): does the plain work its callers need.
package com.google.android.gms.internal.firebase_auth_api;

public interface zzahs {
}
