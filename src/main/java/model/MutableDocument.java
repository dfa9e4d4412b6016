/*
 * Mutable document record that starts INVALID, with NONE version and read time, empty data and the
 * SYNCED flag. newNoDocument builds a no-document, and convertToFound changes one in place into a
 * found document and returns it. Equality compares key, version, type, flag and data but not the
 * read time, and the hash uses only the key.
 */
package model;

public final class MutableDocument implements DocumentEntry {
    public final DocumentKey key;
    public DocumentType documentType = DocumentType.INVALID;
    public DocumentState version = DocumentState.NONE;
    // The read time.
    public DocumentState state = DocumentState.NONE;
    public DocumentData data = new DocumentData();
    public DocumentFlag flag = DocumentFlag.SYNCED;

    public MutableDocument(DocumentKey key) {
        this.key = key;
    }

    /**
     * Only the version and type change; data stays empty and the read time stays NONE.
     */
    public static MutableDocument newNoDocument(DocumentKey key, DocumentState version) {
        MutableDocument d = new MutableDocument(key);
        d.version = version;
        d.documentType = DocumentType.NO_DOCUMENT;
        return d;
    }

    /**
     * Changes and returns this same object so calls can be chained; the read time is left as it
     * was.
     */
    public MutableDocument convertToFound(DocumentState version, DocumentData data) {
        this.version = version;
        this.data = data;
        documentType = DocumentType.FOUND_DOCUMENT;
        flag = DocumentFlag.SYNCED;
        return this;
    }

    public boolean isFoundDocument() {
        return documentType == DocumentType.FOUND_DOCUMENT;
    }

    public boolean isNoDocument() {
        return documentType == DocumentType.NO_DOCUMENT;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MutableDocument)) {
            return false;
        }
        MutableDocument d = (MutableDocument) o;
        return key.equals(d.key) && version.equals(d.version) && documentType == d.documentType && flag == d.flag && data.equals(d.data);
    }

    @Override
    public int hashCode() {
        // Hashing only the key stays consistent with equals, because equal documents always share
        // a key.
        return key.hashCode();
    }

    @Override
    public String toString() {
        // The read time is left out, matching equals.
        return key + " " + documentType + " " + version.timestamp + " " + flag + " " + data.fields;
    }
}
