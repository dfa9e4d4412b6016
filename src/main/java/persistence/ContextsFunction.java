/*
 * Turns each remaining cursor row, in cursor order, into a TransportContext built from backend
 * name, priority and optional extras; INSTANCE is one shared, stateless instance.
 */
package persistence;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import transport.TransportContext;

/** Reads rows of (_id, backend_name, priority, extras) into contexts. */
public final class ContextsFunction implements Function<Cursor, List<TransportContext>> {
    public static final ContextsFunction INSTANCE = new ContextsFunction();

    @Override
    public List<TransportContext> apply(Cursor cursor) {
        List<TransportContext> contexts = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Column 0, the _id, is not read, and a NULL extras column gives null rather than an
            // empty array.
            contexts.add(new TransportContext(cursor.getString(1), cursor.getInt(2),
                    cursor.isNull(3) ? null : cursor.getBlob(3)));
        }
        return contexts;
    }
}
