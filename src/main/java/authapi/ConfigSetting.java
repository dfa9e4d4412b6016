package authapi;

/** A setting that travels with a result or an error. */
public final class ConfigSetting {
}
