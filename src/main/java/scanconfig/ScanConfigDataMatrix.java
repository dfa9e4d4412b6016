/*
 * Field-less scan config message: its registered default instance and constructor are handed to
 * answer on every zzg call.
 */
package scanconfig;

public final class ScanConfigDataMatrix extends ScanConfigMessage {
    private static final ScanConfigDataMatrix DEFAULT = register(new ScanConfigDataMatrix());

    public static ScanConfigDataMatrix getDefaultInstance() {
        return DEFAULT;
    }

    @Override
    public Object zzg(int method, Object arg, Object extra) {
        return answer(method, DEFAULT, ScanConfigDataMatrix::new);
    }
}
