package unnamed;

import android.view.View;

/** Holds the view a posted palette result is applied on. */
public class ViewHolder {
    public final View view;

    public ViewHolder(View view) {
        this.view = view;
    }
}
