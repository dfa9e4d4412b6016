/*
 * Why a target is listened to: a plain listen or limbo resolution.
 */
package firestore.local;

public enum QueryPurpose {
    LISTEN, LIMBO_RESOLUTION
}
