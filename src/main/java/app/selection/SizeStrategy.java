package app.selection;

import android.util.Size;

/** The bound size and the rule for falling back from it. */
public final class SizeStrategy {
    public final Size boundSize;
    public final int fallbackRule;

    public SizeStrategy(Size boundSize, int fallbackRule) {
        this.boundSize = boundSize;
        this.fallbackRule = fallbackRule;
    }
}
