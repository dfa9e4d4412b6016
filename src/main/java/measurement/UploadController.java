/*
 * Owns the upload SQLite database. initialize() creates the open helper for measurement_upload.db
 * at version 1, and the other methods open the database on demand through getWritableDatabase().
 */
package measurement;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The upload store's SQLite database. */
public final class UploadController extends UploadComponent {
    SQLiteOpenHelper helper;

    public UploadController(ListenerRegistry registry) {
        super(registry);
    }

    @Override
    protected void onInitialize() {
        // Creating the helper does not open the file; the trigger_uris table is created on the
        // first getDatabase() call. Calling getDatabase() before initialize() fails, because
        // helper is still null.
        helper = new SQLiteOpenHelper(registry.controller.context, "measurement_upload.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS trigger_uris (app_id TEXT, trigger_uri TEXT, timestamp_millis INTEGER, source INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int o, int n) {
            }
        };
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public boolean isOpen() {
        // Opens, or on first use creates, the database just to answer the check.
        return getDatabase().isOpen();
    }

    /** Drops trigger rows left without an app. */
    public void prune() {
        getDatabase().delete("trigger_uris", "app_id IS NULL", null);
    }
}
