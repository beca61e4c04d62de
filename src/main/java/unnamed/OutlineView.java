package unnamed;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;

/**
 * A view that may carry its own clip outline; VrOutlineProvider copies clipOutline when set.
 */
public class OutlineView extends View {
    public Outline clipOutline;
    
    public OutlineView(Context context) {
        super(context);
    }
}
