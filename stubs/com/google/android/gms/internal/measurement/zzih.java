// Stand-in for Play services measurement's client upload status (play-services-measurement): does the plain work its callers need.
package com.google.android.gms.internal.measurement;

public enum zzih {
    CLIENT_UPLOAD_ELIGIBLE, SDK_TOO_OLD
}
