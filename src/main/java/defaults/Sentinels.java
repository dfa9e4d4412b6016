package defaults;

public final class Sentinels {
    /** Marks a value that was never set. */
    public static final Object EMPTY = new Object();

    private Sentinels() {
    }
}
