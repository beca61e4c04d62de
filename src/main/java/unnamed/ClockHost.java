package unnamed;

import android.view.View;

/** The widget a clock updater draws into. */
public interface ClockHost {
    View getHostView();
}
