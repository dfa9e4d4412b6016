package authcore;

/** Fetching the reCAPTCHA config failed. */
public class RecaptchaConfigException extends Exception {
    public RecaptchaConfigException(String message) {
        super(message);
    }
}
