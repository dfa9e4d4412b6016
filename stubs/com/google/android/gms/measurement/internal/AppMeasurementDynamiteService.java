// Stand-in for Play services measurement's dynamite service (play-services-measurement): does the plain work its callers need.
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzdb;

import measurement.AnalyticsController;

public class AppMeasurementDynamiteService {
    public final AnalyticsController a;

    public AppMeasurementDynamiteService(AnalyticsController a) {
        this.a = a;
    }

    /** Answers the receiver with the stored app instance id. */
    public static void $r8$lambda$W3cgi1t5N0SU6fYxM9Fsh5qQfPc(AppMeasurementDynamiteService s, zzdb receiver) {
        receiver.zza(s.a.localPrefs.instanceId.get());
    }
}
