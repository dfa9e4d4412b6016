/*
 * Defines a model type with six fields whose constructor gives four of them non-zero starting
 * values. The default instance is built through that constructor and then registered with
 * zzeh.zzV. zzg uses the same code scheme as the other model types, except that code 3 passes zzS
 * a six-element object array.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzhk;

public final class ScanOptions extends zzeh implements zzfn {

    private static final ScanOptions defaultInstance;
    private int bitField0_;
    private zzhk region_;
    private zzdf format_;
    private int rotation_;
    private boolean enabled_;
    private float threshold_;

    static {
        // The default instance is assigned before registration, so zzV receives the same object
        // that getDefaultInstance later returns.
        defaultInstance = new ScanOptions();
        zzeh.zzV(ScanOptions.class, ScanOptions.defaultInstance);
    }

    /**
     * Because the default instance also comes from here, it carries rotation 1, threshold 0.75 and
     * enabled true rather than zero values. region_ stays null and bitField0_ stays 0.
     */
    public ScanOptions() {
        this.format_ = zzdf.zzb;
        this.rotation_ = 1;
        this.threshold_ = 0.75f;
        this.enabled_ = true;
    }

    public static ScanOptions getDefaultInstance() {
        return ScanOptions.defaultInstance;
    }

    @Override
    public final Object zzg(final int method, final Object arg, final Object extra) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // The array has six entries, one per field declared above.
                return zzeh.zzS(ScanOptions.defaultInstance, "", new Object[]{"", "", "", "", "", ""});
            }
            case 3: {
                return new ScanOptions();
            }
            case 4: {
                return new MessageBuilder(ScanOptions.getDefaultInstance());
            }
            case 5: {
                return ScanOptions.defaultInstance;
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
}
