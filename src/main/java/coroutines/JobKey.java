/*
 * Holds KEY, the only instance, because the constructor is private; KEY is compared by identity.
 */
package coroutines;

public final class JobKey {
    public static final JobKey KEY = new JobKey();

    private JobKey() {
    }
}
