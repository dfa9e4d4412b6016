package items;

/** A font entry: its weight and whether it is italic. */
public final class ItemState {
    public final int index;
    public final boolean selected;

    public ItemState(int index, boolean selected) {
        this.index = index;
        this.selected = selected;
    }
}
