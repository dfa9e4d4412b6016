/*
 * Single shared marker standing for null inside state holders.
 */
package flowinternal;

public final class NullSymbol {
    public static final NullSymbol NULL = new NullSymbol();

    private NullSymbol() {
    }
}
