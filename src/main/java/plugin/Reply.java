/*
 * Receives the decoded answer to a message sent on a channel.
 */
package plugin;

public interface Reply {
    void reply(Object reply);
}
