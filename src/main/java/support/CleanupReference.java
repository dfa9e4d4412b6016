package support;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/** Runs its action once its referent is collected; owners keeps it reachable until then. */
public final class CleanupReference extends PhantomReference<Object> {
    public final Set<CleanupReference> owners;
    public final Runnable action;

    public CleanupReference(Object referent, ReferenceQueue<Object> queue, Set<CleanupReference> owners, Runnable action) {
        super(referent, queue);
        this.owners = owners;
        this.action = action;
        owners.add(this);
    }
}
