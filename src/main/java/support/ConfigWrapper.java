package support;

/** A config (or quirks) object in a role the kind names. */
public final class ConfigWrapper {
    public final Object target;
    public final int kind;

    public ConfigWrapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
