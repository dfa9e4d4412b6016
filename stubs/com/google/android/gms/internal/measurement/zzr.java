// Stand-in for Google Play services measurement's log sink (com.google.android.gms.internal.measurement): does the plain work its callers need.
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface zzr {
    void zza(int level, String message, List<Object> args, boolean monitored, boolean expected);
}
