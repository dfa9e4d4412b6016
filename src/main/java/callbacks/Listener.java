package callbacks;

/** Hears of trim-memory calls. */
public interface Listener {
}
