/*
 * Target that names documents directly: field 2 holds the resource name strings, which
 * getDocumentsCount counts, getDocument reads at index 0 and addDocument appends to.
 */
package rpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.j0_2;

/** 2 documents: resource names. */
public final class ProtoDocumentsTarget extends GeneratedMessageLite {
    @Override
    protected String kinds() {
        return " S";
    }

    public static j0_2 newBuilder() {
        return new j0_2(new ProtoDocumentsTarget());
    }

    public int getDocumentsCount() {
        return list(2).size();
    }

    // The first name; a stored target holds exactly one.
    public String getDocument() {
        // On an empty list get(0) throws IndexOutOfBoundsException.
        return (String) list(2).get(0);
    }

    public static void addDocument(ProtoDocumentsTarget m, String value) {
        m.list(2).add(value);
    }
}
