/*
 * Field-less scan config: its registered default instance and constructor are handed to answer on
 * every zzg call.
 */
package scanconfig;

public final class ScanConfigFast extends ScanConfigMessage {
    private static final ScanConfigFast DEFAULT = register(new ScanConfigFast());

    public static ScanConfigFast getDefaultInstance() {
        return DEFAULT;
    }

    @Override
    public Object zzg(int method, Object arg, Object extra) {
        return answer(method, DEFAULT, ScanConfigFast::new);
    }
}
