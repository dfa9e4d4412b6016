/*
 * Field-less scan config: its registered default instance and constructor are handed to answer on
 * every zzg call.
 */
package scanconfig;

public final class ScanConfigAztec extends ScanConfigMessage {
    private static final ScanConfigAztec DEFAULT = register(new ScanConfigAztec());

    public static ScanConfigAztec getDefaultInstance() {
        return DEFAULT;
    }

    @Override
    public Object zzg(int method, Object arg, Object extra) {
        return answer(method, DEFAULT, ScanConfigAztec::new);
    }
}
