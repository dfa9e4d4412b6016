/*
 * Declares index-store operations keyed by batch id, key set, range, query and handle. Most of
 * them return a HashMap, except the one that reads a single document's overlay.
 */
package firestore.local;

import java.util.HashMap;
import java.util.TreeSet;

import model.DocumentKey;
import model.QueryTarget;
import overlay.DocumentOverlay;

public interface IndexStore {
  void applyBatch(final int batchId, HashMap indices);
  HashMap getDocuments(TreeSet topK);
  HashMap getDocumentsByRange(int indexListId, int maxResults, String queryHash);
  DocumentOverlay getDocumentMeta(DocumentKey key);
  HashMap getQuery(QueryTarget queryInfo, int offset);
  void deleteTarget(int handle);
}
