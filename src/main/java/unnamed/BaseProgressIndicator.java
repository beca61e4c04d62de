package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A progress bar whose drawables animate when they are shown or hidden. */
public class BaseProgressIndicator extends ProgressBar {
    public BaseProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
