/*
 * Defines a field-less model type shaped like ScanFlags. Its default instance is registered with
 * zzeh.zzV during class initialization and then returned by getDefaultInstance. zzg hands out that
 * default, fresh instances and builders depending on the code passed in.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ScanMode extends zzeh implements zzfn {
    private static final ScanMode defaultInstance;

    static {
        final ScanMode defaultInstance2 = new ScanMode();
        zzeh.zzV(ScanMode.class, defaultInstance2);
        defaultInstance = defaultInstance2;
    }

    public static ScanMode getDefaultInstance() {
        return ScanMode.defaultInstance;
    }

    @Override
    public final Object zzg(final int method, final Object arg, final Object extra) {
        // Code 3 is the only case that calls zzS, and it passes a null array because the type has
        // no fields. Code 5 seeds a MessageBuilder with the default instance, and code 2, like
        // codes 7 and 8, returns null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return zzeh.zzS(ScanMode.defaultInstance, "", null);
            }
            case 3: {
                return new ScanMode();
            }
            case 4: {
                return new MessageBuilder(ScanMode.getDefaultInstance());
            }
            case 5: {
                return ScanMode.defaultInstance;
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

    public ScanMode() {
    }
}
