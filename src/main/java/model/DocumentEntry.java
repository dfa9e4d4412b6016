package model;

/** A document as the local store holds it. */
public interface DocumentEntry {
}
