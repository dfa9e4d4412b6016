// Stands in for ML Kit's bundled protobuf-lite GeneratedMessageLite.Builder; does the plain work its callers need: a builder over a new instance of its default message.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public abstract class zzeb implements zzfn {
    public final zzeh zza;
    public zzeh zzb;

    protected zzeb(zzeh defaultInstance) {
        zza = defaultInstance;
        zzb = (zzeh) defaultInstance.zzg(4, null, null);
    }
}
