// Stands in for ML Kit's bundled protobuf-lite ByteString; does the plain work its callers need: bytes, and zzb the empty one.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class zzdf {
    public static final zzdf zzb = new zzdf(new byte[0]);
    private final byte[] bytes;

    public zzdf(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
