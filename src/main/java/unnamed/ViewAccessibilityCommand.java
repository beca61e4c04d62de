package unnamed;

import android.view.View;

/**
 * An accessibility action on a view; true when it was performed.
 */
public interface ViewAccessibilityCommand {
    boolean perform(View view);
}
