/*
 * Declares a store that adds and reads DocumentRecord values by string key and reads or removes
 * TargetRecord values.
 */
package firestore.local;

import records.DocumentRecord;
import records.TargetRecord;

public interface LocalStore {
    void addDocument(DocumentRecord record);

    TargetRecord getTarget(String target);

    DocumentRecord getDocument(String key);

    void removeTarget(TargetRecord record);
}
