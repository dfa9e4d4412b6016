/*
 * Defines a model type with no fields of its own. Its single default instance is built and
 * registered through zzeh.zzV in the static block, so it exists before getDefaultInstance can be
 * called. zzg answers by method code, and the other model types reuse the same code scheme.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ScanFlags extends zzeh implements zzfn {
    private static final ScanFlags defaultInstance;

    static {
        final ScanFlags defaultInstance2 = new ScanFlags();
        zzeh.zzV(ScanFlags.class, defaultInstance2);
        defaultInstance = defaultInstance2;
    }

    public static ScanFlags getDefaultInstance() {
        return ScanFlags.defaultInstance;
    }

    @Override
    public final Object zzg(final int method, final Object arg, final Object extra) {
        // After the shift by one, code 1 returns the byte 1, code 3 returns zzS on the default
        // with a null array, code 4 a new instance, code 5 a builder seeded with the default and
        // code 6 the default. Codes 2, 7, 8 and anything else return null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return zzeh.zzS(ScanFlags.defaultInstance, "", null);
            }
            case 3: {
                return new ScanFlags();
            }
            case 4: {
                return new MessageBuilder(ScanFlags.getDefaultInstance());
            }
            case 5: {
                return ScanFlags.defaultInstance;
            }
            case 6: {
                return null;
            }
            case 7: {
                return null;
            }
            default: {
                return null;
            }
        }
    }

    public ScanFlags() {
    }
}
