/*
 * Field-less scan config: its registered default instance and constructor are handed to answer on
 * every zzg call.
 */
package scanconfig;

public final class ScanConfigBase extends ScanConfigMessage {
    private static final ScanConfigBase DEFAULT = register(new ScanConfigBase());

    public static ScanConfigBase getDefaultInstance() {
        return DEFAULT;
    }

    @Override
    public Object zzg(int method, Object arg, Object extra) {
        return answer(method, DEFAULT, ScanConfigBase::new);
    }
}
