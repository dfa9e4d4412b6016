// Stand-in for the FlutterFire auth plugin's host API (io.flutter.plugins.firebase.auth): does the plain work its callers need.
package io.flutter.plugins.firebase.auth;

import plugin.Reply;

/** Answers the call that id names with the decoded message. */
public interface n_2 {
    void a(int id, Object message, Reply reply);
}
