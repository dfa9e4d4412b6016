/*
 * Receives a decoded message object and answers it through a Reply.
 */
package plugin;

public interface MessageHandler {
    void onMessage(Object message, Reply reply);
}
