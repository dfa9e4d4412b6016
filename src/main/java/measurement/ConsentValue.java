/*
 * Three-state consent: UNINITIALIZED means no choice was recorded, which is different from an
 * explicit DENIED or GRANTED.
 */
package measurement;

public enum ConsentValue {
    UNINITIALIZED, DENIED, GRANTED
}
