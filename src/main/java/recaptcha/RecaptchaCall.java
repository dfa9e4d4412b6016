package recaptcha;

import com.google.android.gms.tasks.Task;

/** A call that goes out with a reCAPTCHA token. */
public interface RecaptchaCall {
    Task<?> withToken(String token);
}
