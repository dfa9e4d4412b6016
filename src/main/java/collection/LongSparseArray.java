/*
 * The platform LongSparseArray under this package's name, adding nothing.
 */
package collection;

public final class LongSparseArray<E> extends android.util.LongSparseArray<E> {
}
