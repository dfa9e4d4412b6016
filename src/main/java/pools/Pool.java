package pools;

/** Room for up to capacity released objects, for reuse. */
public final class Pool {
    public final Object[] items;
    public final boolean synced;

    public Pool(int capacity, int synced) {
        this.items = new Object[capacity];
        this.synced = synced != 0;
    }
}
