/*
 * Wraps one SQLiteDatabase; SessionResource closes it if it is still open.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** An open database session. */
public final class SessionHandle {
    public final SQLiteDatabase database;

    public SessionHandle(SQLiteDatabase database) {
        this.database = database;
    }
}
