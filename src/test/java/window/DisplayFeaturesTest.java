/*
 * Checks DisplayFeatures' equality, hash code and string form.
 */
package window;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DisplayFeaturesTest {
    @Test
    public void a1_equalsHashCodeToString() {
        DisplayFeatures f = new DisplayFeatures(Arrays.asList("f1", "f2"));
        assertEquals(f, new DisplayFeatures(Arrays.asList("f1", "f2")));
        assertNotEquals(f, new DisplayFeatures(Arrays.asList("f1")));
        // Equality needs a DisplayFeatures instance, so a bare list with the same items does not
        // match, even though the hash equals that list's hash.
        assertNotEquals(f, Arrays.asList("f1", "f2"));
        assertEquals(Arrays.asList("f1", "f2").hashCode(), f.hashCode());
        assertEquals("WindowLayoutInfo{ DisplayFeatures[f1, f2] }", f.toString());
    }
}
