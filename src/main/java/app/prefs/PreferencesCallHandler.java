/*
 * Bridges one preferences channel to the backend: the message is a list whose first element is the
 * key or prefix and whose second, if present, is the value or allow list; the result goes back in
 * a one-element list.
 */
package app.prefs;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import plugin.MessageHandler;
import plugin.Reply;

/** Decodes one channel's arguments, calls the backend method its number names and replies. */
public final class PreferencesCallHandler implements MessageHandler {
    private final PreferencesBackend api;
    private final int call;

    public PreferencesCallHandler(PreferencesBackend api, int call) {
        this.api = api;
        this.call = call;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMessage(Object message, Reply reply) {
        List<Object> args = (List<Object>) message;
        String key = (String) args.get(0);
        // A one-element message leaves value null, which is all remove needs.
        Object value = args.size() > 1 ? args.get(1) : null;
        Object result;
        try {
            // Any call number other than 0 to 7 reaches getAll.
            switch (call) {
                case 0: result = api.remove(key); break;
                case 1: result = api.setBool(key, (Boolean) value); break;
                case 2: result = api.setString(key, (String) value); break;
                // The codec sends small ints as Integer.
                case 3: result = api.setInt(key, value == null ? null : ((Number) value).longValue()); break;
                case 4: result = api.setDouble(key, (Double) value); break;
                case 5: result = api.setEncodedStringList(key, (String) value); break;
                case 6: result = api.setDeprecatedStringList(key, (List<String>) value); break;
                case 7: result = api.clear(key, (List<String>) value); break;
                default: result = api.getAll(key, (List<String>) value);
            }
        } catch (RuntimeException e) {
            // A runtime failure, including a ClassCastException from a wrong argument type, goes
            // back as a three-element list: the exception's simple name, its message and null
            // details.
            reply.reply(Arrays.asList(e.getClass().getSimpleName(), e.getMessage(), null));
            return;
        }
        reply.reply(Collections.singletonList(result));
    }
}
