package app.selection;

/** The preferred aspect ratio and the rule for falling back from it. */
public final class RatioStrategy {
    public final int ratio;
    public final int fallbackRule;

    public RatioStrategy(int ratio, int fallbackRule) {
        this.ratio = ratio;
        this.fallbackRule = fallbackRule;
    }
}
