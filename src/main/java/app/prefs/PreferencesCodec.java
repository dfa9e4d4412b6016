package app.prefs;

import plugin.StandardMessageCodec;

/** The preferences channels' codec; their values are all standard ones. */
public final class PreferencesCodec extends StandardMessageCodec {
    public static final PreferencesCodec INSTANCE = new PreferencesCodec();
}
