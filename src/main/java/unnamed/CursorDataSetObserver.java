package unnamed;

import android.database.DataSetObserver;

/** Keeps a cursor adapter's data state in step with its cursor. */
public final class CursorDataSetObserver extends DataSetObserver {
    public final CursorAdapter adapter;

    public CursorDataSetObserver(CursorAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        adapter.dataValid = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        adapter.dataValid = false;
        adapter.notifyDataSetInvalidated();
    }
}
