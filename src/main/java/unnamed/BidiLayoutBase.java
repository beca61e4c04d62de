package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A layout that lays itself out again (for the new text direction) when the locale changes. */
public class BidiLayoutBase extends FrameLayout {
    public BidiLayoutBase(Context context) {
        super(context);
    }

    public BidiLayoutBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh() {
        setLayoutDirection(getResources().getConfiguration().getLayoutDirection());
        requestLayout();
        invalidate();
    }
}
