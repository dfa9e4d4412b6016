// Stand-in for the reCAPTCHA Enterprise SDK's RecaptchaTasksClient: does the plain work its callers need.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {
    Task<String> executeTask(RecaptchaAction action);
}
