package authapi;

/** A failure that can carry the setting in force. */
public class ConfigException extends Exception {
    public ConfigSetting setting;

    public ConfigException(String message) {
        super(message);
    }
}
