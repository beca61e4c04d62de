package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The photo frame widget's view: which widget it is, and who is told when its menu closes. */
public class PhotoFrameWidgetView extends FrameLayout {
    public int widgetId;
    public WidgetMenuListener menuListener;

    public PhotoFrameWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
