// Stand-in for the FlutterFire auth plugin's result callback (io.flutter.plugins.firebase.auth): does the plain work its callers need.
package io.flutter.plugins.firebase.auth;

/** Receives the error a call ends with. */
public interface u0_2 {
    void a(Throwable error);
}
