/*
 * Checks that loading FeatureConstants runs static setup that sets WindowDefaults to the default
 * state.
 */
package window;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeatureConstantsTest {
    @Test
    public void a2_loadingSetsDefaultState() throws Exception {
        // Class.forName initializes the class, which is what sets the default state.
        Class.forName("window.FeatureConstants");
        assertSame(WindowState.DEFAULT, WindowDefaults.defaultState);
        assertEquals(0, FeatureConstants.NONE);
    }
}
