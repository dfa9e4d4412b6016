// Stand-in for Play services' sign-in activity (com.google.android.gms.auth): does the plain work its callers need.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;

public class SignInHubActivity extends Activity {
}
