/*
 * Holds one timer object, of any type, in a final field.
 */
package scheduling;

public final class TimerOwner {
    public final Object timer;

    public TimerOwner(Object timer) {
        this.timer = timer;
    }
}
