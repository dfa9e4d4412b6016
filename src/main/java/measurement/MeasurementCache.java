/*
 * Declares an empty measurement class with no fields, methods or state.
 */
package measurement;

public final class MeasurementCache {
}
