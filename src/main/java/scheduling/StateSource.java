/*
 * Holds one Schedule in the final public state field.
 */
package scheduling;

import timing.Schedule;

public final class StateSource {
    public final Schedule state;

    public StateSource(Schedule state) {
        this.state = state;
    }
}
