/*
 * Checks the barcode message classes' generated-message plumbing. A MessageBuilder made with a
 * type number holds that type's shared default instance. Each message's zzg call answers by the
 * number it is given.
 */
package barcode.model;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import scanconfig.ScanConfigBase;
import scanconfig.ScanConfigCode39;
import scanconfig.ScanConfigDefault;
import scanconfig.ScanConfigQr;

@RunWith(RobolectricTestRunner.class)
public class MessageBuilderTest {
    @Test
    public void a6_defaultInstancesDispatchAndBuilders() {
        // The constructor's number picks the default instance: 6 gives the base config, 13 the QR
        // config, 18 Code 39 and 19 the default config.
        assertSame(ScanConfigBase.getDefaultInstance(), new MessageBuilder(6).zza);
        assertSame(ScanConfigQr.getDefaultInstance(), new MessageBuilder(13).zza);
        assertSame(ScanConfigCode39.getDefaultInstance(), new MessageBuilder(18).zza);
        assertSame(ScanConfigDefault.getDefaultInstance(), new MessageBuilder(19).zza);
        assertTrue(new MessageBuilder(13).zzb instanceof ScanConfigQr);
        zzeh[] all = {ScanFlags.getDefaultInstance(), ScanMode.getDefaultInstance(), ScanOptions.getDefaultInstance(),
                ScanResults.getDefaultInstance(), ScanSettings.getDefaultInstance(), ScanConfigQr.getDefaultInstance()};
        for (zzeh m : all) {
            assertSame(m, zzeh.getDefaultInstance(m.getClass()));
            // As asserted below, number 1 gives byte 1, 3 gives info holding the default instance,
            // 4 a fresh instance of the same class, 5 a builder over the default, 6 the default
            // itself and 7 null.
            assertEquals((byte) 1, m.zzg(1, null, null));
            assertSame(m, ((zzeh.MessageInfo) m.zzg(3, null, null)).defaultInstance);
            Object n = m.zzg(4, null, null);
            assertTrue(n != m && n.getClass() == m.getClass());
            assertSame(m, ((MessageBuilder) m.zzg(5, null, null)).zza);
            assertSame(m, m.zzg(6, null, null));
            assertNull(m.zzg(7, null, null));
        }
    }
}
