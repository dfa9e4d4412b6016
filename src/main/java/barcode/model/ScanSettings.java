/*
 * Defines a model type holding one value_ object together with the valueCase_ int that goes with
 * it. Both start unset: value_ is null and valueCase_ is 0. zzg follows the shared code scheme.
 * Code 3 gives zzS an array listing ScanMode, ScanFlags and ScanOptions after two other entries.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ScanSettings extends zzeh implements zzfn {
    private Object value_;
    /**
     * 0 is the starting case for every instance, including the default, and at that point value_
     * is still null.
     */
    private int valueCase_ = 0;
    private static final ScanSettings defaultInstance;

    static {
        final ScanSettings defaultInstance2 = new ScanSettings();
        zzeh.zzV(ScanSettings.class, defaultInstance2);
        defaultInstance = defaultInstance2;
    }

    public static ScanSettings getDefaultInstance() {
        return ScanSettings.defaultInstance;
    }

    @Override
    public final Object zzg(final int method, final Object arg, final Object extra) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return zzeh.zzS(ScanSettings.defaultInstance, "", new Object[]{"", "", ScanMode.class, ScanFlags.class, ScanOptions.class});
            }
            case 3: {
                return new ScanSettings();
            }
            case 4: {
                return new MessageBuilder(ScanSettings.getDefaultInstance());
            }
            case 5: {
                return ScanSettings.defaultInstance;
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

    public ScanSettings() {
    }
}
