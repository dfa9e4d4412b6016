/*
 * State subclass whose constructor only passes its level to State.
 */
package states;

/** Never replaced. */
public class FinalState extends State {
    public FinalState(int level) {
        super(level);
    }
}
