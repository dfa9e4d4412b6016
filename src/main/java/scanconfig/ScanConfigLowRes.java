/*
 * Field-less scan config: its registered default instance and constructor are handed to answer on
 * every zzg call.
 */
package scanconfig;

public final class ScanConfigLowRes extends ScanConfigMessage {
    private static final ScanConfigLowRes DEFAULT = register(new ScanConfigLowRes());

    public static ScanConfigLowRes getDefaultInstance() {
        return DEFAULT;
    }

    @Override
    public Object zzg(int method, Object arg, Object extra) {
        return answer(method, DEFAULT, ScanConfigLowRes::new);
    }
}
