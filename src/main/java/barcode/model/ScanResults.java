/*
 * Defines a model type with two zzeo fields. Each field is filled from zzeh.zzP() on construction,
 * so neither starts null on any instance, the default included. zzg follows the shared code
 * scheme. Code 3 hands zzS an array whose second and fourth entries are ScanSettings.class, which
 * ties this type to ScanSettings.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ScanResults extends zzeh implements zzfn {
    private static final ScanResults defaultInstance;
    private zzeo items_;
    private zzeo entries_;

    static {
        final ScanResults defaultInstance2 = new ScanResults();
        zzeh.zzV(ScanResults.class, defaultInstance2);
        defaultInstance = defaultInstance2;
    }

    public static ScanResults getDefaultInstance() {
        return ScanResults.defaultInstance;
    }

    @Override
    public final Object zzg(final int method, final Object arg, final Object extra) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // ScanSettings.class appears twice, once after each placeholder entry, matching
                // the two zzeo fields.
                return zzeh.zzS(ScanResults.defaultInstance, "", new Object[]{"", ScanSettings.class, "", ScanSettings.class});
            }
            case 3: {
                return new ScanResults();
            }
            case 4: {
                return new MessageBuilder(ScanResults.getDefaultInstance());
            }
            case 5: {
                return ScanResults.defaultInstance;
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

    public ScanResults() {
        // Both fields are set here rather than at declaration, so any new constructor must also
        // set them to keep them non-null.
        this.items_ = zzeh.zzP();
        this.entries_ = zzeh.zzP();
    }
}
