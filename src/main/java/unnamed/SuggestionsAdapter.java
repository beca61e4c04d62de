/*
 * Fills a drop-down list from a cursor, starting with none: newView inflates the given layout,
 * whose root must be a TextView because bindView casts it, and bindView sets convertToString's
 * text.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** The search box's suggestions: one text row per suggestion, from column 1 of the cursor. */
public class SuggestionsAdapter extends DropDownCursorAdapter {
    public SuggestionsAdapter(Context context, int layout) {
        super(context, layout, null, true);
    }

    @Override
    public void bindView(View view, Cursor cursor) {
        ((TextView) view).setText(convertToString(cursor));
    }

    @Override
    public String convertToString(Cursor cursor) {
        // A null cursor, or one with fewer than two columns, gives an empty string.
        return cursor == null || cursor.getColumnCount() < 2 ? "" : cursor.getString(1);
    }

    @Override
    public View newView(ViewGroup parent) {
        return inflater.inflate(layout, parent, false);
    }
}
