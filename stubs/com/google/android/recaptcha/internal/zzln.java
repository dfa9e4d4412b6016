// Stand-in for reCAPTCHA's shaded protobuf-lite output sizes (com.google.android.recaptcha.internal): does the plain work its callers need.
package com.google.android.recaptcha.internal;

public final class zzln {
    private zzln() {
    }

    /** Bytes of the varint tag of fieldNumber (field number shifted past the 3 wire-type bits). */
    public static int zzA(int fieldNumber) {
        return (352 - Integer.numberOfLeadingZeros(fieldNumber << 3) * 9) >>> 6;
    }
}
