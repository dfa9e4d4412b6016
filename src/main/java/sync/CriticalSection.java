/*
 * Single-method interface returning the loaded transport contexts, typed as Object.
 */
package sync;

public interface CriticalSection {
    Object loadTransportContexts();
}
