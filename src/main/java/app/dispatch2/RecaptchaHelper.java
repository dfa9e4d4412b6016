package app.dispatch2;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Fetches reCAPTCHA Enterprise tokens per tenant. No reCAPTCHA service runs here, so a token is
 * made from the tenant, the action and the tenant's config generation; a forced refresh starts a
 * new generation.
 */
public final class RecaptchaHelper {
    public final Object app;
    public final FirebaseAuth auth;
    private final Map<String, Integer> generations = new HashMap<>();

    public RecaptchaHelper(Object app, FirebaseAuth auth) {
        this.app = app;
        this.auth = auth;
    }

    public synchronized Task<String> requestToken(String tenant, Boolean forceRefresh, RecaptchaAction action) {
        String key = tenant == null ? "" : tenant;
        Integer generation = generations.get(key);
        if (generation == null || forceRefresh) {
            generation = generation == null ? 1 : generation + 1;
            generations.put(key, generation);
        }
        return Tasks.forResult(key + ":" + action + ":" + generation);
    }
}
