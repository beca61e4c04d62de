package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * A long press on an app of the drawer sort grid: not consumed, so the grid picks the app up to
 * move it.
 */
public final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }
}
