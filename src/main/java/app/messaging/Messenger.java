/*
 * A BinaryMessenger that can also create serial task queues for handlers.
 */
package app.messaging;

import app.tasks.TaskQueue;
import plugin.BinaryMessenger;

public interface Messenger extends BinaryMessenger {
    TaskQueue createTaskQueue();
}
