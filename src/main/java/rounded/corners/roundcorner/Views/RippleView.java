package rounded.corners.roundcorner.Views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ripple frame under this package name: a {@link com.example.search.view.RippleView}, which
 * draws a circle growing from the touch point when tapped.
 */
public class RippleView extends com.example.search.view.RippleView {
    public RippleView(Context context) {
        super(context);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
