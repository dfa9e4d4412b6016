package overlay;

import model.DocumentKey;

// What the index store knows of a document: its key and the largest batch that changed it.
public final class DocumentOverlay {
    public final DocumentKey key;
    public final int largestBatchId;

    public DocumentOverlay(DocumentKey key, int largestBatchId) {
        this.key = key;
        this.largestBatchId = largestBatchId;
    }
}
