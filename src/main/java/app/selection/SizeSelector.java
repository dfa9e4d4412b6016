package app.selection;

import app.bridge.SizeFilter;

/** How output sizes are picked; a null part or mode 0 is unset. */
public final class SizeSelector {
    public final RatioStrategy ratioStrategy;
    public final SizeStrategy sizeStrategy;
    public final SizeFilter sizeFilter;
    public final int mode;

    public SizeSelector(RatioStrategy ratioStrategy, SizeStrategy sizeStrategy, SizeFilter sizeFilter, int mode) {
        this.ratioStrategy = ratioStrategy;
        this.sizeStrategy = sizeStrategy;
        this.sizeFilter = sizeFilter;
        this.mode = mode;
    }
}
