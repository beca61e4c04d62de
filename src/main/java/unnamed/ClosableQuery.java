package unnamed;

import android.database.Cursor;
import android.net.Uri;

/** A content query that holds a provider connection until closed. */
public interface ClosableQuery {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
