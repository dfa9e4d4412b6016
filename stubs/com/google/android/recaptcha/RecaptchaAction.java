// Stand-in for the reCAPTCHA Enterprise SDK's RecaptchaAction (com.google.android.recaptcha): does the plain work its callers need.
package com.google.android.recaptcha;

public final class RecaptchaAction {
    public static final RecaptchaAction SIGNUP = new RecaptchaAction("signup");
    public final String action;

    public RecaptchaAction(String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return action;
    }
}
