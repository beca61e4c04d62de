package unnamed;

import android.view.View;
import android.widget.AdapterView;

/** A tap on an app of the drawer sort grid: apps are only moved there, so it does nothing. */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
