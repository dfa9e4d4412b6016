/*
 * Caches one pending reCAPTCHA client task per tenant, with a null tenant sharing the entry of an
 * empty tenant id, and chains each token request onto the cached client.
 */
package app.dispatch2;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.auth.FirebaseAuth;

/** Gets reCAPTCHA Enterprise tokens through one client per tenant; a forced refresh makes a new client. */
public final class RecaptchaHelper {
    public final Object app;
    public final FirebaseAuth auth;
    private final Map<String, Task<RecaptchaTasksClient>> clients = new HashMap<>();

    public RecaptchaHelper(Object app, FirebaseAuth auth) {
        this.app = app;
        this.auth = auth;
    }

    /**
     * Synchronized so concurrent calls for one tenant share a single client; a failed client task
     * makes the returned token task fail as well, through onSuccessTask.
     */
    public synchronized Task<String> requestToken(String tenant, Boolean forceRefresh, RecaptchaAction action) {
        String key = tenant == null ? "" : tenant;
        Task<RecaptchaTasksClient> client = clients.get(key);
        if (client == null || forceRefresh) {
            client = Recaptcha.getTasksClient(app, key);
            clients.put(key, client);
        }
        return client.onSuccessTask(c -> c.executeTask(action));
    }
}
