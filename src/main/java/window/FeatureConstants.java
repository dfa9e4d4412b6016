package window;

/**
 * Holds only the zero constant; loading this class also initializes WindowDefaults.
 */
public abstract class FeatureConstants {
    public static final int NONE = 0;

    static {
        // Reading the default forces WindowDefaults to be initialized.
        WindowState defaultState = WindowDefaults.defaultState;
    }
}
