// Stand-in for ML Kit barcode's bundled protobuf-lite output sizes (com.google.android.gms.internal.mlkit_vision_barcode_bundled): does the plain work its callers need.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class zzdn {
    private zzdn() {
    }

    /** Bytes of the varint tag of fieldNumber (field number shifted past the 3 wire-type bits). */
    public static int zzA(int fieldNumber) {
        return (352 - Integer.numberOfLeadingZeros(fieldNumber << 3) * 9) >>> 6;
    }
}
