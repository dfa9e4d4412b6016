/*
 * Shared base of the field-less scan config messages: register stores an instance as its class's
 * default through zzV, and answer turns a zzg method code into its result.
 */
package scanconfig;

import barcode.model.MessageBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

import java.util.function.Supplier;

// The scan configs are field-less messages; each answers zzg as barcode.model.ScanFlags does.
abstract class ScanConfigMessage extends zzeh implements zzfn {
    /**
     * Returns the instance, so registering and storing the default take one initializer.
     */
    static <T extends zzeh> T register(T instance) {
        zzV(instance.getClass(), instance);
        return instance;
    }

    static Object answer(int method, zzeh defaultInstance, Supplier<zzeh> newInstance) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return zzS(defaultInstance, "", null);
            case 4:
                return newInstance.get();
            case 5:
                return new MessageBuilder(defaultInstance);
            case 6:
                return defaultInstance;
            default:
                // Unlisted codes, such as 2 or 7, get null.
                return null;
        }
    }
}
