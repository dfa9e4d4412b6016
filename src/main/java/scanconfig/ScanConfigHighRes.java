/*
 * Field-less scan config message: its registered default instance and constructor are handed to
 * answer on every zzg call.
 */
package scanconfig;

public final class ScanConfigHighRes extends ScanConfigMessage {
    private static final ScanConfigHighRes DEFAULT = register(new ScanConfigHighRes());

    public static ScanConfigHighRes getDefaultInstance() {
        return DEFAULT;
    }

    @Override
    public Object zzg(int method, Object arg, Object extra) {
        return answer(method, DEFAULT, ScanConfigHighRes::new);
    }
}
