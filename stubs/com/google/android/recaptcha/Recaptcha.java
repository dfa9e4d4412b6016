// Stand-in for the reCAPTCHA Enterprise SDK's Recaptcha entry point (com.google.android.recaptcha): does the plain work its callers need.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** No reCAPTCHA service runs here: each client's tokens name its site key, the action and the client's number. */
public final class Recaptcha {
    private static int clients;

    private Recaptcha() {
    }

    public static synchronized Task<RecaptchaTasksClient> getTasksClient(Object application, String siteKey) {
        int client = ++clients;
        return Tasks.forResult(action -> Tasks.forResult(siteKey + ":" + action + ":" + client));
    }
}
