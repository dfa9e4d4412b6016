/*
 * Field-less scan config: its registered default instance and constructor are handed to answer on
 * every zzg call.
 */
package scanconfig;

public final class ScanConfigPdf417 extends ScanConfigMessage {
    private static final ScanConfigPdf417 DEFAULT = register(new ScanConfigPdf417());

    public static ScanConfigPdf417 getDefaultInstance() {
        return DEFAULT;
    }

    @Override
    public Object zzg(int method, Object arg, Object extra) {
        return answer(method, DEFAULT, ScanConfigPdf417::new);
    }
}
