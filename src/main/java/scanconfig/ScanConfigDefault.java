/*
 * Field-less scan config message: its registered default instance and constructor are handed to
 * answer on every zzg call.
 */
package scanconfig;

public final class ScanConfigDefault extends ScanConfigMessage {
    private static final ScanConfigDefault DEFAULT = register(new ScanConfigDefault());

    public static ScanConfigDefault getDefaultInstance() {
        return DEFAULT;
    }

    @Override
    public Object zzg(int method, Object arg, Object extra) {
        return answer(method, DEFAULT, ScanConfigDefault::new);
    }
}
