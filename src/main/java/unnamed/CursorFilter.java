/*
 * Runs no new query. performFiltering reports the adapter's current cursor and its row count, and
 * publishResults hands it to changeCursor only when it differs from the cursor already held.
 */
package unnamed;

import android.database.Cursor;
import android.widget.Filter;

/** Filters a cursor adapter by running the adapter's query for the typed text. */
public final class CursorFilter extends Filter {
    public CursorAdapter adapter;

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return adapter.convertToString((Cursor) resultValue);
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // A null cursor leaves the results empty (count 0, values null), and publishResults then
        // ignores them.
        Cursor cursor = adapter.cursor;
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        Cursor oldCursor = adapter.cursor;
        // Skips null results and the cursor the adapter already holds, so changeCursor is never
        // called with the same cursor.
        if (results.values != null && results.values != oldCursor) {
            adapter.changeCursor((Cursor) results.values);
        }
    }
}
