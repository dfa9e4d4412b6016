/*
 * An empty type, carried in ConfigResult's part field.
 */
package authcore;

public final class ConfigPart {
}
