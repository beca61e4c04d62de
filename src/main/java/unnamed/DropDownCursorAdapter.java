/*
 * Base for cursor adapters that inflate row views from layout resources, using an inflater taken
 * from the constructor's context.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;

/** A cursor adapter whose rows and drop-down rows come from layouts. */
public abstract class DropDownCursorAdapter extends CursorListAdapter {
    public final LayoutInflater inflater;
    public int layout;
    public int dropDownLayout;

    public DropDownCursorAdapter(Context context, int layout, Cursor cursor, boolean autoRequery) {
        super(context, cursor, autoRequery);
        this.inflater = LayoutInflater.from(context);
        this.layout = layout;
        // Drop-down rows use the same layout until a caller assigns dropDownLayout.
        this.dropDownLayout = layout;
    }
}
