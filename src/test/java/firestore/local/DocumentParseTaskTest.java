/*
 * Checks that DocumentParseTask decodes stored document bytes, stamps them with the read time it
 * is given, applies its filter and stores the result keyed by document key.
 */
package firestore.local;

import static org.junit.Assert.*;

import app.dispatch2.DispatchHandler;
import com.google.firebase.firestore.t0_2;
import java.util.HashMap;
import java.util.Map;
import model.DocumentData;
import model.DocumentKey;
import model.DocumentState;
import model.MutableDocument;
import model.QueryTarget;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import remote.Serializer;
import time.Timestamp;

@RunWith(RobolectricTestRunner.class)
public class DocumentParseTaskTest {
    /**
     * Both the encoding here and the parsing task use this serializer for project "p" and the
     * default database.
     */
    private final DispatchHandler serializer = new DispatchHandler(new Serializer("p", "(default)"), 0);
    private final t0_2 database = new t0_2(serializer);

    @Test
    public void f2_storedBytesParsedWithReadTimeAndFiltered() {
        Map<String, Object> fields = new HashMap<>();
        fields.put("n", 42L);
        fields.put("s", "hi");
        MutableDocument doc = new MutableDocument(new DocumentKey(QueryTarget.fromString("rooms/a")))
                .convertToFound(new DocumentState(new Timestamp(5, 6)), DocumentData.fromMap(fields));
        byte[] bytes = serializer.encodeDocument(doc).toByteArray();
        Map results = new HashMap();
        // The arguments 9 and 8 come back as Timestamp(8, 9), so the task takes nanoseconds before
        // seconds; a null filter keeps the document.
        new DocumentParseTask(database, bytes, 9, 8, null, results).run();
        MutableDocument read = (MutableDocument) results.get(doc.key);
        assertEquals(doc, read);
        assertEquals(new Timestamp(8, 9), read.state.timestamp);

        Map none = new HashMap();
        // A filter that answers false leaves the results map empty.
        new DocumentParseTask(database, bytes, 9, 8, d -> false, none).run();
        assertTrue(none.isEmpty());

        byte[] bad = {0x12, 0x05, 0x0a};
        // Bytes that do not parse make the task throw an AssertionError naming MaybeDocument.
        AssertionError e = assertThrows(AssertionError.class, () -> new DocumentParseTask(database, bad, 0, 0, null, results).run());
        assertTrue(e.getMessage().contains("MaybeDocument failed to parse"));
    }
}
