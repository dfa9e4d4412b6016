// Stands in for ML Kit's bundled protobuf-lite MessageLiteOrBuilder; does the plain work its callers need (a marker type).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface zzfn {
}
