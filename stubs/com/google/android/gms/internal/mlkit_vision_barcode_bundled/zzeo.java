// Stands in for ML Kit's bundled protobuf-lite ProtobufList; does the plain work its callers need: a mutable list.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.ArrayList;

public final class zzeo extends ArrayList<Object> {
}
