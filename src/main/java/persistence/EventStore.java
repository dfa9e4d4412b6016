/*
 * Opens an SQLite database at version 1 whose events rows point at transport_contexts rows,
 * creating both tables on first open. getDb hands out the writable database, and tryWithCursor
 * runs a row-reading function such as ContextsFunction over a query result.
 */
package persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import java.util.function.Function;

/** The SQLite store of transport contexts and their events. */
public final class EventStore extends SQLiteOpenHelper {
    public EventStore(Context context, String name) {
        // No cursor factory is passed, and the schema version is fixed at 1.
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, extras BLOB)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY,"
                + " context_id INTEGER NOT NULL REFERENCES transport_contexts(_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    public SQLiteDatabase getDb() {
        return getWritableDatabase();
    }

    /**
     * The cursor is closed in finally, so it is released whether the function returns or throws,
     * and the function's result is passed back unchanged.
     */
    public static <T> T tryWithCursor(Cursor cursor, Function<Cursor, T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
