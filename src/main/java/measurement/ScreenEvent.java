/*
 * Immutable record of a screen: an id, a screen name and a class name.
 */
package measurement;

public final class ScreenEvent {
    public final long id;
    public final String name, className;

    public ScreenEvent(long id, String name, String className) {
        this.id = id;
        this.name = name;
        this.className = className;
    }
}
