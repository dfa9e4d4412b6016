package authcore;

public final class ConfigPart {
    public final String value;

    public ConfigPart(String value) {
        this.value = value;
    }
}
