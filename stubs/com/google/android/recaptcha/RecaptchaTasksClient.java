// Stands in for the reCAPTCHA Enterprise SDK's RecaptchaTasksClient: the service answers through this interface.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {
    Task<String> executeTask(RecaptchaAction action);
}
