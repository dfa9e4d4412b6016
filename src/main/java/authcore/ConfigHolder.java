/*
 * Holds one ConfigSetting, fixed when the holder is built.
 */
package authcore;

import authapi.ConfigSetting;

public final class ConfigHolder {
    public final ConfigSetting setting;

    public ConfigHolder(ConfigSetting setting) {
        this.setting = setting;
    }
}
