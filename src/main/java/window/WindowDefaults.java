/*
 * Exposes WindowState.DEFAULT as a shared constant for the default window state.
 */
package window;

public interface WindowDefaults {

    WindowState defaultState = WindowState.DEFAULT;
}
