/*
 * Field-less scan config: its registered default instance and constructor are handed to answer on
 * every zzg call.
 */
package scanconfig;

public final class ScanConfigOneD extends ScanConfigMessage {
    private static final ScanConfigOneD DEFAULT = register(new ScanConfigOneD());

    public static ScanConfigOneD getDefaultInstance() {
        return DEFAULT;
    }

    @Override
    public Object zzg(int method, Object arg, Object extra) {
        return answer(method, DEFAULT, ScanConfigOneD::new);
    }
}
