/*
 * Lock-free state cell; compareAndSet compares by reference, so a holder built with null matches
 * only an expect of NullSymbol.NULL.
 */
package flow;

import flowinternal.NullSymbol;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** Holds one state; null is stored as NullSymbol.NULL. */
public final class StateHolderImpl implements MutableStateHolder {
    /**
     * The updater binds by reflection to the volatile Object field named state, so renaming that
     * field fails at class setup.
     */
    public static final AtomicReferenceFieldUpdater<StateHolderImpl, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(StateHolderImpl.class, Object.class, "state");
    private volatile Object state;

    public StateHolderImpl(Object initial) {
        state = initial == null ? NullSymbol.NULL : initial;
    }

    @Override
    public boolean compareAndSet(Object expect, Object update) {
        return STATE.compareAndSet(this, expect, update);
    }
}
