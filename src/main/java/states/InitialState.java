/*
 * Single level-0 State, reachable only through INSTANCE since the constructor is private.
 */
package states;

public final class InitialState extends State {
    public static final InitialState INSTANCE = new InitialState();

    private InitialState() {
        super(0);
    }
}
