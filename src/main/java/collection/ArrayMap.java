/*
 * A SimpleArrayMap, and so a HashMap, that adds nothing.
 */
package collection;

public final class ArrayMap<K, V> extends SimpleArrayMap<K, V> {
}
