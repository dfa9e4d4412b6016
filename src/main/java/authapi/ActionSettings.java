/*
 * Copies flags from a SettingsBuilder; tenantId stays null until it is assigned.
 */
package authapi;

import builders.SettingsBuilder;

public final class ActionSettings {
    public final int flags;
    public String tenantId;

    public ActionSettings(SettingsBuilder builder) {
        flags = builder.flags;
    }
}
