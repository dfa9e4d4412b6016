/*
 * PreferencesCallHandler selects one method by number and decodes its arguments from the channel
 * message; each setter returns a Boolean, and getAll returns the stored map.
 */
package app.prefs;

import java.util.List;
import java.util.Map;

/** The shared-preferences calls the channels hand on, numbered 0 (remove) to 8 (getAll). */
public interface PreferencesBackend {
    Boolean remove(String key);

    Boolean setBool(String key, Boolean value);

    Boolean setString(String key, String value);

    /**
     * Integer values from the channel arrive here widened to Long.
     */
    Boolean setInt(String key, Long value);

    Boolean setDouble(String key, Double value);

    Boolean setEncodedStringList(String key, String value);

    Boolean setDeprecatedStringList(String key, List<String> value);

    Boolean clear(String prefix, List<String> allowList);

    Map<String, Object> getAll(String prefix, List<String> allowList);
}
