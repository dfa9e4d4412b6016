// Stand-in for Play services measurement's string result receiver (play-services-measurement): does the plain work its callers need.
package com.google.android.gms.internal.measurement;

public interface zzdb {
    void zza(String value);
}
