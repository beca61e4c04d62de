/*
 * Database function that reads the stored last metrics upload time and pairs it with the timestamp
 * given at construction in an UploadTimeWindow.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class LastMetricsUploadFunction implements DatabaseFunction {
    public final long timestamp;

    @Override
    public final Object apply(Object obj) {
        long timestamp = this.timestamp;
        Cursor rawQuery = ((SQLiteDatabase) obj).rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
        try {
            Cursor cursor = rawQuery;
            // Reads column 0 of the first row, so the global state table must hold a row. The
            // cursor is closed both on success and on any error.
            cursor.moveToNext();
            UploadTimeWindow uploadTimeWindow = new UploadTimeWindow(cursor.getLong(0), timestamp);
            rawQuery.close();
            return uploadTimeWindow;
        } catch (Throwable th) {
            rawQuery.close();
            throw th;
        }
    }

    public LastMetricsUploadFunction(long timestamp) {
        this.timestamp = timestamp;
    }
}
