/*
 * Immutable record of an enrollment's TOTP parameters, plus the session info and the FirebaseAuth
 * instance it belongs to; the constructor stores each argument as given, without checks.
 */
package authcore;

import com.google.firebase.auth.FirebaseAuth;

/** A started TOTP enrollment: the shared secret and how codes are made. */
public final class MfaEnrollment {
    public final String secret;
    public final String algorithm;
    public final int codeLength;
    public final int interval;
    public final long deadline;
    public final String sessionInfo;
    public final FirebaseAuth auth;

    public MfaEnrollment(String secret, String algorithm, int codeLength, int interval, long deadline, String sessionInfo, FirebaseAuth auth) {
        this.secret = secret;
        this.algorithm = algorithm;
        this.codeLength = codeLength;
        this.interval = interval;
        this.deadline = deadline;
        this.sessionInfo = sessionInfo;
        this.auth = auth;
    }
}
