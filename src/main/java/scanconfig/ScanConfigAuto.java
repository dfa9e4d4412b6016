/*
 * Field-less scan config: its registered default instance and constructor are handed to answer on
 * every zzg call.
 */
package scanconfig;

public final class ScanConfigAuto extends ScanConfigMessage {
    private static final ScanConfigAuto DEFAULT = register(new ScanConfigAuto());

    public static ScanConfigAuto getDefaultInstance() {
        return DEFAULT;
    }

    @Override
    public Object zzg(int method, Object arg, Object extra) {
        return answer(method, DEFAULT, ScanConfigAuto::new);
    }
}
