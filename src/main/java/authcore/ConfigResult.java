/*
 * A ResultData bundling a ConfigPart, a ConfigMeta and a ConfigSetting, each set once in the
 * constructor; the constructor does not check any of them for null.
 */
package authcore;

import authapi.ConfigSetting;
import authapi.ResultData;

public final class ConfigResult implements ResultData {
    public final ConfigPart part;
    public final ConfigMeta meta;
    public final ConfigSetting setting;

    public ConfigResult(ConfigPart part, ConfigMeta meta, ConfigSetting setting) {
        this.part = part;
        this.meta = meta;
        this.setting = setting;
    }
}
