package util;

/** The same assertions as Checks, under the name DocumentParseTask uses. */
public final class Check extends Checks {
    private Check() {
    }
}
