/*
 * Abstract base for the states, carrying one fixed integer level.
 */
package states;

public abstract class State {
    public final int level;

    protected State(int level) {
        this.level = level;
    }
}
