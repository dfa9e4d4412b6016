/*
 * An empty type, carried in ConfigResult's meta field.
 */
package authcore;

public final class ConfigMeta {
}
