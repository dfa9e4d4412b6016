/*
 * Copies a SizeSelector's four parts into mutable fields, so a caller can replace any one of them
 * while keeping the rest.
 */
package app.builders;

import app.bridge.SizeFilter;
import app.selection.RatioStrategy;
import app.selection.SizeSelector;
import app.selection.SizeStrategy;

/** The parts of a SizeSelector, to be changed one by one. */
public final class SizeSelectorBuilder {
    public RatioStrategy ratioStrategy;
    public SizeStrategy sizeStrategy;
    public SizeFilter sizeFilter;
    public int mode;

    /**
     * Each field is copied as it stands, so null parts and mode 0 stay unset in the builder too.
     */
    public static SizeSelectorBuilder from(SizeSelector selector) {
        SizeSelectorBuilder builder = new SizeSelectorBuilder();
        builder.ratioStrategy = selector.ratioStrategy;
        builder.sizeStrategy = selector.sizeStrategy;
        builder.sizeFilter = selector.sizeFilter;
        builder.mode = selector.mode;
        return builder;
    }
}
