package unnamed;

import android.view.View;

/** Told when a section of the widget editor changed something. */
public interface ViewListener {
    void onViewChanged(View view);
}
