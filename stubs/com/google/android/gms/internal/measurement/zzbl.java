// Stand-in for the measurement SDK's script operations (com.google.android.gms.internal.measurement): does the plain work its callers need.
package com.google.android.gms.internal.measurement;

/** Operations, known by name in argument checks. */
public enum zzbl {
    GET_INDEX
}
