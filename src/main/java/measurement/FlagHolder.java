package measurement;

/** Work that runs once per schedule; scheduledTime 0 means nothing is scheduled. */
public abstract class FlagHolder {
    public volatile long scheduledTime;

    public abstract void execute();
}
