// Stand-in for Play services measurement's initialization parameters (play-services-measurement): does the plain work its callers need.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class zzdh {
    public final long zza;
    public final String zze;
    public final Bundle zzg;

    public zzdh(long gmsTimestamp, String origin, Bundle initBundle) {
        zza = gmsTimestamp;
        zze = origin;
        zzg = initBundle;
    }
}
