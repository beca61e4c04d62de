package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets listener for an activity's decor view: the decor view applies the insets in its
 * default way, and the activity's content is asked to lay out again so views sized from the
 * system bars pick up the change.
 */
public final class DecorInsetsListener implements OnApplyWindowInsetsListener {
    private final Activity activity;

    public DecorInsetsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat result = ViewCompat.onApplyWindowInsets(view, insets);
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.requestLayout();
        }
        return result;
    }
}
