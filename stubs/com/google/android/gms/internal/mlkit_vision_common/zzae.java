// Stand-in for ML Kit vision common's log event builder (com.google.android.gms.internal.mlkit_vision_common): does the plain work its callers need.
package com.google.android.gms.internal.mlkit_vision_common;

/** Builds a log payload; the payload is the error code it carries. */
public final class zzae {
    private Integer code;

    public zzae zza(int code) {
        this.code = code;
        return this;
    }

    public Integer zzb() {
        return code;
    }
}
