/*
 * The four consent kinds. Their declaration order fixes each kind's character position in
 * ConsentState's serialized string.
 */
package measurement;

public enum ConsentKind {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
