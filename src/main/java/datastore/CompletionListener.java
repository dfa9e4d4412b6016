/*
 * Told the cause an actor scope ended with, which may be null.
 */
package datastore;

public interface CompletionListener {
    void onComplete(Throwable cause);
}
