// Stand-in for ML Kit barcode scanning's log event builder (com.google.android.gms.internal.mlkit_vision_barcode): does the plain work its callers need.
package com.google.android.gms.internal.mlkit_vision_barcode;

/** Builds a log payload; the payload is the error code it carries. */
public final class zzfa {
    private Integer code;

    public zzfa zza(int code) {
        this.code = code;
        return this;
    }

    public Integer zzb() {
        return code;
    }
}
