/*
 * Window state enum with the single constant DEFAULT.
 */
package window;

public enum WindowState {
    DEFAULT
}
