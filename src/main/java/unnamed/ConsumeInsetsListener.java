package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Insets listener of a bottom sheet drawn behind the navigation bar: the sheet's container keeps
 * no padding, the content's parent is padded by the navigation bar at the bottom, and the insets
 * go no further (consumed), so the container does not pad itself again.
 */
public final class ConsumeInsetsListener implements OnApplyWindowInsetsListener {
    private final View container;
    private final View content;

    public ConsumeInsetsListener(View container, View content) {
        this.container = container;
        this.content = content;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        container.setPadding(0, 0, 0, 0);
        if (content.getParent() instanceof View) {
            int navH = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            ((View) content.getParent()).setPadding(0, 0, 0, navH);
        }
        return WindowInsetsCompat.CONSUMED;
    }
}
