package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * Base of the widget collection's widget views (com.dalnorio.lib.base.ShortcutStyleWidgetView):
 * a frame that inflates its content with {@link #mInflater} and shows the widget's title.
 */
public abstract class BaseWidgetView extends FrameLayout {
    public final LayoutInflater mInflater;

    public BaseWidgetView(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    /** The widget's name as it shows on the view; read while the view is built. */
    public abstract String getTitle();
}
