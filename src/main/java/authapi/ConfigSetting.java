package authapi;

/** A setting that travels with a result or an error. */
public final class ConfigSetting {
    public final String value;

    public ConfigSetting(String value) {
        this.value = value;
    }
}
