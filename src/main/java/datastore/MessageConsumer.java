/*
 * Callback that receives one message at a time as a plain Object.
 */
package datastore;

public interface MessageConsumer {
    void consume(Object message);
}
