// Stand-in for the FlutterFire auth plugin's channel handler (io.flutter.plugins.firebase.auth): does the plain work its callers need.
package io.flutter.plugins.firebase.auth;

import plugin.MessageHandler;
import plugin.Reply;

/** Hands each message to the API as the call id names. */
public final class k_2 implements MessageHandler {
    private final n_2 api;
    private final int id;

    public k_2(n_2 api, int id) {
        this.api = api;
        this.id = id;
    }

    @Override
    public void onMessage(Object message, Reply reply) {
        api.a(id, message, reply);
    }
}
