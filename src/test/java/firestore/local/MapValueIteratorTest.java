/*
 * Checks that MapValueIterator walks a map's entry iterator and returns each value as a
 * DocumentEntry.
 */
package firestore.local;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;
import model.DocumentEntry;

@RunWith(RobolectricTestRunner.class)
public class MapValueIteratorTest {
    @Test
    public void a7_iteratesValuesAsDocumentEntries() {
        DocumentEntry d1 = new DocumentEntry() { };
        DocumentEntry d2 = new DocumentEntry() { };
        // LinkedHashMap keeps insertion order, so the values must come back as d1 then d2.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("a", d1);
        m.put("b", d2);
        MapValueIterator it = new MapValueIterator(m.entrySet().iterator());
        assertSame(d1, it.next());
        assertSame(d2, it.next());
        assertFalse(it.hasNext());
    }
}
