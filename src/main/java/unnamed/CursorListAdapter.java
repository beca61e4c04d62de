package unnamed;

import android.content.Context;
import android.database.Cursor;

/**
 * A cursor adapter that watches its cursor: content changes requery it (when autoRequery is
 * set), data set changes refresh the list.
 */
public abstract class CursorListAdapter extends BaseCursorAdapter {
    public final Context context;

    public CursorListAdapter(Context context, Cursor cursor, boolean autoRequery) {
        this.context = context;
        this.autoRequery = autoRequery;
        this.requeryEnabled = autoRequery;
        this.changeObserver = new ContentChangeObserver(this);
        this.dataSetObserver = new CursorDataSetObserver(this);
        changeCursor(cursor);
    }
}
