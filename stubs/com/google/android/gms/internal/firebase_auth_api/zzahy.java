// Stand-in for Firebase Auth's internal StartTotpMfaEnrollmentResponse (firebase_auth_api): does the plain work its callers need.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzahy implements zzahs {
    private final String secret;
    private final String algorithm;
    private final int codeLength;
    private final int interval;
    private final long deadline;
    private final String sessionInfo;

    public zzahy(String secret, String algorithm, int codeLength, int interval, long deadline, String sessionInfo) {
        this.secret = secret;
        this.algorithm = algorithm;
        this.codeLength = codeLength;
        this.interval = interval;
        this.deadline = deadline;
        this.sessionInfo = sessionInfo;
    }

    public String zza() {
        return sessionInfo;
    }

    public int zzb() {
        return interval;
    }

    public int zzc() {
        return codeLength;
    }

    public long zzd() {
        return deadline;
    }

    public String zze() {
        return algorithm;
    }

    public String zzf() {
        return secret;
    }
}
