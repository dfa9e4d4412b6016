// Stand-in for Firebase Auth (com.google.firebase.auth): the sign-in service is a host; does the plain work its callers need.
package com.google.firebase.auth;

import app.dispatch2.RecaptchaHelper;
import authapi.ActionSettings;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import firebase.AppInstance;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseAuth {
    private static final Map<AppInstance, FirebaseAuth> INSTANCES = new HashMap<>();
    public final AppInstance a;
    /** The backend that requests go to. */
    public final Backend e = new Backend();
    /** Tenant id, or null. */
    public String i;
    /** The reCAPTCHA helper, made on first need. */
    public RecaptchaHelper l;

    public FirebaseAuth(AppInstance app) {
        a = app;
    }

    public static synchronized FirebaseAuth getInstance(AppInstance app) {
        return INSTANCES.computeIfAbsent(app, FirebaseAuth::new);
    }

    public synchronized RecaptchaHelper n() {
        return l;
    }

    /** Records each request, since no server answers here. */
    public static final class Backend {
        public final List<Object[]> requests = new ArrayList<>();

        /** Sends the verification email for the user whose id token is given. */
        public synchronized Task<Void> zza(AppInstance app, ActionSettings settings, String idToken) {
            requests.add(new Object[] {app, settings, idToken});
            return Tasks.forResult(null);
        }
    }
}
