package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The storage tile of the toolbox; a tap opens the system storage settings. */
public class StorageView extends FrameLayout {
    public StorageView(Context context) {
        super(context);
    }

    public StorageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
