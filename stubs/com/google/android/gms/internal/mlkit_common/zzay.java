// Stand-in for ML Kit common's log event builder (com.google.android.gms.internal.mlkit_common): does the plain work its callers need.
package com.google.android.gms.internal.mlkit_common;

/** Builds a log payload; the payload is the error code it carries. */
public final class zzay {
    private Integer code;

    public zzay zza(int code) {
        this.code = code;
        return this;
    }

    public Integer zzb() {
        return code;
    }
}
