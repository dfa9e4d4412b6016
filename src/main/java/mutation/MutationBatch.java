/*
 * A batch of mutations under one id and one local write time, with separate lists of base
 * mutations and mutations. Equality compares all four fields.
 */
package mutation;

import java.util.List;
import time.Timestamp;

public final class MutationBatch {
    public final int batchId;
    public final Timestamp localWriteTime;
    public final List baseMutations;
    public final List mutations;

    public MutationBatch(int batchId, Timestamp localWriteTime, List baseMutations, List mutations) {
        this.batchId = batchId;
        this.localWriteTime = localWriteTime;
        this.baseMutations = baseMutations;
        this.mutations = mutations;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MutationBatch)) {
            return false;
        }
        MutationBatch b = (MutationBatch) o;
        return batchId == b.batchId && localWriteTime.equals(b.localWriteTime) && baseMutations.equals(b.baseMutations)
                && mutations.equals(b.mutations);
    }

    @Override
    public int hashCode() {
        // Hashing only the id stays consistent with equals, which requires equal ids.
        return batchId;
    }
}
