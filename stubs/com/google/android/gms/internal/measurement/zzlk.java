// Stand-in for the measurement SDK's shaded protobuf-lite output sizes (com.google.android.gms.internal.measurement): does the plain work its callers need.
package com.google.android.gms.internal.measurement;

public final class zzlk {
    private zzlk() {
    }

    /** Bytes of the varint tag of fieldNumber (field number shifted past the 3 wire-type bits). */
    public static int zzz(int fieldNumber) {
        return (352 - Integer.numberOfLeadingZeros(fieldNumber << 3) * 9) >>> 6;
    }
}
