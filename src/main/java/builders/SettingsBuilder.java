/*
 * Carries the flags value that ActionSettings copies.
 */
package builders;

public final class SettingsBuilder {
    public final int flags;

    public SettingsBuilder(int flags) {
        this.flags = flags;
    }
}
