/*
 * Field-less scan config: its registered default instance and constructor are handed to answer on
 * every zzg call.
 */
package scanconfig;

public final class ScanConfigCode39 extends ScanConfigMessage {
    private static final ScanConfigCode39 DEFAULT = register(new ScanConfigCode39());

    public static ScanConfigCode39 getDefaultInstance() {
        return DEFAULT;
    }

    @Override
    public Object zzg(int method, Object arg, Object extra) {
        return answer(method, DEFAULT, ScanConfigCode39::new);
    }
}
