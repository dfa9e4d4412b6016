/*
 * Field-less scan config message: its registered default instance and constructor are handed to
 * answer on every zzg call.
 */
package scanconfig;

public final class ScanConfigCode128 extends ScanConfigMessage {
    private static final ScanConfigCode128 DEFAULT = register(new ScanConfigCode128());

    public static ScanConfigCode128 getDefaultInstance() {
        return DEFAULT;
    }

    @Override
    public Object zzg(int method, Object arg, Object extra) {
        return answer(method, DEFAULT, ScanConfigCode128::new);
    }
}
