/*
 * Document kinds; a MutableDocument stays INVALID until it is made found or no-document.
 */
package model;

public enum DocumentType {
    INVALID, FOUND_DOCUMENT, NO_DOCUMENT, UNKNOWN_DOCUMENT
}
