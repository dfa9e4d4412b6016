package app.streams;

/** The stream setting a use case asks for; DEFAULT when it names none. */
public final class StreamSetting {
    public static final StreamSetting DEFAULT = new StreamSetting();
}
