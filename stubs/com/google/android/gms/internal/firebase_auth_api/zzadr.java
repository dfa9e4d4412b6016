// Stand-in for Firebase Auth's internal reCAPTCHA error checks (firebase-auth): does the plain work its callers need.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzadr {
    private zzadr() {
    }

    private static boolean has(Exception e, String code) {
        return e != null && e.getMessage() != null && e.getMessage().contains(code);
    }

    /** The server asked for a reCAPTCHA token that the call did not carry. */
    public static boolean zzd(Exception e) {
        return has(e, "MISSING_RECAPTCHA_TOKEN");
    }

    /** The server refused the token the call carried. */
    public static boolean zzc(Exception e) {
        return has(e, "INVALID_RECAPTCHA_TOKEN");
    }
}
