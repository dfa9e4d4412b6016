package authcore;

public final class ConfigMeta {
    public final String value;

    public ConfigMeta(String value) {
        this.value = value;
    }
}
