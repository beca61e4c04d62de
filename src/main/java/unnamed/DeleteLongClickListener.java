package unnamed;

import android.view.View;

/** Takes a long press on a delete button so it does not start the row's drag. */
public class DeleteLongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
