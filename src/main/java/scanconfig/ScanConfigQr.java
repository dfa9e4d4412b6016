/*
 * Field-less scan config: its registered default instance and constructor are handed to answer on
 * every zzg call.
 */
package scanconfig;

public final class ScanConfigQr extends ScanConfigMessage {
    private static final ScanConfigQr DEFAULT = register(new ScanConfigQr());

    public static ScanConfigQr getDefaultInstance() {
        return DEFAULT;
    }

    @Override
    public Object zzg(int method, Object arg, Object extra) {
        return answer(method, DEFAULT, ScanConfigQr::new);
    }
}
