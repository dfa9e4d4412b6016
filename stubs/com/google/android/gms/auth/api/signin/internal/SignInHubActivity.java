// Stands in for Play services' sign-in activity (com.google.android.gms.auth.api.signin.internal): a host activity.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;

public class SignInHubActivity extends Activity {
}
