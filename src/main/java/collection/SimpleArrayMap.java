/*
 * A plain HashMap under this name; ArrayMap extends it.
 */
package collection;

import java.util.HashMap;

public class SimpleArrayMap<K, V> extends HashMap<K, V> {
}
