package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** A widget area that shows its error child (view) while its content cannot be loaded. */
public class NetworkErrorView extends FrameLayout {
    public View view;

    public NetworkErrorView(Context context) {
        super(context);
    }

    public NetworkErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
