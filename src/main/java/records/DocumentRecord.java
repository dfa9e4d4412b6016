package records;

// A stored document: its key and its encoded bytes.
public final class DocumentRecord {
    public final String key;
    public final byte[] contents;

    public DocumentRecord(String key, byte[] contents) {
        this.key = key;
        this.contents = contents;
    }
}
