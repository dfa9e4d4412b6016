// Stands in for an ML Kit bundled lite message type (a field type of its callers); does the plain work its callers need (a marker type).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface zzhk extends zzfn {
}
