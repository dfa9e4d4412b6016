package states;

/** Any new state replaces it. */
public class ReplaceableState extends State {
    public ReplaceableState(int level) {
        super(level);
    }
}
