// Stand-in for Play services measurement's phenotype flag accessor (play-services-measurement): does the plain work its callers need.
package com.google.android.gms.internal.measurement;

/** The flag group's switch; no phenotype service runs here, so it keeps its compiled default until set. */
public final class zzqr {
    public static volatile boolean enabled = true;

    private zzqr() {
    }

    public static boolean zzb() {
        return enabled;
    }
}
