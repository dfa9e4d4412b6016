// Stand-in for the measurement SDK's script argument checks (com.google.android.gms.internal.measurement): does the plain work its callers need.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class zzh {
    private zzh() {
    }

    /** Throws unless index names an element of list. */
    public static void zzh(String operation, int index, List<?> list) {
        if (index < 0 || index >= list.size()) {
            throw new IllegalArgumentException(operation + " index " + index + " out of range for " + list.size() + " parameters");
        }
    }
}
