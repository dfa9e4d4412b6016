// Stand-in for ML Kit common's shared instance holder (mlkit common): does the plain work its callers need.
package com.google.android.gms.internal.mlkit_common;

public final class zzrr {
    static final zzrr INSTANCE = new zzrr();

    public static zzrr zza() {
        return INSTANCE;
    }
}
