package states;

/** Only a state of a higher level replaces it. */
public class LeveledState extends State {
    public LeveledState(int level) {
        super(level);
    }
}
