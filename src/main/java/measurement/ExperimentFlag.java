package measurement;

/** A flag with its value; get answers the same for every app id. */
public final class ExperimentFlag {
    public final String name;
    public volatile Object value;

    public ExperimentFlag(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Object get(String appId) {
        return value;
    }
}
