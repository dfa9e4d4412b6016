/*
 * Checks AppMetadata's argument check and that every public instance field survives a Parcel round
 * trip.
 */
package measurement;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.os.Parcel;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppMetadataTest {
    @Test
    public void a5_checkedConstructorAndParcelRoundTrip() throws Exception {
        // An empty package name is rejected with an IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new AppMetadata("", null, null, 0, null, 0, 0, null, false, false, null, 0, 0, false, false, null, null, 0, null, null, null, null, null, false, 0, 0, null, 0, 0, null, null, 0, 0));
        // The second argument is passed as an empty string and comes back as a null app instance
        // id.
        AppMetadata a = new AppMetadata("app", "", "gmp", 11L, "dev", 6L, 7L, "1.0", true, false, "name", 14L, 15, true, false, "ad", Boolean.TRUE, 22L, Arrays.asList("p"), "c", "l", "m", "os", true, 29L, 30, "bk", 32, 34L, "loc", "cfg", 37L, 38);
        assertNull(a.appInstanceId);
        Parcel p = Parcel.obtain();
        a.writeToParcel(p, 0);
        p.setDataPosition(0);
        AppMetadata b = AppMetadata.CREATOR.createFromParcel(p);
        // Reflection compares every public non-static field, using the field name as the failure
        // message.
        for (Field f : AppMetadata.class.getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                assertEquals(f.getName(), f.get(a), f.get(b));
            }
        }
    }
}
