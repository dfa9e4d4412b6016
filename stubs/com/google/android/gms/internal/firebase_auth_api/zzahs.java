// Stands in for Firebase Auth's internal response type (com.google.android.gms.internal.firebase_auth_api): a backend response.
package com.google.android.gms.internal.firebase_auth_api;

public interface zzahs {
}
