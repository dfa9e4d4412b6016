/*
 * Field-less scan config: its registered default instance and constructor are handed to answer on
 * every zzg call.
 */
package scanconfig;

public final class ScanConfigTwoD extends ScanConfigMessage {
    private static final ScanConfigTwoD DEFAULT = register(new ScanConfigTwoD());

    public static ScanConfigTwoD getDefaultInstance() {
        return DEFAULT;
    }

    @Override
    public Object zzg(int method, Object arg, Object extra) {
        return answer(method, DEFAULT, ScanConfigTwoD::new);
    }
}
