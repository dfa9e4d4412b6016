/*
 * Stored document entry holding one of a ProtoNoDocument, ProtoDocument or ProtoUnknownDocument
 * plus a committed-mutations flag; the setters for the three kinds go through kind, and
 * getDocumentType reports which slot holds a value.
 */
package storage;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.j0_2;
import rpc.ProtoDocument;

/** A stored document: 1 no_document, 2 document, 3 has_committed_mutations, 4 unknown_document; one kind is set. */
public class ProtoMaybeDocument extends GeneratedMessageLite {
    public enum DocumentTypeCase {
        NO_DOCUMENT, DOCUMENT, UNKNOWN_DOCUMENT, DOCUMENTTYPE_NOT_SET
    }

    @Override
    protected String kinds() {
        return "mmlm";
    }

    @Override
    protected GeneratedMessageLite sub(int n) {
        // Any number other than 1 or 2 builds the unknown-document type of field 4.
        return n == 1 ? new ProtoNoDocument() : n == 2 ? new ProtoDocument() : new ProtoUnknownDocument();
    }

    public static j0_2 newBuilder() {
        return new j0_2(new ProtoMaybeDocument());
    }

    public DocumentTypeCase getDocumentType() {
        // A kind setter given null clears every kind, so setDocument(m, null) makes this return
        // DOCUMENTTYPE_NOT_SET.
        return v[1] != null ? DocumentTypeCase.NO_DOCUMENT : v[2] != null ? DocumentTypeCase.DOCUMENT
                : v[4] != null ? DocumentTypeCase.UNKNOWN_DOCUMENT : DocumentTypeCase.DOCUMENTTYPE_NOT_SET;
    }

    public ProtoNoDocument getNoDocument() {
        return (ProtoNoDocument) m(1);
    }

    public ProtoDocument getDocument() {
        return (ProtoDocument) m(2);
    }

    public boolean getHasCommittedMutations() {
        return l(3) != 0;
    }

    public ProtoUnknownDocument getUnknownDocument() {
        return (ProtoUnknownDocument) m(4);
    }

    private static void kind(ProtoMaybeDocument m, int n, Object value) {
        // Slot 3 is skipped, so the committed-mutations flag survives a change of kind.
        m.v[1] = m.v[2] = m.v[4] = null;
        m.v[n] = value;
    }

    public static void setNoDocument(ProtoMaybeDocument m, ProtoNoDocument value) {
        kind(m, 1, value);
    }

    public static void setDocument(ProtoMaybeDocument m, ProtoDocument value) {
        kind(m, 2, value);
    }

    public static void setUnknownDocument(ProtoMaybeDocument m, ProtoUnknownDocument value) {
        kind(m, 4, value);
    }

    public static void setHasCommittedMutations(ProtoMaybeDocument m, boolean value) {
        // Kept as 1L or 0L in a long slot; getHasCommittedMutations reads any nonzero value as
        // true.
        m.v[3] = value ? 1L : 0L;
    }
}
